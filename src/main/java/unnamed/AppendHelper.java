/*
 * String helpers that append to a StringBuilder the caller supplies and return the builder's whole
 * text. The appendField-style methods write the number first and then the Strings.decode result,
 * while append, concat, decode and buildPath write them in the reverse order. lastOf removes an
 * element counted from the end of a list.
 */
package unnamed;

/** String building with hidden pieces (Strings.decode, which decodes nothing) and taking stack tops off. */
public final class AppendHelper {
    private AppendHelper() {
    }

    /**
     * Text already in sb stays in front of the appended pieces. A reused builder keeps growing
     * with each call.
     */
    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * For example, with 3 and a decoded piece "x", an empty builder gives "3x"; the four methods
     * from here on behave identically.
     */
    public static String appendField(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendInt(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendValue(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendIndex(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /**
     * Reverse order: an empty builder, a decoded "x" and 3 give "x3".
     */
    public static String append(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concat(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String decode(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String buildPath(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Removes and returns the n-th element from the end. For [a, b, c], n=1 removes c and n=2
     * removes b. n=0, or an n larger than the size, gives an out-of-range index and throws.
     */
    public static Object lastOf(int n, java.util.List list) {
        return list.remove(list.size() - n);
    }

    public static String wrap(StringBuilder sb, String a, String b) {
        return sb.append(Strings.decode(a, b)).toString();
    }
}
