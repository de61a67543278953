package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }

    /** Throws when a parameter that must not be null is null. */
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
