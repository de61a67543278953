// Stand-in for the Vungle adapter of Google Mobile Ads mediation (com.google.ads.mediation:vungle), not served here.
// The SDK cannot start here: every initialisation reports an error.
package com.google.ads.mediation.vungle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;

public final class VungleInitializer {
    private static final VungleInitializer instance = new VungleInitializer();

    private VungleInitializer() {
    }

    public static VungleInitializer getInstance() {
        return instance;
    }

    public void initialize(String appId, Context context, VungleInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializeError(new AdError(6, "Vungle SDK is not available.", VungleMediationAdapter.VUNGLE_SDK_ERROR_DOMAIN)));
    }

    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
