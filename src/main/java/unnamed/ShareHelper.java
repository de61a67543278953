package unnamed;

import android.app.Activity;

/** Applies a language chosen in the language list (ClickActionHandler kind 2). */
public final class ShareHelper {
    private ShareHelper() {
    }

    /** Stores the language at {@code index} of LocaleConfig.supported; an index outside it follows the system. */
    public static void share(Activity activity, int index) {
        boolean listed = index >= 0 && index < LocaleConfig.supported.size();
        AppPrefs.setStoredLabel(activity, listed ? (String) LocaleConfig.supported.get(index) : "");
    }
}
