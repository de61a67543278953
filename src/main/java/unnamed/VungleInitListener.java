/*
 * Waits for the Vungle SDK to initialise on behalf of a VungleInterstitialAdapter. On failure it
 * logs the error and passes it on to the adapter's load callback. On success it builds an
 * interstitial for the stored id and config, hands it to the adapter, attaches a listener and
 * starts loading.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final String appId;
    public final Context context;
    public final com.vungle.ads.AdConfig bannerAdConfig;

    public VungleInitListener(VungleInterstitialAdapter adapter, Context context, String appId, com.vungle.ads.AdConfig bannerAdConfig) {
        this.adapter = adapter;
        this.context = context;
        this.appId = appId;
        this.bannerAdConfig = bannerAdConfig;
    }

    @Override // com.google.ads.mediation.vungle.VungleInitializer.VungleInitializationListener
    public final void onInitializeError(AdError adError) {
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        // The failure is forwarded only when VungleInterstitialAdapter.i(adapter) is non-null;
        // otherwise it is only logged.
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdFailedToLoad(adapter, adError);
        }
    }

    @Override // com.google.ads.mediation.vungle.VungleInitializer.VungleInitializationListener
    public final void onInitializeSuccess() {
        com.vungle.ads.AdConfig bannerAdConfig = this.bannerAdConfig;
        Context context = this.context;
        var bannerPlacementId = this.appId;
        // The appId field is passed as the placement id argument of the InterstitialAd
        // constructor.
        com.vungle.ads.InterstitialAd banner = new com.vungle.ads.InterstitialAd(context, bannerPlacementId, bannerAdConfig);
        VungleInterstitialAdapter adapter = this.adapter;
        VungleInterstitialAdapter.k(adapter, banner);
        // The listener is attached before load(null) so that the load result is delivered to it.
        VungleInterstitialAdapter.g(adapter).setAdListener(new TypedHolder(adapter, 29));
        VungleInterstitialAdapter.g(adapter).load(null);
    }
}
