/*
 * An exception built on BaseException, carrying a message and optionally a cause.
 */
package unnamed;

public final class ProcessException extends BaseException {
    public ProcessException(final String message) {
        super(message);
    }

    public ProcessException(final String message, final Throwable t) {
        super(message, t);
    }
}
