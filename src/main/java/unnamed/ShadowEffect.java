/*
 * Turns five animated shadow properties (color, opacity, angle, distance and blur) into a paint
 * shadow layer. The constructor creates an animation for each from the response, registers itself
 * on each so updates reach the parent listener, and adds each to the layer. applyShadow reads the
 * current values for a draw and sets the shadow only when the result differs from the previous
 * call.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowEffect implements ShadowListener {
    /**
     * NaN never compares equal, so the first applyShadow call always sets the shadow.
     */
    public float lastRadius = Float.NaN;
    public float lastDx = Float.NaN;
    public float lastDy = Float.NaN;
    public int lastColor = 0;
    /**
     * Scratch buffer reused for both matrices to avoid allocating on each draw; the layer's scales
     * are read out before the second getValues overwrites it.
     */
    public final float[] matrixValues = new float[9];
    public final Object parent;
    public final Paint2 animator;
    public final ColorAnimation colorValue;
    public final FloatKeyframeAnimation opacityValue;
    public final FloatKeyframeAnimation angleValue;
    public final FloatKeyframeAnimation distanceValue;
    public final FloatKeyframeAnimation blurValue;

    public ShadowEffect(ShadowListener parent, Paint2 layer, ApiResponse response) {
        this.parent = parent;
        this.animator = layer;
        BaseAnimation colorAnimation = ((ColorFactory)response.color).createAnimation();
        this.colorValue = (ColorAnimation)colorAnimation;
        colorAnimation.register(this);
        layer.addAnimation(colorAnimation);
        this.opacityValue = ((FloatFactory)response.opacity).createAnimation();
        this.opacityValue.register(this);
        layer.addAnimation(this.opacityValue);
        this.angleValue = ((FloatFactory)response.angle).createAnimation();
        this.angleValue.register(this);
        layer.addAnimation(this.angleValue);
        this.distanceValue = ((FloatFactory)response.distance).createAnimation();
        this.distanceValue.register(this);
        layer.addAnimation(this.distanceValue);
        this.blurValue = ((FloatFactory)response.blur).createAnimation();
        this.blurValue.register(this);
        layer.addAnimation(this.blurValue);
    }

    public final void applyShadow(ShadowPaint shadowPaint, Matrix matrix, int alpha) {
        // Converts degrees to radians. Then offsetX = sin(angle) × distance and offsetY =
        // −cos(angle) × distance, so angle 0 with distance 10 gives (0, −10), straight up, and 90°
        // gives (10, about 0).
        float angle = this.angleValue.getFloatValue() * 0.017453292f;
        float distance = (Float)this.distanceValue.getValue();
        double radians = angle;
        float offsetX = (float)Math.sin(radians) * distance;
        float offsetY = (float)Math.cos(radians + 3.141592653589793) * distance;
        Matrix layerMatrix = this.animator.transform.getMatrix();
        float[] values = this.matrixValues;
        layerMatrix.getValues(values);
        // Only the scale entries (indices 0 and 4) are read. The offset is scaled by the ratio of
        // the draw matrix to the layer's own transform, so draw scale 2 over layer scale 1 doubles
        // dx.
        float layerScaleX = values[0];
        float layerScaleY = values[4];
        matrix.getValues(values);
        float scaleX = values[0];
        float scaleY = values[4];
        float relativeScaleX = scaleX / layerScaleX;
        float dx = offsetX * relativeScaleX;
        float dy = offsetY * (scaleY / layerScaleY);
        int color = (Integer)this.colorValue.getValue();
        // Opacity is scaled by alpha / 255 and rounded: opacity 200 with alpha 128 gives 200 × 128
        // / 255 ≈ 100.4, so 100.
        int argb = Color.argb(Math.round(((Float)this.opacityValue.getValue()).floatValue() * alpha / 255.0f), Color.red(color), Color.green(color), Color.blue(color));
        // Blur uses only the horizontal scale ratio and is held at Float.MIN_VALUE or above, so
        // the radius is never zero or negative.
        float radius = Math.max(((Float)this.blurValue.getValue()).floatValue() * relativeScaleX * 0.33f, Float.MIN_VALUE);
        // Returning early when all four values match avoids setting the shadow again on draws
        // where nothing has changed.
        if(this.lastRadius == radius && this.lastDx == dx && this.lastDy == dy && this.lastColor == argb) {
            return;
        }

        this.lastRadius = radius;
        this.lastDx = dx;
        this.lastDy = dy;
        this.lastColor = argb;
        shadowPaint.setShadowLayer(radius, dx, dy, argb);
    }

    @Override  // unnamed.ShadowListener
    public final void onAnimationUpdate() {
        ((ShadowListener)this.parent).onAnimationUpdate();
    }

    /**
     * Opacity updates are also delivered to a ScaledOpacityValue built around the given holder.
     */
    public final void addListener(PatternHolder patternHolder) {
        ScaledOpacityValue scaledOpacityValue = new ScaledOpacityValue(patternHolder);
        this.opacityValue.addUpdateListener(scaledOpacityValue);
    }
}
