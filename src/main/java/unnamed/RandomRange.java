package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/** Random progress steps of the AI jobs. */
public final class RandomRange {
    private RandomRange() {
    }

    /** A random int from from (inclusive) to until (exclusive). */
    public static int between(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
