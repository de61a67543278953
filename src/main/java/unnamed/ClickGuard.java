/*
 * Rate-limits clicks per key through one static map of each key's last allowed time; synchronized
 * methods serialize access to that shared map. SystemClock.elapsedRealtime is monotonic, so
 * wall-clock changes do not reopen or block a key.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

/** Drops repeated clicks: a click with the same key within 500 ms of the last one allowed is refused. */
public final class ClickGuard {
    public static final long INTERVAL_MS = 500L;
    private static final HashMap<String, Long> lastClicks = new HashMap<>();

    private ClickGuard() {
    }

    public static synchronized boolean isAllowed(String key) {
        String name = key == null ? "" : key;
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(name);
        // A refused click leaves the stored time alone: with clicks at 0, 300 and 600 ms, 300 is
        // refused and 600 is allowed since 600 - 0 >= 500.
        if (last != null && now - last < INTERVAL_MS) {
            return false;
        }
        lastClicks.put(name, now);
        return true;
    }

    /** As isAllowed(key), with the caller's own interval. */
    public static synchronized boolean isAllowed(long intervalMs, String key) {
        String name = key == null ? "" : key;
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(name);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastClicks.put(name, now);
        return true;
    }

    /**
     * allow, isClickAllowed and canClick all use the 500 ms default.
     */
    public static boolean allow(String key) {
        return isAllowed(key);
    }

    public static boolean isClickAllowed(String key) {
        return isAllowed(key);
    }

    public static boolean canClick(String key) {
        return isAllowed(key);
    }
}
