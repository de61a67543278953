/*
 * Thin static wrappers over android.util.Log, where several names lead to the same call. Each
 * wrapper passes the message through String.valueOf, so a null message is logged as the text
 * "null".
 */
package unnamed;

import android.util.Log;

/** Writes the app's log lines through android.util.Log. */
public final class AppLog {
    private AppLog() {
    }

    /**
     * Writes at debug level, exactly as debug and d do.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Logs at the given android.util.Log priority (2 verbose .. 7 assert). */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * logThrowable, error and e are the same call: an error-level line with the throwable's stack
     * trace appended.
     */
    public static void logThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /**
     * The same error level with no stack trace.
     */
    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * The same as the three-argument log.
     */
    public static void println(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
