/*
 * Buffers a pending start and end state and a pair of progress values for a MotionLayout, and
 * applies them in applyPending, state ids first and then progress. When the layout is not attached
 * to a window, the progress pair is copied into the applier held in the layout's n0 field instead
 * of being applied.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionStateApplier {
    public final MotionLayout layout;
    /**
     * NaN for the floats and -1 for the ids mean unset, and applyPending skips unset values.
     */
    public float progress = Float.NaN;
    public float targetProgress = Float.NaN;
    public int startStateId = -1;
    public int endStateId = -1;

    public MotionStateApplier(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    public final void applyPending() {
        int i = this.startStateId;
        MotionLayout motionLayout = this.layout;

        if (i != -1 || this.endStateId != -1) {
            if (i == -1) {
                motionLayout.z(this.endStateId);
            } else {
                int i2 = this.endStateId;
                if (i2 == -1) {
                    motionLayout.w(i);
                } else {
                    motionLayout.x(i, i2);
                }
            }
            motionLayout.setState(MotionTransitionState.SETUP);
        }

        if (Float.isNaN(this.targetProgress)) {
            if (Float.isNaN(this.progress)) {
                return;
            }
            motionLayout.setProgress(this.progress);
            return;
        }

        float f = this.progress;
        float f2 = this.targetProgress;

        if (!motionLayout.isAttachedToWindow()) {
            if (motionLayout.n0 == null) {
                motionLayout.n0 = new MotionStateApplier(motionLayout);
            }
            MotionStateApplier motionStateApplier = motionLayout.n0;
            motionStateApplier.progress = f;
            motionStateApplier.targetProgress = f2;
        } else {
            motionLayout.setProgress(f);
            motionLayout.setState(MotionTransitionState.MOVING);
            motionLayout.t = f2;

            // Example: targetProgress -0.3 passes 0.0 to p and 0.4 passes 1.0. With targetProgress
            // 0 and progress 0.7, p gets 1.0; progress exactly 0 or 1 makes no call.
            if (f2 != 0.0f) {
                motionLayout.p(f2 > 0.0f ? 1.0f : 0.0f);
            } else if (f != 0.0f && f != 1.0f) {
                motionLayout.p(f > 0.5f ? 1.0f : 0.0f);
            }
        }

        // Reached only on the targetProgress path; the earlier returns leave all four fields as
        // they were.
        this.progress = Float.NaN;
        this.targetProgress = Float.NaN;
        this.startStateId = -1;
        this.endStateId = -1;
    }
}
