/*
 * Static log helpers. error writes the message as given. The other methods append a prefix from
 * Strings.decode, then a number or text, to the caller's builder and write the result at debug
 * level.
 */
package unnamed;

import android.util.Log;

/** Log lines built from hidden pieces (Strings.decode, which decodes nothing). */
public final class LogHelper {
    private LogHelper() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The builder is appended to, not cleared, so text it already held leads the line. The line is
     * logged under the fixed tag "LogHelper" and also returned.
     */
    public static String appendLog(String a, String b, StringBuilder sb, int count, String message) {
        String line = sb.append(Strings.decode(a, b)).append(count).append(message).toString();
        Log.d("LogHelper", line);
        return line;
    }

    public static void logWithResult(String a, String b, StringBuilder sb, int resultCode, String tag) {
        Log.d(tag, sb.append(Strings.decode(a, b)).append(resultCode).toString());
    }

    public static void logInt(String a, String b, StringBuilder sb, int value, String tag) {
        Log.d(tag, sb.append(Strings.decode(a, b)).append(value).toString());
    }

    public static void logText(String a, String b, StringBuilder sb, String text, String tag) {
        Log.d(tag, sb.append(Strings.decode(a, b)).append(text).toString());
    }
}
