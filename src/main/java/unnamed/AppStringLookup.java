package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class AppStringLookup {
    private AppStringLookup() {
    }

    public static String translate(String encoded, String key) {
        return encoded;
    }
}
