/*
 * Computes the float value of a keyframe at a given progress. Both getValue and getCurrentValue go
 * through computeValue; getCurrentValue takes the current keyframe from keyframesWrapper and the
 * animation's current progress. When pathHolder is set, its interpolate call is tried first, and
 * only a null result falls back to MathUtils2.lerp over the keyframe's cached start and end
 * floats.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object getValue(Keyframe keyframe, float frame) {
        return computeValue(keyframe, frame);
    }

    public final float getCurrentValue() {
        KeyframesWrapper wrapper = this.keyframesWrapper;
        Keyframe currentKeyframe = wrapper.getCurrentKeyframe();
        return computeValue(currentKeyframe, this.getCurrentProgress());
    }

    public final float computeValue(Keyframe keyframe, float progress) {
        // Both ends are needed on either path, so a keyframe that lacks one fails at once.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PatternHolder patternHolder = this.pathHolder;
        if (patternHolder != null) {
            float keyframeProgress = keyframe.startProgress;
            Float start = (Float) keyframe.startValue;
            Float end = (Float) keyframe.endValue;
            float startProgress = this.getStartProgress();
            float endProgress = this.endProgress;

            Float interpolatedValue = (Float) patternHolder.interpolate(
                    keyframe.interpolator,
                    keyframeProgress,
                    start,
                    end,
                    progress,
                    startProgress,
                    endProgress
            );

            if (interpolatedValue != null) {
                return interpolatedValue;
            }
        }

        // While startFloat still equals this constant, it is loaded from startValue, and later
        // calls reuse the stored float; endFloat below is filled the same way.
        if (keyframe.startFloat == -3.9876458E6F) {
            keyframe.startFloat = (Float) keyframe.startValue;
        }
        float startFloat = keyframe.startFloat;

        if (keyframe.endFloat == -3.9876458E6F) {
            keyframe.endFloat = (Float) keyframe.endValue;
        }
        float endFloat = keyframe.endFloat;

        return MathUtils2.lerp(startFloat, endFloat, progress);
    }

    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
