/*
 * Receives the outcome of an app-open ad load and writes it into the AppOpenAdManager. On success
 * it stores the ad and the time it arrived; on failure it clears the ad. In both cases it clears
 * the loading flag before telling the manager's callback, if one is set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Result of an app-open ad load: keeps the ad and its load time in the manager and tells its listener. */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final Context context;

    public OpenAdLoadCallback(AppOpenAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // The arrival time is recorded in epoch milliseconds.
        manager.loadTimeMillis = new Date().getTime();
        // The flag is cleared before the callback runs, so a callback that starts a new load sees
        // no load in progress.
        manager.loading = false;
        AdCallback adCallback = manager.callback;
        if (adCallback != null) {
            adCallback.onAdLoaded(context);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also drops any ad the manager held before.
        manager.appOpenAd = null;
        manager.loading = false;
        AdCallback adCallback = manager.callback;
        if (adCallback != null) {
            // Only the error's message text reaches the callback.
            adCallback.onAdFailed(error.getMessage());
        }
    }
}
