package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
