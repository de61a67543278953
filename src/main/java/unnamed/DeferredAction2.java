/*
 * Runnable that performs one of two deferred actions on a ProUnlockFragment, picked by the action
 * code given at construction: code 0 starts the fragment's animations from the widths of two of
 * its views, and any other code starts a fresh countdown timer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DeferredAction2 implements Runnable {
    public final int action;
    public final ProUnlockFragment owner;
    public DeferredAction2(ProUnlockFragment proUnlockFragment, int i) {
        this.action = i;
        this.owner = proUnlockFragment;
    }

    @Override
    public void run() {
        final ProUnlockFragment fragment = this.owner;
        switch (this.action) {
            case 0:
                if (fragment.headerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.decodeText("", ""));
                    throw null;
                } else {
                    // Both views must already be set, or an uninitialized-property error is
                    // thrown; their widths are summed, e.g. 200 + 300 passes 500 to
                    // playAnimations.
                    int left = fragment.headerView.getWidth();
                    View multiResultView = fragment.resultsView;
                    if (multiResultView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.decodeText("", ""));
                        throw null;
                    } else {
                        fragment.playAnimations(left + multiResultView.getWidth());
                        return;
                    }
                }
            default:
                // The new timer is stored on the fragment before it starts and contentReady is
                // cleared; the static TextLayoutCache counter then rises by one per start.
                ProCountDownTimer countDownTimer = fragment.countDownTimer = new ProCountDownTimer(fragment);
                fragment.contentReady = false;
                countDownTimer.start();
                TextLayoutCache.count++;
        }
    }
}
