package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of a page's closing circular reveal: the page's view is hidden and the page goes. Kind 2: the result page
 * (ResultFragment2.startRevealAnimation).
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final HostActivity activity;

    public RevealAnimatorListener(int kind, View view, HostActivity activity) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        if (kind == 2) {
            Navigator2.removeFragment(activity, ResultFragment2.class);
        }
    }
}
