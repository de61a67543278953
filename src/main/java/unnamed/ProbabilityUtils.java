package unnamed;

import java.util.Random;

/** Random draws for features shown to a share of users. */
public final class ProbabilityUtils {
    private static final Random random = new Random();

    private ProbabilityUtils() {
    }

    /** True with the chance rate out of total (rate 30, total 100: 30 %). */
    public static boolean hit(long total, long rate) {
        if (total <= 0L || rate <= 0L) {
            return false;
        }
        return (long) random.nextInt((int) Math.min(total, Integer.MAX_VALUE)) < rate;
    }
}
