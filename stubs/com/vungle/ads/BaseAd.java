// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads), not served here.
// It loads no ad: every load reports a "no fill" error to the listener, as the SDK does when no ad is available.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private final Context context;
    private final String placementId;
    private final AdConfig adConfig;
    private BaseAdListener adListener;

    protected BaseAd(Context context, String placementId, AdConfig adConfig) {
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public Boolean canPlayAd() {
        return Boolean.FALSE;
    }

    /** No ad is served: the listener hears "no serve". */
    public void load(String adMarkup) {
        final BaseAdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAdFailedToLoad(this, new VungleError(VungleError.NO_SERVE, "No advertisements are available.")));
        }
    }
}
