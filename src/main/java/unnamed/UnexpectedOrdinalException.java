package unnamed;

/**
 * The shrinker's shared exception class, one use per {@code kind}: 6 and 8, a collect() of an endless flow that
 * returned (Kotlin's "this can't happen" after a Nothing-typed call); 4, a fragment class that could not be
 * instantiated (FragmentLoader: message and cause).
 */
public final class UnexpectedOrdinalException extends RuntimeException {
    public final int kind;

    public UnexpectedOrdinalException(int kind) {
        super();
        this.kind = kind;
    }

    public UnexpectedOrdinalException(String message, Throwable cause, int kind) {
        super(message, cause);
        this.kind = kind;
    }
}
