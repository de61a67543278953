package unnamed;

/** Preference keys kept as hidden strings. */
public final class KeyStrings {
    private KeyStrings() {
    }

    /** The key for the hidden string (nothing is decoded: see Strings). */
    public static String combine(String encoded, String key) {
        return Strings.decode(encoded, key);
    }
}
