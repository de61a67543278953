/*
 * Error that marks an unimplemented operation; the int constructor uses a fixed message.
 */
package unnamed;

public final class OperationNotImplementedError extends Error {
    public OperationNotImplementedError(int unused) {
        super("An operation is not implemented.");
    }
    public OperationNotImplementedError(String message) {
        super(message);
    }
}
