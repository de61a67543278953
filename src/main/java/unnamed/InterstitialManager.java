package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialManager extends AdHolderBase {

    public InterstitialAd ad;

    public final void destroy() {
        try {
            InterstitialAd interstitialAd = ad;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
            ad = null;
            isLoading = false;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean isLoaded() {
        return (ad != null);
    }

    public final void load(final Activity context) {
        Intrinsics.k(context, "context");

        ResultUtils.register(context);
        if (isLoading || isLoaded()) {
            return;
        }

        final Context applicationContext = context.getApplicationContext();

        Intrinsics.h(applicationContext);

        if (shouldSkipLoad(applicationContext)) {
            onLoadSkipped(applicationContext);
            return;
        }

        final String adUnitId = getAdUnitId(applicationContext);
        final AdRequest.Builder builder = new AdRequest.Builder();
        isLoading = true;

        try {
            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onLoadStart(applicationContext);
            }
            InterstitialAd.load(applicationContext, adUnitId, builder.build(), new AdLoadCallback(this, applicationContext));

        } catch (final Exception e)                              {
            isLoading = false;
            e.printStackTrace();

            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onLoadFailed(e.getMessage());
            }
        }

        Intrinsics.k(getLogTag().concat(" load"), "msg");
    }

    public final void show(final Activity activity) {
        Intrinsics.k(activity, "activity");

        final Context applicationContext = activity.getApplicationContext();

        final InterstitialAd interstitialAd = ad;
        if (interstitialAd != null) {
            isLoading = false;

            try {
                interstitialAd.setFullScreenContentCallback(new AdShowCallback(this, applicationContext, 0));
                interstitialAd.show(activity);

            } catch (final    Exception              exception) {
                exception.printStackTrace();

                final AdCallback adCallback = (AdCallback) callback;
                if (adCallback != null) {
                    adCallback.onShown(false);
                }
            }

        } else {
            final AdCallback adCallback = (AdCallback) callback;
            if (adCallback != null) {
                adCallback.onShown(false);
            }
        }
    }
}
