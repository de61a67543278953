package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * VeilLoadingFragment's listener of the language guide's native ad: a loaded ad is shown in place of the veil,
 * a failed one removes the loading views; the time the load took is logged.
 */
public final class AdStateListener extends AdCallback {
    public final VeilLoadingFragment fragment;
    public long loadStart = SystemClock.elapsedRealtime();

    public AdStateListener(VeilLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart(Context context) {
        loadStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdLoaded(Context context) {
        VeilLoadingFragment.updateLoadingTimeText(fragment, SystemClock.elapsedRealtime() - loadStart);
        fragment.showAdView();
    }

    @Override
    public void onAdFailed(String error) {
        VeilLoadingFragment.updateLoadingTimeText(fragment, -1000L);
        fragment.hideLoadingViews();
    }
}
