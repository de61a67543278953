package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The home menu's (MenuItemAdapter) lazy values: kind 0, the time the menu was first shown (kept in the app's
 * preferences); kind 1, the number of launches still to go before the menu marks new features (0 or less: marked).
 */
public final class MenuItemLazyProvider implements Function0<Object> {
    public final MenuItemAdapter adapter;
    public final int kind;

    public MenuItemLazyProvider(MenuItemAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        android.content.SharedPreferences prefs = AppPrefs.getPrefs(adapter.getContext());
        if (kind == 0) {
            String key = StringDecoder.decode("", "");
            long first = prefs.getLong(key, 0L);
            if (first == 0L) {
                first = System.currentTimeMillis();
                prefs.edit().putLong(key, first).apply();
            }
            return first;
        }
        return prefs.getInt(StringDecoder.decode("", ""), 0);
    }
}
