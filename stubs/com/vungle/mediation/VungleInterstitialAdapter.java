// Stand-in for the Vungle adapter of Google Mobile Ads mediation (com.google.ads.mediation:vungle), not served here.
// Holds the ads and listeners of one mediated request; g/h/i/j/k/l are its accessors, as the adapter's lambdas use them.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.InterstitialAd;

/**
 * Stores two ads and two listeners that only the static accessors and setters touch;
 * showInterstitial plays interstitialAd only when canPlayAd returns TRUE, which the stub BaseAd
 * never does, so nothing plays.
 */
public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private InterstitialAd bannerAd;
    private InterstitialAd interstitialAd;
    private MediationInterstitialListener bannerListener;
    private MediationInterstitialListener interstitialListener;

    public void setBannerListener(MediationInterstitialListener listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialListener(MediationInterstitialListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public void showInterstitial() {
        if (interstitialAd != null && Boolean.TRUE.equals(interstitialAd.canPlayAd())) {
            interstitialAd.play(null);
        }
    }

    public static InterstitialAd g(VungleInterstitialAdapter adapter) {
        return adapter.bannerAd;
    }

    public static InterstitialAd h(VungleInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static MediationInterstitialListener i(VungleInterstitialAdapter adapter) {
        return adapter.bannerListener;
    }

    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.interstitialListener;
    }

    public static void k(VungleInterstitialAdapter adapter, InterstitialAd ad) {
        adapter.bannerAd = ad;
    }

    public static void l(VungleInterstitialAdapter adapter, InterstitialAd ad) {
        adapter.interstitialAd = ad;
    }
}
