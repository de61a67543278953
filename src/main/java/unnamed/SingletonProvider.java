/*
 * Memoizing wrapper around a BaseExtractor. get uses double-checked locking on volatile fields to
 * call the delegate under the lock, cache its result and then drop the delegate. wrapIfNeeded
 * returns an existing SingletonProvider as is, so a provider is never wrapped twice.
 */
package unnamed;

public final class SingletonProvider implements BaseExtractor, LazyValue {
    public static final Object UNINITIALIZED = new Object();
    public volatile BaseExtractor delegate;
    /**
     * The private sentinel marks "not computed yet", so null can be cached as a real result.
     */
    public volatile Object cachedValue = UNINITIALIZED;

    public SingletonProvider(BaseExtractor delegate) {
        this.delegate = delegate;
    }

    public static BaseExtractor wrapIfNeeded(BaseExtractor delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider(delegate);
    }

    public final Object get() {
        // The fast path reads the volatile field without locking; the lock is taken only while the
        // value is still uncomputed.
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The field is read again after the delegate returns, to catch a re-entrant
                    // call on the same thread that already stored a value. The same result is
                    // accepted, and a different one throws.
                    Object current = this.cachedValue;
                    if (current == UNINITIALIZED || current == result) {
                        this.cachedValue = result;
                        // The delegate is cleared once the value is cached, and later calls return
                        // before they would touch it.
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: " + current + " & " + result + ". "
                                        + "This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
