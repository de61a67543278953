package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers which one-time guides (tips) the user has already seen. */
public final class GuidePrefs {
    private GuidePrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    /** A guide is shown until its key is set to false. */
    public static boolean shouldShow(Context context, String key) {
        return getPreferences(context).getBoolean(key, true);
    }
}
