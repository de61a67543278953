/*
 * Random ordering of indices with an inverse lookup, from which insertRandom derives a larger
 * ordering. Each result gets its own Random seeded from the source, so results are reproducible
 * from the first seed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    /**
     * Precondition: values must lie in 0..length-1 or the inverse fill throws; a repeated value
     * keeps its last position.
     */
    public final int[] elements;
    public final int[] inverse;
    public final Random random;

    public Permutation() {
        this(new Random());
    }

    public Permutation(int[] elements, Random random) {
        this.elements = elements;
        this.random = random;
        this.inverse = new int[elements.length];
        // inverse maps each element back to its position
        int i = 0;
        while (true) {
            int[] current = this.elements;
            if (i >= current.length) {
                return;
            }
            this.inverse[current[i]] = i;
            i++;
        }
    }

    // Inserts count new indices at random positions; existing indices are shifted up by count.
    public final Permutation insertRandom(int count) {
        int[] positions = new int[count];
        int[] insertedValues = new int[count];
        Random random = this.random;
        int[] current = this.elements;
        int n = 0;
        while (n < count) {
            // Position ranges over 0..length inclusive, so a new index may land before any element
            // or at the end.
            int position = random.nextInt(current.length + 1);
            positions[n] = position;
            // Inside-out shuffle: after the loop insertedValues holds 0..count-1 in random order.
            int swapIndex = random.nextInt(n + 1);
            insertedValues[n] = insertedValues[swapIndex];
            insertedValues[swapIndex] = n;
            n++;
        }
        // Sorting lets the merge take positions in order; equal positions put their values side by
        // side. Example: current [0,1], count 1, position 1 gives [1,0,2].
        Arrays.sort(positions);
        int[] result = new int[current.length + count];
        int insertedIndex = 0;
        int sourceIndex = 0;
        for (int targetIndex = 0; targetIndex < current.length + count; targetIndex++) {
            if (insertedIndex < count && sourceIndex == positions[insertedIndex]) {
                result[targetIndex] = insertedValues[insertedIndex];
                insertedIndex++;
            } else {
                int nextSource = sourceIndex + 1;
                int oldValue = current[sourceIndex];
                result[targetIndex] = oldValue;
                // Negative values are copied unshifted; only non-negative ones move up by count.
                if (oldValue >= 0) {
                    result[targetIndex] = oldValue + count;
                }
                sourceIndex = nextSource;
            }
        }
        return new Permutation(result, new Random(random.nextLong()));
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }
}
