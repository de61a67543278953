package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Where the gallery grid was scrolled to ("position,offset"), so the grid opens there again.
public final class ScrollPrefs {
    static final String PREFS_NAME = "gallery_scroll";

    private ScrollPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Stored under the key the gallery reads it back with.
    public static void saveGridPosition(Context context, String position) {
        getPreferences(context).edit().putString(Strings.decode("", ""), position).apply();
    }
}
