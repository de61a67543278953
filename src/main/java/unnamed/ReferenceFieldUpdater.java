/*
 * Implements TextLayoutCache's field hooks: setNext and setThread assign directly without locking.
 * Each cas method locks the Holder, compares the field to the expected value by reference, writes
 * the new value only on a match and reports whether it wrote. The lock makes compare and write one
 * step with respect to other code that locks the same Holder.
 */
package unnamed;

public final class ReferenceFieldUpdater extends TextLayoutCache {

    @Override
    public final void setNext(Node node, Node value) {
        node.next = value;
    }

    @Override
    public final void setThread(Node node, Thread value) {
        node.thread = value;
    }

    @Override
    public final boolean casSegment(Holder instance, Segment expectedValue, Segment newValue) {
        synchronized (instance) {
            // An equal but distinct object counts as a mismatch, because != compares references.
            if (instance.segment != expectedValue) {
                return false;
            }
            instance.segment = newValue;
            return true;
        }
    }

    @Override
    public final boolean casState(Holder instance, Object expectedValue, Object newValue) {
        synchronized (instance) {
            if (instance.state != expectedValue) {
                return false;
            }
            instance.state = newValue;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(Holder instance, Node expectedValue, Node newValue) {
        synchronized (instance) {
            if (instance.waiters != expectedValue) {
                return false;
            }
            instance.waiters = newValue;
            return true;
        }
    }
}
