package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the update and server-config check (server_url, update_interval, last_post_time,
 * updateinfoCode, update_later_count, ...).
 */
public class FlowUtils {
    /** A pool for background work: 2 to 4 threads (by the processors); task threads are named apart. */
    public static java.util.concurrent.ExecutorService createExecutor(boolean isTaskExecutor) {
        java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
        int threads = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        return java.util.concurrent.Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName((isTaskExecutor ? Strings.decode("", "") : Strings.decode("", "")) + count.incrementAndGet());
            return thread;
        });
    }

    protected FlowUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return TypedPreferences.of(context.getApplicationContext().getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    /**
     * A number of the server configuration: the value {@code name} of the group {@code key}, or {@code defaultValue}
     * while the server has sent none.
     */
    public static long fetchLong(Context context, String key, String name, long defaultValue) {
        return getPreferences(context).getLong(keyOf(key, name), defaultValue);
    }

    /** A text value of the server configuration (group {@code key}, value {@code name}), or {@code defaultValue}. */
    public static String getCommonRemoteConfigString(Context context, String key, String name, String defaultValue) {
        return getString(context, key, name, defaultValue);
    }

    public static String getString(Context context, String key, String name, String defaultValue) {
        return getPreferences(context).getString(keyOf(key, name), defaultValue);
    }

    public static boolean getBoolean(Context context, String key, String name, boolean defaultValue) {
        return getPreferences(context).getBoolean(keyOf(key, name), defaultValue);
    }

    public static void saveInt(Context context, String key, String name, int value) {
        getPreferences(context).edit().putInt(keyOf(key, name), value).apply();
    }

    /** A whole number of the server configuration (group {@code key}, value {@code name}), or {@code defaultValue}. */
    public static int getInt(Context context, String key, String name, int defaultValue) {
        return getPreferences(context).getInt(keyOf(key, name), defaultValue);
    }

    /** The stored name of the value {@code name} of the group {@code key} (no group: the name alone). */
    private static String keyOf(String key, String name) {
        return key == null ? name : key + name;
    }
}
