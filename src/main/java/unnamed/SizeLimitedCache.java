package unnamed;

/**
 * Cache subclass whose capacity is set in the constructor. d reports each value's size, and e
 * passes a removed value to the listener.
 */
public final class SizeLimitedCache extends py {

    public tL listener;


    @Override
    public final int d(Object value) {
        KB0 kb0 = (KB0) value;
        if (null == kb0) {
            // A null value counts as size 1 instead of asking it for its size.
            return 1;
        }
        return kb0.b();
    }

    @Override
    public final void e(Object key, Object oldValue) {

        pc0 cacheKey = (pc0) key;

        KB0 kb0 = (KB0) oldValue;

        tL listener = this.listener;

        // The listener is told only when both it and the old value are non-null; the value is
        // passed with true.
        if (listener != null && null != kb0) {
            listener.e.s(kb0, true);
        }

    }

    public SizeLimitedCache(long size) {
        super(size);
    }
}
