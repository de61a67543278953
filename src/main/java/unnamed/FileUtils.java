package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences the filter-look list kept its old per-group and per-entry sort orders in (TemplateLoader reads an
 * order once, then removes it: the new list keeps its own).
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    public static void removePref(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
