package unnamed;

/** Argument checks: a parameter that must not be null (its name is a hidden string), and conditions on values. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** The parameter must not be null; the last four arguments give its (hidden) name. */
    public static void verify(Object value, String s1, String k1, String s2, String k2) {
        if (value == null) {
            throw new NullPointerException(Strings.decode(s1, k1) + Strings.decode(s2, k2));
        }
    }

    public static void check(Object value, String s1, String k1, String s2, String k2) {
        verify(value, s1, k1, s2, k2);
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition, String template, long value) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
