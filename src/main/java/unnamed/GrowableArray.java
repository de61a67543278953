/*
 * Index-addressed object store backed by an AtomicReferenceArray. Reads past the end return null;
 * writes past the end copy into a larger array. The volatile field publishes the replacement array
 * to readers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> current = this.array;
        if (i < current.length()) {
            return current.get(i);
        }
        return null;
    }

    /**
     * Example: on length 4, set(9) allocates max(10, 8) = 10 slots, while set(5) allocates max(6,
     * 8) = 8.
     */
    public final void set(int i, Object element) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (i < length) {
            current.set(i, element);
            return;
        }
        // Grow to at least double the size so the index fits.
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(Math.max(i + 1, length * 2));
        for (int i2 = 0; i2 < length; i2++) {
            grown.set(i2, current.get(i2));
        }
        grown.set(i, element);
        this.array = grown;
    }
}
