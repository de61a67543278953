package unnamed;

/** The null check of a constructor argument (kotlin's parameter check, the names passed in their hidden form). */
public final class ParamGuard {
    private ParamGuard() {
    }

    public static void requireNotNull(Object value, String name, String nameKey, String message, String messageKey) {
        if (value == null) {
            throw new NullPointerException(Strings.decode(message, messageKey) + " " + Strings.decode(name, nameKey));
        }
    }
}
