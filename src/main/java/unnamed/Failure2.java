/*
 * Wraps a Throwable in an fo subclass whose text is FAILURE followed by the cause's message in
 * parentheses.
 */
package unnamed;

public final class Failure2 extends fo {
    public final Throwable cause;

    public Failure2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
