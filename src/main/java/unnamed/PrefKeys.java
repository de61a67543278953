package unnamed;

/** Keys of the app's preferences. */
public final class PrefKeys {
    private PrefKeys() {
    }

    /** Whether the result (save) screen was already shown once in this install. */
    public static String saveScreenKey() {
        return Strings.decode("", "");
    }
}
