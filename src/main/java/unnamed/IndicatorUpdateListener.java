/*
 * Animator update listener that feeds each animated value into an indicator drawable and redraws
 * it.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorDrawable drawable;
    public final Indicator indicator;

    public IndicatorUpdateListener(IndicatorDrawable indicatorDrawable, Indicator indicator) {
        this.drawable = indicatorDrawable;
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float or the cast throws. It is applied to the indicator
        // first, then passed to setProgress, and invalidateSelf requests the redraw last.
        float progress = (Float) animation.getAnimatedValue();
        IndicatorDrawable indicatorDrawable = this.drawable;
        indicatorDrawable.getClass();
        Indicator indicator = this.indicator;
        IndicatorDrawable.applyIndicatorState(progress, indicator);
        indicatorDrawable.setProgress(progress, indicator, false);
        indicatorDrawable.invalidateSelf();
    }
}
