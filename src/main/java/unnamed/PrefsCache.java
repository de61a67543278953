package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Preference values kept in memory once read (null: not known yet). */
public final class PrefsCache {
    public static Boolean canFreeTrial;

    private PrefsCache() {
    }

    public static void init(Context context) {
        if (context == null) return;
        SharedPreferences preferences = AppPrefs.getPreferences(context);
        String key = Strings.decode("", "");
        canFreeTrial = preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }
}
