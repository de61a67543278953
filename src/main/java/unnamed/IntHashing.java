package unnamed;

/** Outlined step of a data class's hashCode() for an int field. */
public final class IntHashing {
    private IntHashing() {
    }

    /** Adds the field's hash to the running hash, then multiplies. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
