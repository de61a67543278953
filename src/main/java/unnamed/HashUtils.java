package unnamed;

/** Steps of a generated hashCode(): add a field's hash to the running hash, then multiply. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashCombineString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
