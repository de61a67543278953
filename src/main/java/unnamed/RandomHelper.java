package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/** Random whole numbers. */
public final class RandomHelper {
    private RandomHelper() {
    }

    /** A random number from from (included) until until (excluded). */
    public static int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    /** A random number from from to to, both included. */
    public static int nextInRange(int from, int to) {
        return ThreadLocalRandom.current().nextInt(from, to + 1);
    }
}
