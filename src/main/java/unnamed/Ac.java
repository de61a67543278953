package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class Ac {
    private Ac() {
    }

    public static String j(String encoded, String key) {
        return encoded;
    }
}
