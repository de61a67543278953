package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the downloaded filter packs (TemplateLoader): which packs and entries were marked (emulator
 * mode, a pack bought as a product) are kept here by key.
 */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }
}
