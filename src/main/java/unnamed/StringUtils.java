package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import kotlin.text.StringsKt;

/** Hidden string constants (decodes nothing) and small text helpers over kotlin.text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** Null or blank (the save path of PhotoSaveManager is null until a save names it). */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** Replaces the prefix when the text starts with it. */
    public static String replacePrefix(String text, String prefix, String replacement) {
        if (StringsKt.startsWith(text, prefix, false)) {
            return replacement + text.substring(prefix.length());
        }
        return text;
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The first n characters of the text. */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder builderOf(int value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    /** A float view of the buffer in native byte order. */
    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
