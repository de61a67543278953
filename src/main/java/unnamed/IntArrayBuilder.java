/*
 * Collects int values in a growable array and builds a UIntArray holding just the filled prefix.
 * size counts the filled slots and is reported as the position, while values.length is only the
 * capacity, which ensureCapacity raises on request.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] values;
    public int size;

    @Override
    public final Object build() {
        // Copying only the first size slots leaves spare capacity out, and the UIntArray gets a
        // new array rather than values, so later appends to this builder do not show up in a built
        // result.
        int[] array = Arrays.copyOf(this.values, this.size);
        Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");
        return new UIntArray(array);
    }

    @Override
    public final void ensureCapacity(int minRequired) {
        int currentLength = this.values.length;
        if (currentLength < minRequired) {
            // Grows to the larger of double the current length and minRequired: length 10 with
            // minRequired 12 gives 20, with minRequired 25 gives 25. A zero-length array, or a
            // doubling that overflows to a negative value, falls back to minRequired.
            int expanded = currentLength * 2;

            int[] array = Arrays.copyOf(this.values, minRequired < expanded ? expanded : minRequired);
            Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");
            this.values = array;
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
