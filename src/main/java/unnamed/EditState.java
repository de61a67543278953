package unnamed;

/** Keys of the editor screen's saved instance state. */
public final class EditState {
    public static final String TAG = Strings.decode("", "");
    public static final String KEY_ITEMS_LOADED = Strings.decode("", "");
    public static final String KEY_MULTIPLE_IMAGES = Strings.decode("", "");

    private EditState() {
    }
}
