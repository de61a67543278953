package unnamed;

import android.util.Log;

/** Writes the app's log lines through android.util.Log. */
public final class Logger4 {
    private Logger4() {
    }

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

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWithLevel(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    /** Logs at the given priority and gives back the line written, for the crash report. */
    public static String format(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
        return tag + ": " + message;
    }
}
