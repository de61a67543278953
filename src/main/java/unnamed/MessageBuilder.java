package unnamed;

/** Builds short log and error texts from a hidden prefix (Strings.decode, which decodes nothing) and values. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** prefix + value. */
    public static String build(String a, String b, String value, StringBuilder sb) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /** prefix + number. */
    public static String build(String a, String b, StringBuilder sb, int value) {
        return sb.append(Strings.decode(a, b)).append(value).toString();
    }

    /** prefix + value + suffix. */
    public static String append(String a, String b, StringBuilder sb, String value, String suffix) {
        return sb.append(Strings.decode(a, b)).append(value).append(suffix).toString();
    }
}
