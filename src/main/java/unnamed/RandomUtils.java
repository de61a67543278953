package unnamed;

import kotlin.random.Random;

// Random numbers for the AI jobs' progress bars.
public final class RandomUtils {
    private RandomUtils() {
    }

    // A random int from `from` (inclusive) to `until` (exclusive).
    public static int randomBetween(int from, int until) {
        return Random.Default.nextInt(from, until);
    }

    public static int nextInt(int from, int until) {
        return randomBetween(from, until);
    }
}
