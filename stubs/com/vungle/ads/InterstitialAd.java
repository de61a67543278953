// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads), not served here.
// It loads no ad: every load reports a "no fill" error to the listener, as the SDK does when no ad is available.
package com.vungle.ads;

import android.content.Context;

public final class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(context, placementId, adConfig);
    }

    /** Never called with an ad: no ad ever loads. */
    public void play(Context context) {
        BaseAdListener listener = getAdListener();
        if (listener != null) {
            listener.onAdFailedToPlay(this, new VungleError(VungleError.NO_SERVE, "No advertisements are available."));
        }
    }
}
