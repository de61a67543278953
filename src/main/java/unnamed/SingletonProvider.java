package unnamed;

public final class SingletonProvider implements ValueProvider, LazyValue {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object cachedValue = UNINITIALIZED;

    public SingletonProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider wrapIfNeeded(DelegateProvider delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider(delegate);
    }

    public final Object get() {
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object current = this.cachedValue;
                    if (current == UNINITIALIZED || current == result) {
                        this.cachedValue = result;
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
