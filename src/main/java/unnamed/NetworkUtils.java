package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase (Pro) state of the app, kept in its own preferences and written by the billing code. Screens
 * register themselves (as preference listeners) to hear when it changes. Without a purchase everything reads
 * "not Pro"; the billing stand-in never reports one.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** Lets the screen or fragment (a preference listener) hear changes of the purchase state. */
    public static void register(Object listener) {
        Context context = ContextHolder.getAppContext();
        if (context != null && listener instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            getPreferences(context).registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) listener);
        }
    }

    public static void unregister(Object listener) {
        Context context = ContextHolder.getAppContext();
        if (context != null && listener instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            getPreferences(context).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) listener);
        }
    }

    /** Whether the user bought Pro (or subscribes to it). */
    public static boolean isPremium(Context context) {
        return getPreferences(context).getBoolean(Strings.decode("", ""), false);
    }

    public static boolean isConnected(Context context) {
        return isPremium(context);
    }

    public static boolean isProUser(Context context) {
        return isPremium(context);
    }

    public static boolean isPro(Context context) {
        return isPremium(context);
    }

    /** Written by the billing code when a purchase is confirmed or found gone. */
    public static void setPremium(Context context, boolean premium) {
        getPreferences(context).edit().putBoolean(Strings.decode("", ""), premium).apply();
    }
}
