/*
 * Wraps a TaggedExtractor so its value is produced once and then returned to every caller, using
 * double-checked locking on the volatile instance field with a sentinel for "not yet computed".
 */
package unnamed;

public final class ScopedProvider implements BaseExtractor {
    /**
     * A sentinel distinct from any value the delegate can return, so a null result is cached like
     * any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile TaggedExtractor delegate;
    public volatile Object instance;

    public static BaseExtractor of(TaggedExtractor extractor) {
        // Already a caching wrapper, so it is returned as is and never wrapped twice.
        if((Object)extractor instanceof ScopedProvider) {
            return extractor;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = ScopedProvider.UNINITIALIZED;
        provider.delegate = extractor;
        return provider;
    }

    @Override  // unnamed.ValueProvider
    public final Object get() {
        Object current = this.instance;
        if(current == ScopedProvider.UNINITIALIZED) {
            // The second read under the lock stops two threads that both saw the sentinel from
            // each calling the delegate.
            synchronized(this) {
                current = this.instance;
                if(current == ScopedProvider.UNINITIALIZED) {
                    current = this.delegate.get();
                    // The lock is reentrant, so if the delegate called get() on this provider,
                    // that inner call has already stored a value; a different result from the
                    // outer call is rejected.
                    Object previous = this.instance;
                    if(previous != ScopedProvider.UNINITIALIZED && previous != current) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + current + ". This is likely due to a circular dependency.");
                    }

                    this.instance = current;
                    // The delegate is released once the value is stored, since it is never called
                    // again.
                    this.delegate = null;
                }
            }
        }

        return current;
    }
}
