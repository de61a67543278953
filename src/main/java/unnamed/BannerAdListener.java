/*
 * Connects one banner AdView load to its AdBannerController. A successful load installs the view
 * as the controller's banner, and a failure destroys the view. Either outcome clears the
 * controller's loading flag. Every event is then forwarded to the controller's current callback,
 * if one is set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Events of a banner load: a loaded view becomes the controller's banner; a failed one is destroyed. */
public final class BannerAdListener extends AdListener {
    public final AdBannerController controller;
    public final AdView adView;
    public final Context context;

    public BannerAdListener(AdBannerController controller, AdView adView, Context context) {
        this.controller = controller;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        // Only a loaded view is exposed; until then the controller keeps its previous adView.
        controller.adView = adView;
        controller.loading = false;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdLoaded(context);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The failed view is destroyed here and never stored, so the controller's existing banner
        // is left unchanged.
        adView.destroy();
        controller.loading = false;
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            // Only the error's message text reaches the callback, not its code.
            adCallback.onAdFailed(error.getMessage());
        }
    }

    @Override
    public void onAdOpened() {
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdOpened(context);
        }
    }

    @Override
    public void onAdImpression() {
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdCallback adCallback = controller.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }
}
