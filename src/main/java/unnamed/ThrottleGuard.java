package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Lets an action through at most once per interval: {@link #allow} answers true when the action named
 * {@code key} last went through at least {@code intervalMs} ago (or never), and notes the time.
 */
public final class ThrottleGuard {
    private static final HashMap<String, Long> lastTimes = new HashMap<>();

    private ThrottleGuard() {
    }

    public static synchronized boolean allow(long intervalMs, String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastTimes.put(key, now);
        return true;
    }
}
