/*
 * Pins int and float values into [min, max], applying Math.min first and then Math.max.
 */
package unnamed;

/** Keeps numbers inside a range. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * If min is greater than max, min wins: clamp(5, 10, 3) gives 10.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

}
