/*
 * Reports an animation's value and whether it has finished, and maps a progress fraction through
 * an interpolation.
 */
package unnamed;

public interface AnimationProgress {
	float getValue();

	boolean isFinished();

	float getInterpolation(float progress);
}
