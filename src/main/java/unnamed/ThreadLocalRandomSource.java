package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        kw0.j(current, "current(...)");
        return current;
    }

    @Override
    public final int nextInt2(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
