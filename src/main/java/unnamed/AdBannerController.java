/*
 * Manages one Google Mobile Ads banner per holder. loadAd builds an AdView, sizes it, attaches a
 * BannerAdListener and starts a request. showAd moves the existing view into a given container,
 * and destroyAd tears it down. The loading flag and the adView field are the shared state: loadAd
 * does nothing while loading is true or adView is non-null, and destroyAd resets both, so it must
 * run before another banner can be requested. Progress is reported to the holder's callback, cast
 * to AdCallback, whenever one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdBannerController extends AdHolderBase {
    public AdView adView;
    /**
     * Chooses the size in getAdSize: 1 means a fixed 300 by 250 box, and any other value means an
     * adaptive banner for the screen width.
     */
    public int adSizeType;

    /**
     * Works when no ad exists: a null adView skips destroy, but loading is still cleared. Any
     * exception is printed, and loading is cleared again.
     */
    public final void destroyAd(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            this.loading = false;
            AdView adViewCast = this.adView;
            if (adViewCast != null) {
                adViewCast.destroy();
            }
            this.adView = null;
            Intrinsics.checkNotNullParameter(getLogTag().concat(":destroy"), "msg");
        } catch (Exception e) {
            this.loading = false;
            e.printStackTrace();
        }
    }

    public final AdSize getAdSize(Activity activity) {
        if (this.adSizeType == 1) {
            return new AdSize(300, 250);
        } else {
            Context context = activity.getApplicationContext();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            // The adaptive size takes the width in density-independent units: 1080 pixels at
            // density 2.75 gives 392.7, truncated to 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (outMetrics.widthPixels / outMetrics.density));

            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");

            Intrinsics.checkNotNullParameter(adSize.getWidthInPixels(context) + " # " + adSize.getHeightInPixels(context), "msg");

            Intrinsics.checkNotNullParameter(adSize.getWidth() + " # " + adSize.getHeight(), "msg");


            return adSize;
        }
    }

    public final void loadAd(Activity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");

        final Context context = activity.getApplicationContext();

        // A null application context makes the whole call a no-op.
        if (context != null) {
            ResultUtils.initialize(context);
            if (!this.loading) {
                // An existing banner is kept, and destroyAd must clear it before a new request is
                // made.
                if (this.adView != null) {
                    return;
                }

                if (isAdDisabled(context)) {
                    onAdDisabled(context);
                    return;
                }
                final AdView adView2 = new AdView(context);
                // The new view is handed to the listener here and is not stored in this.adView by
                // this method.
                BannerAdListener adListener = new BannerAdListener(this, adView2, context);
                try {
                    adView2.setAdUnitId(getAdUnitId(context));
                    adView2.setAdSize(getAdSize(activity));

                    AdRequest.Builder builder = new AdRequest.Builder();

                    adView2.setAdListener(adListener);
                    AdCallback simpleAdCallback = (AdCallback) this.callback;
                    if (simpleAdCallback != null) {
                        simpleAdCallback.onLoadStart(context);
                    }
                    Intrinsics.checkNotNullParameter(getLogTag().concat(" load"), "msg");

                    adView2.loadAd(builder.build());
                    // loading is set only after loadAd returns, so a throw from any earlier step
                    // leaves it false.
                    this.loading = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    // A failure at any step goes through destroyAd, which clears any earlier view
                    // along with the flag.
                    destroyAd(context);
                    this.loading = false;
                }
            }
        }
    }

    /**
     * Does nothing and reports nothing when no banner exists yet.
     */
    public final void showAd(Context context, ViewGroup viewGroup) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "adLayout");

        AdCallback simpleAdCallback;

        try {
            View view = this.adView;
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();

                if (parent != null) {
                    // Clearing the old parent detaches the banner, which must have no parent
                    // before addView, but it also empties every other child of that container.
                    parent.removeAllViews();
                }

                viewGroup.removeAllViews();
                viewGroup.addView(view);
                simpleAdCallback = (AdCallback) this.callback;
                if (simpleAdCallback != null) {
                    simpleAdCallback.onAdShown(true);
                    return;
                } else {
                    return;
                }

            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            destroyAd(context);
            // A failed attach destroys the banner and reports false to the callback.
            simpleAdCallback = (AdCallback) this.callback;
            if (simpleAdCallback != null) {
                simpleAdCallback.onAdShown(false);
            }
        }
    }

}
