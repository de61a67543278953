package unnamed;

import android.animation.ValueAnimator;

/**
 * Each frame of a value animation; kind picks whose:
 * 4 the highlight pulse of the selected point of the selective-adjust page: the animated value is the point's alpha.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ProgressUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 4) {
            SelectiveAdjustFragment fragment = (SelectiveAdjustFragment) target;
            Object value = animation.getAnimatedValue();
            SelectiveParam point = fragment.selectedPoint;
            if (point != null && value instanceof Float) {
                point.alpha = (Float) value;
            }
            if (fragment.selectivePointView != null) {
                fragment.selectivePointView.invalidate();
            }
        }
    }
}
