package unnamed;

/** Appends a float between two texts (an outlined string-building step). */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    public static void appendFloat(float value, String before, String after, StringBuilder builder) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }
}
