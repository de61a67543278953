/*
 * Manages a single Google Mobile Ads interstitial through one held ad object and the loading flag
 * shared with AdHolderBase. load starts a request only when nothing is loading or loaded and ads
 * are not disabled, and hands the result to InterstitialLoadCallback. show attaches an
 * AdShowCallback and displays the held ad. Every failure to show reaches the AdCallback as
 * onAdShown(false). destroy detaches the ad's callback and clears both pieces of state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialManager extends AdHolderBase {

    public InterstitialAd ad;

    /**
     * The callback is cleared before the reference is dropped, so the released ad keeps no link to
     * this manager; exceptions are printed and never rethrown.
     */
    public final void destroy() {
        try {
            InterstitialAd interstitialAd = ad;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
            ad = null;
            loading = false;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loaded only means an ad object is held; nothing here checks whether it was already shown.
     */
    public final boolean isLoaded() {
        return (ad != null);
    }

    public final void load(final Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // This runs on every call, including calls that the guard below then turns away.
        ResultUtils.register(context);
        // Guards against duplicate requests: a second call during a pending load, or with an ad
        // still held, does nothing.
        if (loading || isLoaded()) {
            return;
        }

        final Context applicationContext = context.getApplicationContext();

        Intrinsics.checkNotNull(applicationContext);

        // When ads are disabled, loading stays false and no request is made.
        if (isAdDisabled(applicationContext)) {
            onAdDisabled(applicationContext);
            return;
        }

        final String adUnitId = getAdUnitId(applicationContext);
        final AdRequest.Builder builder = new AdRequest.Builder();
        // The flag is set before the request so that calls made meanwhile return early. The catch
        // below resets it if starting the request throws.
        loading = true;

        try {
            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onLoadStart(applicationContext);
            }
            // The load result is handled by InterstitialLoadCallback, which receives this manager
            // and the application context.
            InterstitialAd.load(applicationContext, adUnitId, builder.build(), new InterstitialLoadCallback(this, applicationContext));

        } catch (final Exception e)                              {
            loading = false;
            e.printStackTrace();

            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onAdFailed(e.getMessage());
            }
        }

        Intrinsics.checkNotNullParameter(getLogTag().concat(" load"), "msg");
    }

    public final void show(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        final Context applicationContext = activity.getApplicationContext();

        final InterstitialAd interstitialAd = ad;
        if (interstitialAd != null) {
            // Loading is cleared here, but the ad reference itself is left in place.
            loading = false;

            try {
                interstitialAd.setFullScreenContentCallback(new AdShowCallback(this, applicationContext, 0));
                interstitialAd.show(activity);

            } catch (final    Exception              exception) {
                exception.printStackTrace();

                // A show that throws is reported the same way as having no ad.
                final AdCallback adCallback = (AdCallback) callback;
                if (adCallback != null) {
                    adCallback.onAdShown(false);
                }
            }

        } else {
            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onAdShown(false);
            }
        }
    }
}
