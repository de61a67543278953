package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Text search steps of Kotlin code (kotlin.text). */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String trim(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** The two texts are equal (ignoring case when asked). */
    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf with Kotlin's default mask: bit 2 starts at 0, bit 4 matches case. */
    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** The first index of other in text, matching case. */
    public static int find(int mask, String text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static int indexOfFallback(int mask, String text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    /** The last index of other in text, matching case. */
    public static int lastIndexOf(int mask, String text, String other) {
        return StringsKt.lastIndexOf(text, other, text.length() - 1, false);
    }
}
