/*
 * Continues an interstitial request once the Vungle SDK reports on initialization, using the five
 * values stored by the constructor. On success it builds a Vungle InterstitialAd for the stored
 * context, placement id and ad config and passes it with the adapter to the adapter's static l. It
 * then sets a VungleListener wrapping the adapter on the result of h and calls load on that
 * result. On failure it reports the error to the mediation listener and logs it as a warning.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInitCallback implements VungleInitializer.VungleInitializationListener {

    public final VungleInterstitialAdapter adapter;
    public final Context             context;
    public final String                  placementId;
    public final com.vungle.ads.AdConfig           adConfig;
    public final MediationInterstitialListener   mediationListener;

    public VungleInitCallback(VungleInterstitialAdapter adapter,
                       Context context,
                       String placementId,
                       com.vungle.ads.AdConfig adConfig,
                       MediationInterstitialListener mediationListener) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.mediationListener = mediationListener;
    }

    @Override
    public void onInitializeSuccess() {
        com.vungle.ads.InterstitialAd s = new com.vungle.ads.InterstitialAd(context, placementId, adConfig);
        VungleInterstitialAdapter.l(adapter, s);

        VungleInterstitialAdapter.h(adapter)
                .setAdListener(new VungleListener(adapter));
        VungleInterstitialAdapter.h(adapter).load(null);
    }

    @Override
    public void onInitializeError(AdError error) {
        // The failure reaches the mediation listener, with the adapter as its source, before it is
        // logged.
        mediationListener.onAdFailedToLoad(adapter, error);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }
}
