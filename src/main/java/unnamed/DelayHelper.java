package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Suspends a coroutine for a time; and the first set-up of the update check's preferences. */
public final class DelayHelper {
    private DelayHelper() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** First start: the update check's preferences get their defaults (checked every 5 days). */
    public static void initialize(Context context) {
        FlowUtils.getPreferences(context).edit()
                .putInt("update_interval", 5)
                .putInt("update_later_count", 0)
                .putLong("last_post_time", 0L)
                .apply();
    }
}
