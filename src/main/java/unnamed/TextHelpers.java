/*
 * Joins two strings with +; a null shows as "null".
 */
package unnamed;

/** Outlined string concatenation. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
