/*
 * A growable list of primitive doubles in which only the first size slots of values hold elements.
 * toArray copies exactly that prefix, and ensureCapacity enlarges the backing array.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DoubleList extends PrimitiveList {
    public int size;
    public double[] values;

    @Override
    public final Object toArray() {
        double[] dArr = this.values;
        int i = this.size;
        Object copyOf = Arrays.copyOf(dArr, i);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int i) {
        double[] dArr = this.values;
        if (dArr.length < i) {
            // Grows to at least double the current length. For example, length 10 asked for 12
            // becomes 20, and asked for 30 becomes 30. A length of 0 doubles to 0, so the
            // requested size wins.
            int length = dArr.length * 2;
            if (i < length) {
                i = length;
            }
            double[] copyOf = Arrays.copyOf(dArr, i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
