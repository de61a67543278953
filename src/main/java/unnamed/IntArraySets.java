/*
 * Returns MathUtils.newIntArraySet() with an unchecked cast to a Set of int arrays.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class IntArraySets {
    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        Set<int[]> result = (Set<int[]>) MathUtils.newIntArraySet();
        return result;
    }
}
