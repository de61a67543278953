/*
 * Handed to an interstitial load; on either result it clears the manager's loading flag, stores
 * the loaded ad or null, and passes the outcome to the manager's callback when one is set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Result of an interstitial load: keeps the ad in its manager and tells the manager's listener. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.ad = ad;
        // Reset on success and failure alike, so loading is never left true once a result arrives.
        manager.loading = false;
        AdCallback adCallback = manager.callback;
        if (adCallback != null) {
            adCallback.onAdLoaded(context);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.ad = null;
        manager.loading = false;
        AdCallback adCallback = manager.callback;
        if (adCallback != null) {
            // The callback gets only the error's message, not its code.
            adCallback.onAdFailed(error.getMessage());
        }
    }
}
