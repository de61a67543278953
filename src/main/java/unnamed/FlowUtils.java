package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the update and server-config check (server_url, update_interval, last_post_time,
 * updateinfoCode, update_later_count, ...).
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE);
    }

    /**
     * A number of the server configuration: the value {@code name} of the group {@code key}, or {@code defaultValue}
     * while the server has sent none.
     */
    public static long fetchLong(Context context, String key, String name, long defaultValue) {
        return getPreferences(context).getLong(key + name, defaultValue);
    }
}
