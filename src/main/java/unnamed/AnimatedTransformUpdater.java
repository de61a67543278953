/*
 * Drives a zoom-and-pan transform from three float animators. On every update frame it copies
 * their current values into the shared TransformValues, writes the scale into slots 0 and 5 and
 * the translations into slots 12 and 13 of the transformer's mvpMatrix, and then calls
 * applyMatrix. The class implements both listener interfaces, but its lifecycle callbacks only
 * dereference the transformer and change no state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimatedTransformUpdater implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Shared holder that is overwritten on every update, so its fields always match the last
     * matrix written.
     */
    public final TransformValues values;
    public final ValueAnimator scaleAnimator;
    public final ValueAnimator translateXAnimator;
    public final ValueAnimator translateYAnimator;
    public final ImageTransformer transformer;

    public AnimatedTransformUpdater(TransformValues values, ValueAnimator scaleAnimator, ValueAnimator translateXAnimator, ValueAnimator translateYAnimator, ImageTransformer transformer) {
        this.values = values;
        this.scaleAnimator = scaleAnimator;
        this.translateXAnimator = translateXAnimator;
        this.translateYAnimator = translateYAnimator;
        this.transformer = transformer;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // All three animators are read rather than the one passed in, so the result is the same
        // whichever of them fires; each must produce Float values or the cast throws.
        float floatValue = ((Float) this.scaleAnimator.getAnimatedValue()).floatValue();
        TransformValues transformValues = this.values;
        transformValues.scale = floatValue;
        transformValues.translateX = ((Float) this.translateXAnimator.getAnimatedValue()).floatValue();
        transformValues.translateY = ((Float) this.translateYAnimator.getAnimatedValue()).floatValue();
        ImageTransformer imageTransformer = this.transformer;
        imageTransformer.getClass();
        float scale = transformValues.scale;
        float[] matrix = imageTransformer.mvpMatrix;
        // Equal values in slots 0 and 5 scale x and y alike; entries other than 0, 5, 12 and 13
        // keep whatever they held before.
        matrix[0] = scale;
        matrix[5] = scale;
        matrix[12] = transformValues.translateX;
        matrix[13] = transformValues.translateY;
        // Applied only after all four entries are written, so the transformer sees scale and
        // offsets from the same frame.
        imageTransformer.applyMatrix();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.transformer.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.transformer.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.transformer.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        this.transformer.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        this.transformer.getClass();
    }
}
