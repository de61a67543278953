/*
 * Caches the first result of a wrapped Provider. The first get calls it under a lock, stores the
 * value and swaps the delegate for the UNSET sentinel, so later calls skip the lock.
 */
package unnamed;

public final class MemoizingSupplier implements Provider {

    public static final Sentinel UNSET = new Sentinel(3);

    public final Object lock;

    /**
     * Volatile, so a thread that reads UNSET also sees the value written before it.
     */
    public volatile Provider delegate;

    public Object value;

    public MemoizingSupplier(Provider provider) {
        this.lock = new Object();
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.delegate;
        Sentinel unset = MemoizingSupplier.UNSET;

        if (provider != unset) {
            synchronized (this.lock) {
                // Rechecked under the lock so racing callers compute once; if get throws, the
                // delegate stays and the next call retries.
                if (this.delegate != unset) {
                    Object val = this.delegate.get();
                    this.value = val;
                    this.delegate = unset;
                    return val;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object del = this.delegate;
        Sentinel unset = MemoizingSupplier.UNSET;

        if (del == unset) {
            del = "<supplier that returned " + this.value + ">";
        }

        sb.append(del);
        sb.append(")");
        return sb.toString();
    }
}
