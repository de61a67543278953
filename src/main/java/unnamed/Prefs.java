package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Short ways to the app's preferences (the same file as AppPrefs). */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences of(Context context) {
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    public static boolean contains(Context context, String key) {
        return of(context).contains(key);
    }

    public static void remove(Context context, String key) {
        of(context).edit().remove(key).apply();
    }

    public static long getLong(Context context, String key) {
        return of(context).getLong(key, 0L);
    }

    public static void putInt(Context context, int value, String key) {
        of(context).edit().putInt(key, value).apply();
    }

    /** A flag of the app's preferences, read with the application context. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context = ContextHolder.getAppContext();
        return context == null ? defaultValue : of(context).getBoolean(key, defaultValue);
    }
}
