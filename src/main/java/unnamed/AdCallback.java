package unnamed;

import android.content.Context;

/** Listener of one ad slot (interstitial, app-open, banner, native): load, show and click events. */
public abstract class AdCallback {
    public void onLoadStart(Context context) {
    }

    public void onAdLoaded(Context context) {
    }

    public void onAdFailed(String error) {
    }

    public void onAdOpened(Context context) {
    }

    public void onAdShown(boolean shown) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
