/*
 * Interpolator that moves a MotionLayout with constant deceleration from a signed start velocity,
 * writing the current velocity into layout.t, which getProgress reads back.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionDecelerator extends ProgressInterpolator {
    public float deceleration;
    public final MotionLayout layout;
    public float velocity;
    public float offset;

    public MotionDecelerator(MotionLayout layout) {
        this.layout = layout;
        this.velocity = 0.0f;
        this.offset = 0.0f;
    }

    @Override
    public final float getProgress() {
        return this.layout.t;
    }

    // Slows the initial velocity down at a constant rate until it reaches zero.
    @Override
    public final float getInterpolation(float input) {
        float velocity = this.velocity;
        MotionLayout layout = this.layout;
        if (velocity > 0.0f) {
            float deceleration = this.deceleration;
            // Time is clamped at velocity/deceleration, the moment the speed reaches zero, so the
            // motion never reverses: with velocity 2, deceleration 4 and input 1, input becomes
            // 0.5, layout.t becomes 0 and the result is 1 − 0.5 = 0.5 plus offset.
            if (velocity / deceleration < input) {
                input = velocity / deceleration;
            }
            layout.t = velocity - deceleration * input;
            return velocity * input - deceleration * input * input / 2.0f + this.offset;
        } else {
            float deceleration = this.deceleration;
            if (-velocity / deceleration < input) {
                input = -velocity / deceleration;
            }
            layout.t = deceleration * input + velocity;
            return deceleration * input * input / 2.0f + velocity * input + this.offset;
        }
    }
}
