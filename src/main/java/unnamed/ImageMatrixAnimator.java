/*
 * Animates an `AnimatedImageView` by rebuilding its image matrix on every animator frame. Each
 * frame starts from a copy of the stored start values. The translate entries (indices 2 and 5) and
 * the scale entries (0 and 4) each move by their delta times the animated fraction, and all other
 * entries are kept.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

public final class ImageMatrixAnimator implements ValueAnimator.AnimatorUpdateListener {
    public ImageMatrixAnimator(float[] startValues, float translateXDelta, float translateYDelta, float scaleXDelta, float scaleYDelta, AnimatedImageView imageView) {
        this.startValues = startValues;
        this.translateXDelta = translateXDelta;
        this.translateYDelta = translateYDelta;
        this.scaleXDelta = scaleXDelta;
        this.scaleYDelta = scaleYDelta;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int marker = AnimatedImageView.initMarker;
        AnimatedImageView animimageView = imageView;
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float[] base = startValues;
        // Copying leaves `startValues` untouched, so every frame interpolates from the same base
        // instead of adding onto the previous frame.
        float[] values = Arrays.copyOf(base, base.length);
        Intrinsics.checkNotNullExpressionValue(values, "copyOf(...)");
        copyInterpolated(values, base, animatedFraction);
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        animimageView.setImageMatrix(matrix);
    }

    /**
     * Linear step: for example, base[2]=10, translateXDelta=40 and fraction 0.25 give
     * values[2]=10+40*0.25=20, and at fraction 1 it gives 50.
     */
    private void copyInterpolated(float[] values, float[] base, float animatedFraction) {
        values[2] = (translateXDelta * animatedFraction) + base[2];
        values[5] = (translateYDelta * animatedFraction) + base[5];
        values[0] = base[0] + (scaleXDelta * animatedFraction);
        values[4] = base[4] + (scaleYDelta * animatedFraction);
    }

    /**
     * Must hold at least nine entries, the row-major layout that `Matrix.setValues` reads.
     */
    public final float[] startValues;
    public final float scaleXDelta;
    public final float scaleYDelta;
    public final float translateXDelta;
    public final float translateYDelta;
    public final AnimatedImageView imageView;
}
