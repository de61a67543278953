/*
 * Single-slot fusion queue holding at most one value, with its state kept as an int in the
 * inherited atomic base. A value can be taken only while the state is 16; poll and clear move the
 * state to 32, and dispose sets 4.
 */
package unnamed;

public final class FuseableQueue extends AtomicQueueBase {
    public Object value;
    public final ValueObserver queue;

    public FuseableQueue(ValueObserver queue) {
        this.queue = queue;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final void dispose() {
        set(4);
        this.value = null;
    }

    @Override
    public final int requestFusion() {
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() == 16) {
            Object obj = this.value;
            this.value = null;
            lazySet(32);
            return obj;
        }
        return null;
    }
}
