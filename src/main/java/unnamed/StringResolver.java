package unnamed;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String encoded, String key) {
        return encoded;
    }
}
