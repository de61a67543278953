package unnamed;

/** Hidden strings (concat decodes nothing: it gives back the text) and joining texts. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String encoded, String key) {
        return encoded;
    }

    /** The hidden piece (Strings.decode), then the value. */
    public static String concat(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
