package unnamed;

/** The text editing page's (TextEditFragment) log tag and the keys of its saved state. */
public final class SaveKeys {
    public static final String TAG = Strings.decode("", "");
    public static final String KEY_CURRENT_INDEX = Strings.decode("", "");
    public static final String KEY_EDIT_MODE = Strings.decode("", "");
    public static final String KEY_PANEL_OPEN = Strings.decode("", "");

    private SaveKeys() {
    }
}
