package unnamed;

/** The completer was dropped before it completed its future (androidx FutureGarbageCollectedException). */
public final class FutureException extends Throwable {
    public FutureException(String message, int kind) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
