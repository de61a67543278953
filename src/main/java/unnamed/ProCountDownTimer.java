package unnamed;

import android.os.CountDownTimer;

/**
 * The wait before the Pro page can be closed (its first two showings): the close button shows as a progress mark
 * for three seconds, then the page becomes closable and the close button appears.
 */
public final class ProCountDownTimer extends CountDownTimer {
    public static final long DURATION_MS = 3000L;
    public final ProUnlockFragment fragment;

    public ProCountDownTimer(ProUnlockFragment fragment) {
        super(DURATION_MS, 100L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ProUnlockFragment fragment = this.fragment;
        fragment.countDownTimer = null;
        if (fragment.getView() == null) {
            return;
        }
        fragment.contentReady = true;
        fragment.getBinding().closeProgress.setVisibility(8);
        fragment.getBinding().closeButton.setVisibility(0);
    }
}
