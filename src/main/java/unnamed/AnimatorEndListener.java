package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The end of an animation; kind picks whose:
 * 5 the retouch page's loading animation (RetouchPageFragment.loadingAnimation) has played: it is hidden and let go;
 * 7 the highlight pulse of the selected point of the selective-adjust page is over: the point is drawn plain again.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 5: {
                RetouchPageFragment fragment = (RetouchPageFragment) target;
                LottieAnimationView view = fragment.loadingAnimation;
                if (view != null) {
                    view.removeAllAnimatorListeners();
                    ViewUtils.setVisible(view, false);
                    fragment.loadingAnimation = null;
                }
                return;
            }
            case 7: {
                SelectiveAdjustFragment fragment = (SelectiveAdjustFragment) target;
                fragment.valueAnimator = null;
                SelectiveParam point = fragment.selectedPoint;
                if (point != null) {
                    point.alpha = 1.0f;
                    point.highlighted = false;
                }
                if (fragment.selectivePointView != null) {
                    fragment.selectivePointView.invalidate();
                }
                return;
            }
            default:
        }
    }
}
