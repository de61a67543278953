package unnamed;

/** Outlined StringBuilder steps that finish a toString(). */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendWithSuffix(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
