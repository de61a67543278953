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
        return TypedPreferences.of(context.getApplicationContext().getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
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

    /** No ads for Pro users. */
    public static boolean isAdFree(Context context) {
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

    /** True for Pro users: the upsell hints are not shown. */
    public static boolean isNetworkBlocked(Context context) {
        return isPremium(context);
    }

    /** The debug switch of the Pro state (settings, non-release builds). */
    public static void setNetworkEnabled(Context context, boolean premium) {
        setPremium(context, premium);
    }

    /** A screen that is gone or going: no UI work for it. */
    public static boolean isFinishing(android.app.Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * On resume: the Pro state is read again; a screen registered as a preference listener hears a change (the
     * billing code writes it after it checked the purchases).
     */
    public static void checkNetwork(android.app.Activity activity) {
        if (isFinishing(activity)) return;
        getPreferences(activity).getBoolean(Strings.decode("", ""), false);
    }

    /**
     * Whether the item or tool {@code key} is for Pro users only: the remote setting of that key (a key the setting
     * does not name stays locked).
     */
    public static boolean isProItem(Context context, String key) {
        return FlowUtils.getBoolean(context, null, key, true);
    }

    public static boolean isFeatureEnabled(Context context, String key) {
        return isProItem(context, key);
    }

    /** Whether the tool {@code key} is for Pro users only (its remote setting). */
    public static boolean checkState(Context context, String key) {
        return isFeatureEnabled(context, key);
    }

    /** The Pro state (one argument: the user bought Pro). */
    public static boolean isFeatureEnabled(Context context) {
        return isPremium(context);
    }

    /** Whether the item {@code key} has its entry (unlocked) in the purchase-state prefs. */
    public static boolean isFlagSet(Context context, String key) {
        return hasEntry(context, key);
    }

    /** True for Pro users: no watermark overlay on the edited photo. */
    public static boolean isBlocked(Context context) {
        return isPremium(context);
    }

    /** Whether the purchase-state prefs hold an entry for the item {@code key}. */
    public static boolean hasEntry(Context context, String key) {
        return key != null && getPreferences(context).contains(key);
    }

    /** Drops the item's entry from the purchase-state prefs (a free item keeps none). */
    public static void removeEntry(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    /** The item {@code key} is unlocked (a rewarded ad was watched for it): its entry goes in the purchase-state prefs. */
    public static void markShown(Context context, String key) {
        getPreferences(context).edit().putBoolean(key, true).apply();
    }

    /**
     * Whether the items unlocked with rewarded ads lock again when the resource lists load: the remote setting of
     * that name (off unless the server turns it on).
     */
    public static boolean isResetRequired(Context context) {
        return FlowUtils.getBoolean(context, null, Strings.decode("", ""), false);
    }

    /** When the item {@code key} was unlocked. */
    public static void saveTimestamp(Context context, String key, long timeMs) {
        getPreferences(context).edit().putLong(key + "_time", timeMs).apply();
    }
}
