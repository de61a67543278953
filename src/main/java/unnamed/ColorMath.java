/*
 * Static helpers with no shared state, grouped by the shape of their work. String builders append
 * a value and a Strings.decode(a, b) piece to a caller's StringBuilder, in one of two orders, and
 * other methods join two strings as given. The rest are StringBuilder factories, preference writes
 * keyed by a decoded name, an inflation shortcut, the float steps (a - b) * t + c and (a - b) / d
 * + c, and removal counted from a list's end. Every builder method writes into the StringBuilder
 * it is handed and returns its whole content, so reusing one builder accumulates earlier text.
 */
package unnamed;

/**
 * Small shared pieces: string building with hidden pieces (Strings.decode, which decodes nothing),
 * float steps of the colour and geometry code ((a - b) * t + c and (a - b) / d + c), and view inflation.
 */
public final class ColorMath {
    /**
     * Private, so only the static members are used.
     */
    private ColorMath() {
    }

    /**
     * The value goes first, then the decoded piece. Because sb is changed in place, the result
     * also holds what sb already had: sb holding "x" and value "y" gives "xy" followed by the
     * piece. A null value appends the text "null".
     */
    public static String appendString(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendStringField(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendPart(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String append(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendField(String value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /**
     * The int overloads append the number's decimal digits before the decoded piece, so a value of
     * -12 adds "-12".
     */
    public static String appendIntField(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String append(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendInt(StringBuilder sb, int value, String a, String b) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /**
     * From here on the decoded piece comes first and the int follows it, the reverse of the
     * overloads above.
     */
    public static String appendInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendValue(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String buildMessage(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String concat(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendFinal(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendHashCode(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendLast(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendPart(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String appendTo(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String buildWithInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String joinInt(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /**
     * The boolean is appended as the text "true" or "false".
     */
    public static String appendFlag(String a, String b, StringBuilder sb, boolean value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /**
     * These append both strings as given, without decoding, and return the builder's full content.
     */
    public static String buildString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAndGet(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String build(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String buildName(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String finishString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String joinString(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String toStr(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String finish(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * Each factory starts a fresh builder seeded with text; a null text seeds it with "null", not
     * an empty builder.
     */
    public static StringBuilder builder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder convert(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder toKey(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Plain concatenation, so a null text yields "null" before the piece.
     */
    public static String join(String text, String a, String b) {
        return text + Strings.decode(a, b);
    }

    /** "{first}{a}{second}{b}{third}": an index message such as "toIndex (5) is greater than size (3)." */
    public static String formatMessage(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    /** Fills a feedback subject pattern ("... (%s)") with the device model. */
    public static String formatPattern(String pattern) {
        // Locale.US keeps number formatting independent of the device language. A pattern with
        // more specifiers than the one argument throws MissingFormatArgumentException, and a
        // pattern with none ignores the model.
        return String.format(java.util.Locale.US, pattern, android.os.Build.MODEL);
    }

    public static void putBoolean(String a, String b, android.content.SharedPreferences.Editor editor, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure. It also applies the editor's other pending changes.
        editor.putBoolean(Strings.decode(a, b), value).apply();
    }

    public static void saveFlag(String a, String b, android.content.SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(Strings.decode(a, b), value).apply();
    }

    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, while root supplies the layout params. When
        // attachToRoot is true and root is non-null, the returned view is root, not the inflated
        // layout.
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static float blend(float a, float b, float t, float c) {
        // For example, a = 5, b = 2, t = 0.5 and c = 1 gives (5 - 2) * 0.5 + 1 = 2.5. With t
        // between 0 and 1 this moves c by that fraction of the gap a - b.
        return (a - b) * t + c;
    }

    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static float combine(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static float multiplyAdd(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static float centered(float a, float b, float divisor, float c) {
        // This is float division, so a divisor of 0 gives infinity or NaN instead of throwing. For
        // example, a = 10, b = 4, divisor = 2 and c = 1 gives 4.
        return (a - b) / divisor + c;
    }

    public static float hueSegment(float a, float b, float divisor, float c) {
        return (a - b) / divisor + c;
    }

    public static float computeOffset(int a, float b, float divisor, float c) {
        // The int a is widened to float before the subtraction, so a = 7, b = 2.5, divisor = 2 and
        // c = 0 gives 2.25.
        return (a - b) / divisor + c;
    }
    /** Removes and gives back the element n places from the end (1 = the last). */
    public static Object removeAt(int fromEnd, java.util.List list) {
        // The index is size - fromEnd: with [a, b, c] and fromEnd 1 the index is 2, so c is
        // removed. A fromEnd of 0, or one above the size, gives an out-of-range index that
        // standard lists reject with IndexOutOfBoundsException.
        return list.remove(list.size() - fromEnd);
    }

    public static Object removeFromEnd(int fromEnd, java.util.List list) {
        return list.remove(list.size() - fromEnd);
    }
}
