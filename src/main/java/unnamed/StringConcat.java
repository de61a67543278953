/*
 * Joins two or three strings with +, where a null piece becomes the text null.
 */
package unnamed;

/** Outlined string concatenations. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
