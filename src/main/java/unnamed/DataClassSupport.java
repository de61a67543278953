package unnamed;

/** Outlined steps of a data class's hashCode() and toString() for float fields. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds the field's hash to the running hash, then multiplies. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends the field's value and the text that follows it. */
    public static void appendFloat(float value, String before, String after, StringBuilder builder) {
        builder.append(value);
        builder.append(before);
        builder.append(after);
    }
}
