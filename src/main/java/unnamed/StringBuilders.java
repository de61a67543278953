/*
 * Builds message text by appending to a caller's StringBuilder and returning everything the
 * builder then holds. Most methods append the text Strings.decode returns, which is its first
 * argument unchanged, before or after a number, flag or string. The logging variants send that
 * same text to the debug log under the caller's tag. Builder factories start a new StringBuilder
 * from one value, and two methods make the exception for a collection with more than one element.
 */
package unnamed;

/** String building with hidden pieces (Strings.decode, which decodes nothing); some lines also go to the log. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * Returns the whole builder, not only the new part, because sb may already hold earlier text:
     * for an empty sb, a "count=" and value 3, the result is "count=3".
     */
    public static String appendInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendIntAndBuild(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /**
     * The number comes first and the decoded text second: for an empty sb, value 5 and a " items",
     * the result is "5 items".
     */
    public static String appendInt(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendFlag(String a, String b, StringBuilder sb, boolean value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendAll(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String buildMessage(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concat(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /** Appends the decoded (a, b) to what sb holds and gives the whole text. */
    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(Strings.decode(a, b)).toString();
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String buildMessage(String a, String b, StringBuilder sb, String value, String tag) {
        // The message is built once, so the log line and the returned text are the same string,
        // including anything sb held before the call.
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String appendAndLog(String a, String b, StringBuilder sb, int value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String appendLog(String a, String b, StringBuilder sb, int value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String logIndexed(String a, String b, StringBuilder sb, int value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    /**
     * Each call makes a new builder that the caller owns; of, start, startWith and create do the
     * same thing.
     */
    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder().append(text);
    }

    public static String join(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String build(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * This only builds the exception and never reads the iterator, so the caller must throw what
     * it gets back.
     */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }

    public static IllegalArgumentException nextElementError(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }
    /**
     * Starts a builder with the number's decimal digits: 42 gives a builder holding "42".
     */
    public static StringBuilder startWith(int value) {
        return new StringBuilder().append(value);
    }
}
