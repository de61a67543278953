/*
 * Manages one app-open ad through loading, an availability check, showing and teardown. loadAd
 * returns early while a load is running or a fresh ad is held. It also stops if the subclass
 * reports ads disabled. Otherwise it sets loading and starts AppOpenAd.load with an
 * OpenAdLoadCallback that is given this manager. isAdAvailable treats a held ad as usable for four
 * hours from loadTimeMillis. showAd reports false through the callback when an ad is already
 * showing or none is usable; otherwise it attaches an AdShowCallback and shows the ad. destroy
 * resets both flags and drops the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppOpenAdManager extends AdHolderBase {
    public AppOpenAd appOpenAd;
    public boolean isShowing;
    public long loadTimeMillis;

    public final void destroy(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            this.isShowing = false;
            this.loading = false;
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd != null) {
                // The ad's full-screen callback is detached before the reference is dropped, so
                // the discarded ad no longer reports to the old callback.
                appOpenAd.setFullScreenContentCallback(null);
            }
            this.appOpenAd = null;
            String msg = getLogTag().concat(" :destroy");
            Intrinsics.checkNotNullParameter(msg, "msg");
        } catch (Throwable th) {
            th.printStackTrace();
            th.printStackTrace();
        }
    }

    public final boolean isAdAvailable() {
        // 14400000 ms is four hours. An ad loaded at time t is usable until just before t +
        // 14,400,000 ms; after that, loadAd will fetch a new one.
        return this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000;
    }

    public final void loadAd(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        ResultUtils.initialize(applicationContext);
        // This prevents duplicate requests: a second call during a load, or while a fresh ad is
        // held, does nothing.
        if (this.loading || isAdAvailable()) {
            return;
        }
        if (isAdDisabled(applicationContext)) {
            onAdDisabled(applicationContext);
            return;
        }
        String msg = getLogTag().concat(" start load .");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // loading is set before the asynchronous load starts, so repeated calls hit the early
        // return until something clears it; destroy is one such place.
        this.loading = true;
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        AdCallback adCallback = (AdCallback) this.callback;
        if (adCallback != null) {
            adCallback.onLoadStart(applicationContext);
        }
        AppOpenAd.load(applicationContext, getAdUnitId(applicationContext), build, new OpenAdLoadCallback(this, applicationContext));
    }

    public final void showAd(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        if (this.isShowing) {
            String msg = getLogTag().concat(" The open ad is already showing.");
            Intrinsics.checkNotNullParameter(msg, "msg");
            AdCallback adCallback = (AdCallback) this.callback;
            if (adCallback != null) {
                adCallback.onAdShown(false);
                return;
            }
            return;
        }
        if (!isAdAvailable()) {
            String msg2 = getLogTag().concat(" The app open ad is not ready yet.");
            Intrinsics.checkNotNullParameter(msg2, "msg");
            Intrinsics.checkNotNull(applicationContext);
            // Showing with no usable ad tears down any stale ad and resets the flags, so the next
            // loadAd is not blocked.
            destroy(applicationContext);
            AdCallback adCallback2 = (AdCallback) this.callback;
            if (adCallback2 != null) {
                adCallback2.onAdShown(false);
                return;
            }
            return;
        }
        String msg3 = getLogTag().concat(" Will show ad.");
        Intrinsics.checkNotNullParameter(msg3, "msg");
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AdShowCallback(this, applicationContext, 1));
        }
        try {
            String msg4 = getLogTag().concat(" :show");
            Intrinsics.checkNotNullParameter(msg4, "msg");
            // isShowing is set before show so that a re-entrant showAd reports false instead of
            // showing twice. If show throws, destroy resets it.
            this.isShowing = true;
            AppOpenAd appOpenAd2 = this.appOpenAd;
            if (appOpenAd2 != null) {
                appOpenAd2.show(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intrinsics.checkNotNull(applicationContext);
            destroy(applicationContext);
        }
    }
}
