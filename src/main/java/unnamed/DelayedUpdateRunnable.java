/*
 * Applies a float value to an AnimatedValue, or defers it while the target has no composition.
 * Mode 0 turns the value into a frame through MathUtils2.lerp over the composition's start and end
 * frames and sets it on the value view. Mode 1 does the same but passes an integer frame to
 * applyFrame. Any other mode hands the raw value to applyValue. A deferred task is stored in
 * pendingUpdates as a copy with the same target, value and mode.
 */
package unnamed;

public final class DelayedUpdateRunnable implements Task2 {
    public final int mode;
    public final AnimatedValue target;
    public final float value;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AnimatedValue target = this.target;
                Composition composition1 = target.composition;
                float value1 = this.value;
                if (composition1 == null) {
                    // No composition yet, so the value cannot become a frame; a copy waits in
                    // pendingUpdates instead of being dropped.
                    target.pendingUpdates.add(new DelayedUpdateRunnable(target, value1, 0));
                } else {
                    float frame = MathUtils2.lerp(composition1.startFrame, composition1.endFrame, value1);
                    ValueView valueView = target.valueView;
                    valueView.setValue(valueView.current, frame);
                }
                return;
            }
            case 1: {
                AnimatedValue target = this.target;
                Composition composition1 = target.composition;
                float value1 = this.value;
                if (composition1 == null) {
                    target.pendingUpdates.add(new DelayedUpdateRunnable(target, value1, 1));
                } else {
                    // The int cast truncates toward zero, so a frame of 25.9 becomes 25.
                    target.applyFrame((int) MathUtils2.lerp(composition1.startFrame, composition1.endFrame, value1));
                }
                return;
            }
            default:
                this.target.applyValue(this.value);
                return;
        }
    }

    public DelayedUpdateRunnable(AnimatedValue target, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
}
