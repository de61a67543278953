/*
 * Forwards a native ad request's failure, impression, click and close events from a NativeAdLoader
 * to that loader's current AdCallback, and skips them when no callback is set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Events of a native ad request; the loaded ad itself arrives through the loader's OnNativeAdLoadedListener. */
public final class AdLoadListener extends AdListener {
    public final NativeAdLoader loader;
    public final Context context;

    public AdLoadListener(NativeAdLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The loader is marked as not loading before its listener hears of the failure, so the
        // listener already sees the request as finished.
        loader.loading = false;
        AdCallback adCallback = loader.callback;
        if (adCallback != null) {
            // The message is the log tag, a colon and the SDK message; tag "Native" and message
            // "No fill" give "Native:No fill".
            adCallback.onAdFailed(loader.getLogTag() + ":" + error.getMessage());
        }
    }

    @Override
    public void onAdImpression() {
        AdCallback adCallback = loader.callback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback adCallback = loader.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdCallback adCallback = loader.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }
}
