/*
 * Queue disposable that is always empty: poll gives null and isEmpty is true. clear and dispose do
 * nothing, offer throws, and f returns 2.
 */
package unnamed;

public enum EmptyDisposable implements QueueDisposable {
    INSTANCE,
    NEVER
    ;

    @Override
    public final int f() {
        return 2;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }
}
