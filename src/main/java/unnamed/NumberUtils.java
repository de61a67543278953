/*
 * Kotlin-style number conversions: rounding that rejects NaN with an exception, and string-to-int
 * parsing that returns null instead of throwing.
 */
package unnamed;

/** Number conversions (as kotlin's roundToInt and toIntOrNull). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        // Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return (int) Math.round(value);
    }

    public static Integer toIntOrNull(String text) {
        if (text == null) return null;
        try {
            // Surrounding whitespace is trimmed first, so " 42 " gives 42; text such as "4.2" or
            // "abc" makes valueOf throw, and the result is null.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
