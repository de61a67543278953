package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
