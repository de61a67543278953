package unnamed;

/** Kotlin's range helper as the shrunk code calls it: a value kept within [min, max] (coerceIn). */
public final class Cw {
    private Cw() {
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
