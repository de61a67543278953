/*
 * Iterates either the elements of a counted collection after dropping its leading count items
 * (mode 0), or any iterator while pairing each element with its zero-based position (mode 1). The
 * constructor used fixes the mode, and hasNext and next switch on it. In mode 0 both methods share
 * the decrementing count, so the skip happens lazily in whichever is called first. Removal is
 * rejected in both modes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ConfigurableIterator implements Iterator, IteratorMarker {
    public final int mode;
    public final Iterator iterator;
    public int count;

    /**
     * Mode 0: the skip count is read from the collection into this iterator's own int, so
     * consuming it never changes the collection's value.
     */
    public ConfigurableIterator(CountedCollection counted) {
        this.mode = 0;
        this.iterator = counted.items.iterator();
        this.count = counted.count;
    }

    /**
     * Mode 1: count stays at its default 0 and serves as the index of the next element.
     */
    public ConfigurableIterator(Iterator iterator) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                while (true) {
                    int i = this.count;
                    Iterator iterator = this.iterator;
                    // Skipping stops once count reaches 0 or the source runs out. For example,
                    // count 2 over [a, b, c] drops a and b, then reports true for c.
                    if (i <= 0 || !iterator.hasNext()) {
                        return iterator.hasNext();
                    }
                    iterator.next();
                    this.count--;
                }
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (true) {
                    int i = this.count;
                    Iterator iterator = this.iterator;
                    if (i <= 0 || !iterator.hasNext()) {
                        return iterator.next();
                    }
                    iterator.next();
                    this.count--;
                }
            default:
                // Post-increment, so the first call yields index 0. After Integer.MAX_VALUE
                // elements the counter wraps negative, which the i2 >= 0 check catches.
                int i2 = this.count;
                this.count = i2 + 1;
                if (i2 >= 0) {
                    Object next = this.iterator.next();
                    return new IndexedValue(i2, next);
                }
                ListUtils2.throwIndexOverflow();
                throw null;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
