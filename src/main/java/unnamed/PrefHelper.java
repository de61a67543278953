package unnamed;

import android.content.SharedPreferences;

/** Preference keys built from hidden pieces (Strings.decode, which decodes nothing), and quick writes. */
public final class PrefHelper {
    private PrefHelper() {
    }

    /** The key: the hidden piece followed by {@code suffix}. */
    public static String joinWithSuffix(String a, String b, String suffix, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(suffix).toString();
    }

    public static void putIntAndApply(String a, String b, SharedPreferences.Editor editor, int value) {
        editor.putInt(Strings.decode(a, b), value).apply();
    }

    /** Appends the hidden piece, the resource id and {@code prefix}. */
    public static String appendIntWithPrefix(String a, String b, StringBuilder sb, int resId, String prefix) {
        return sb.append(Strings.decode(a, b)).append(resId).append(prefix).toString();
    }
}
