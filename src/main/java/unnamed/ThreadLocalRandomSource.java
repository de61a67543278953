/*
 * Backs Kotlin's platform random with the current thread's ThreadLocalRandom, fetched on every
 * call rather than stored, so each thread uses its own generator.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public final int nextInt(int from, int until) {
        // from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
