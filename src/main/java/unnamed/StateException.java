/*
 * IllegalStateException subtype with the three usual constructor forms: no detail, a message, or a
 * cause.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    public StateException() {
    }

    public StateException(String msg) {
        super(msg);
    }

    public StateException(Throwable cause) {
        super(cause);
    }
}
