package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/** Small helpers around a screen's context and the store offer prefs. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether the screen behind {@code context} still lives (an activity neither finishing nor destroyed). */
    public static boolean isAlive(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                Activity activity = (Activity) current;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context != null;
    }

    /** The prefs the store's offer details are kept in (the purchase-state prefs). */
    public static SharedPreferences getPreferences(Context context) {
        return NetworkUtils.getPreferences(context);
    }

    /** Keeps a value of the store's offer under {@code key}. */
    public static void storeValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /** Keeps the offer's extra tag (the offer the price was read from). */
    public static void storeExtra(Context context, String extra) {
        getPreferences(context).edit().putString(Strings.decode("", ""), extra).apply();
    }
}
