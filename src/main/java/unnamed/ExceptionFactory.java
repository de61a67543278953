/*
 * Static helpers with no shared state. Most string helpers append to the caller's StringBuilder in
 * place and return its whole content, putting the Strings.decode(a, b) text after a float or
 * before a string or int. The logging variants write that same message under the given tag. The
 * other helpers fold a nullable string into a running hash, build one fixed
 * IllegalArgumentException, compute a left-to-right float ratio, write an int preference, or route
 * null checks to Kotlin's checkNotNullParameter.
 */
package unnamed;

/**
 * Shared outlined steps: string building with hidden pieces (Strings.decode, which decodes nothing), some
 * written to the log; data-class hash steps; the "more than one element" error; size / 2 / height * width.
 */
public final class ExceptionFactory {
    /**
     * Every member is static, so the constructor is private and nothing makes an instance.
     */
    private ExceptionFactory() {
    }

    /**
     * The float goes in first, then the decoded text. With sb holding "w=" and value 1.5F, the
     * result is "w=1.5" followed by that text. Reusing one builder makes each result contain the
     * earlier ones.
     */
    public static String appendFloat(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /** Appends the decoded (a, b) and then value to sb. */
    public static String append(String a, String b, String value, StringBuilder sb) {
        // The result is the whole builder, so any text the caller put in sb beforehand leads the
        // returned string.
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String append(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendLabeled(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendValue(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /**
     * From here through concat(String, String, String, StringBuilder), the decoded text comes
     * first and the string value after it; a null value appends "null".
     */
    public static String buildMessage(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendAll(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendTo(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concatWith(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concat(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String buildMessage(String a, String b) {
        return Strings.decode(a, b);
    }

    /**
     * This is plain Java concatenation: a null piece becomes the text "null", so concat(null, "x")
     * is "nullx".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String build(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String buildString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * The logged text and the returned text are the same string, including anything sb held
     * before. It is written at debug level.
     */
    public static String appendAndLog(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String appendMessageAndLog(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String logDetails(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String report(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    /**
     * This is the only builder-and-log helper that writes at error level.
     */
    public static String logError(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.e(tag, message);
        return message;
    }

    public static String appendIntAndLog(String a, String b, StringBuilder sb, int value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String logValue(String a, String b, StringBuilder sb, String value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    public static String logValue(String a, String b, StringBuilder sb, int value, String tag) {
        String message = sb.append(Strings.decode(a, b)).append(value).toString();
        android.util.Log.d(tag, message);
        return message;
    }

    /**
     * A null value counts as 0. For example, hash 1, multiplier 31 and value "a" (hashCode 97)
     * give (1 + 97) * 31 = 3038. Larger values wrap on int overflow without error.
     */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * The key is the decoded (a, b) text. apply() updates the in-memory preferences at once and
     * writes to disk in the background, reporting no failure.
     */
    public static void putInt(String a, String b, android.content.SharedPreferences.Editor editor, int value) {
        editor.putInt(Strings.decode(a, b), value).apply();
    }

    /**
     * Returns the builder itself so the caller can keep appending; format(42, "id=") holds
     * "id=42".
     */
    public static StringBuilder format(long value, String prefix) {
        return new StringBuilder().append(prefix).append(value);
    }

    /**
     * The iterator is never read and the message is fixed. The exception is returned, not thrown,
     * so the caller decides where to throw it.
     */
    public static IllegalArgumentException create(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }

    public static IllegalArgumentException createException(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }

    public static IllegalArgumentException nextElementError(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }

    public static IllegalArgumentException unexpectedElement(java.util.Iterator iterator) {
        return new IllegalArgumentException("Collection has more than one element.");
    }

    /**
     * This is evaluated as ((size / divisor) / height) * width. For example, size 100, divisor 2,
     * height 50 and width 20 give 50, then 1, then 20. A zero height yields Infinity or NaN rather
     * than an exception.
     */
    public static float computeScale(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    public static float scaleRatio(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    public static float scaledRatio(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    public static float scaleToFit(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    /** A Kotlin enum parameter kept as its ordinal + 1: 0 stands for null, which it may not be. */
    public static void checkEnumParameter(int value, String name) {
        // Any nonzero ordinal returns without a call. A value of 0 hands null to
        // checkNotNullParameter, so that call always throws.
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
        }
    }

    /** A null check of a parameter: throws NullPointerException naming it (the hidden name) when value is null. */
    public static void checkParameters(Object value, String a, String b, String c, String d) {
        // The parameter name reported in the exception is the Strings.decode(a, b) text; any
        // non-null value passes silently.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, Strings.decode(a, b));
    }

    /**
     * checkParameter, checkArgs and verify forward all five arguments unchanged, so they behave
     * exactly like checkParameters.
     */
    public static void checkParameter(Object value, String a, String b, String c, String d) {
        checkParameters(value, a, b, c, d);
    }

    public static void checkArgs(Object value, String a, String b, String c, String d) {
        checkParameters(value, a, b, c, d);
    }

    public static void verify(Object value, String a, String b, String c, String d) {
        checkParameters(value, a, b, c, d);
    }

    /** Maps a view coordinate into 0..1 of a box: value / (size - factor * radius). */
    public static float computeOffset(float radius, float factor, float size, float value) {
        // For example, radius 10, factor 2, size 120 and value 50 give 50 / (120 - 20) = 0.5. When
        // size equals factor * radius, the result is Infinity or NaN.
        return value / (size - factor * radius);
    }
}
