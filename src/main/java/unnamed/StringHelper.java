/*
 * Builds message text on a caller's StringBuilder from the text Strings.decode returns, which is
 * its first argument as given. That text is joined with a number, float or string, and the method
 * returns all the builder holds. build and join return the text alone. putBooleanAndApply stores a
 * flag under that text as its key.
 */
package unnamed;

/** String building with hidden pieces (Strings.decode, which decodes nothing) and preference flags. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String joinWithInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendValue(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendWithInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, giving
     * no result to check. The key is a as given.
     */
    public static void putBooleanAndApply(String a, String b, android.content.SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(Strings.decode(a, b), value).apply();
    }

    /**
     * The float comes first: for an empty sb, value 1.5 and a "x", the result is "1.5x".
     */
    public static String appendFloat(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendText(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concat(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String joinText(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String build(String a, String b) {
        return Strings.decode(a, b);
    }

    /**
     * A plain + join, where a null piece becomes the text null.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String a, String b) {
        return Strings.decode(a, b);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
