/*
 * Static wrappers over android.util.Log, with many aliases that differ only in name and level.
 * Every message goes through text first. formatError and formatWarning also return the logged line
 * for a caller to keep. mapLibraryName logs nothing and only forwards to System.mapLibraryName.
 */
package unnamed;

import android.util.Log;

/** The app's log: writes through android.util.Log. */
public final class Logger2 {
    private Logger2() {
    }

    /**
     * Every write goes through here, so a null message is logged as the text "null".
     */
    private static String text(Object message) {
        return String.valueOf(message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void log(String tag, String message, Throwable throwable) {
        // The throwable's stack trace is written into the same debug entry.
        Log.d(tag, text(message), throwable);
    }

    /** Logs at the given android.util.Log priority (2 verbose .. 7 assert). */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, text(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, text(message), throwable);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void debugWithTrace(String tag, String message, Throwable trace) {
        Log.d(tag, text(message), trace);
    }

    public static void print(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, text(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, text(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, text(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, text(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, text(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, text(message));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
    }

    /** Logs at the given android.util.Log priority (2 verbose .. 7 assert). */
    public static void logWithLevel(int priority, String tag, String message) {
        Log.println(priority, tag, text(message));
    }

    /**
     * Same as logWithLevel: any priority goes to Log.println unchanged.
     */
    public static void logWithPriority(int priority, String tag, String message) {
        Log.println(priority, tag, text(message));
    }

    public static void logAtLevel(int priority, String tag, String message) {
        Log.println(priority, tag, text(message));
    }

    /** Logs the error and gives back the line written, for the crash report. */
    public static String formatError(String tag, String message, Throwable throwable) {
        Log.e(tag, text(message), throwable);
        // Log.getStackTraceString gives an empty string for a null throwable, so the text then
        // ends in a bare newline. For example, tag "Save" and message "failed" give "Save: failed"
        // followed by a newline and the trace lines.
        return tag + ": " + message + "\n" + Log.getStackTraceString(throwable);
    }

    /** Logs at the given priority and gives back the line written, for the crash report. */
    public static String formatWarning(int priority, String tag, String message) {
        Log.println(priority, tag, text(message));
        // The priority is not part of the returned text: tag "Ui" and message "slow" give "Ui:
        // slow" at any level.
        return tag + ": " + message;
    }

    public static String mapLibraryName(String library) {
        // Gives the platform's file name for a native library; on Android "foo" becomes
        // "libfoo.so".
        return System.mapLibraryName(library);
    }

    /** android.util.Log writes each line at once: nothing is held back. */
    public static void flush() {
    }
}
