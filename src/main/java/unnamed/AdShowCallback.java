/*
 * Relays a full-screen ad's show events to the holder's AdCallback and releases the ad through the
 * holder once it is dismissed or fails to show; kind picks the holder type, 0 casting to
 * InterstitialManager and any other value to AppOpenAdManager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Events of a full-screen ad being shown; kind 0 = interstitial, 1 = app-open. The ad is dropped once it is gone. */
public final class AdShowCallback extends FullScreenContentCallback {
    public final AdHolderBase holder;
    public final Context context;
    public final int kind;

    public AdShowCallback(AdHolderBase holder, Context context, int kind) {
        this.holder = holder;
        this.context = context;
        this.kind = kind;
    }

    /**
     * A kind that does not match the holder's real class makes the cast throw ClassCastException.
     */
    private void release() {
        if (kind == 0) {
            ((InterstitialManager) holder).destroy();
        } else {
            ((AppOpenAdManager) holder).destroy(context);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdCallback adCallback = holder.callback;
        if (adCallback != null) {
            adCallback.onAdOpened(context);
            // A successful show reports onAdOpened, then onAdShown(true); a failed show reports
            // only onAdShown(false), so one flag covers both outcomes.
            adCallback.onAdShown(true);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Release runs before onAdClosed, so the holder has already dropped the ad when the
        // listener reacts.
        release();
        AdCallback adCallback = holder.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        release();
        AdCallback adCallback = holder.callback;
        if (adCallback != null) {
            adCallback.onAdShown(false);
        }
    }

    @Override
    public void onAdImpression() {
        AdCallback adCallback = holder.callback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback adCallback = holder.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
    }
}
