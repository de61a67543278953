package unnamed;

import android.util.Log;

/**
 * The app's log: lines go to logcat when debugMode is on, and to a file in outputDirectory once the
 * logger is started while enabled (set up at app start).
 */
public final class Logger4 {
    public static boolean debugMode;
    public static boolean enabled = true;
    public static boolean autoStart = true;
    public static String outputDirectory;
    public static String tag;

    private static final Logger4 INSTANCE = new Logger4();
    private static java.io.Writer writer;

    private Logger4() {
    }

    public static Logger4 getInstance() {
        return INSTANCE;
    }

    /** Opens the log file (appending) when file logging is enabled. */
    public synchronized void start() {
        if (!enabled || writer != null || outputDirectory == null || outputDirectory.isEmpty()) {
            return;
        }
        java.io.File dir = new java.io.File(outputDirectory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String name = (tag == null || tag.isEmpty() ? "app" : tag) + ".log";
        try {
            writer = new java.io.BufferedWriter(new java.io.FileWriter(new java.io.File(dir, name), true));
        } catch (java.io.IOException e) {
            Log.w(Logger4.class.getSimpleName(), e);
        }
    }

    private static void write(int priority, String tag, String message) {
        if (debugMode) {
            Log.println(priority, tag, String.valueOf(message));
        }
        synchronized (INSTANCE) {
            if (writer == null) {
                return;
            }
            try {
                writer.write(System.currentTimeMillis() + " " + priority + " " + tag + ": " + message + "\n");
                writer.flush();
            } catch (java.io.IOException e) {
                writer = null;
            }
        }
    }

    public static void log(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    /** Logs at the given android.util.Log priority (2 verbose .. 7 assert). */
    public static void log(int priority, String tag, String message) {
        write(priority, tag, message);
    }

    public static void debug(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void logDebug(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void info(String tag, String message) {
        write(Log.INFO, tag, message);
    }

    public static void logWithLevel(int priority, String tag, String message) {
        write(priority, tag, message);
    }

    public static void warn(String tag, String message) {
        write(Log.WARN, tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message + "\n" + Log.getStackTraceString(throwable));
    }

    /** Logs at the given priority and gives back the line written, for the crash report. */
    public static String format(int priority, String tag, String message) {
        write(priority, tag, message);
        return tag + ": " + message;
    }

    /** A warning under the logger's own tag. */
    public static void warn(String message) {
        write(Log.WARN, tag, message);
    }
}
