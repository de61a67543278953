/*
 * getImpl hands RandomWrapper the Random taken from randomStore on each call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomWrapper {
    public final IndexedThreadLocal randomStore = new IndexedThreadLocal(1);

    @Override
    public Random getImpl() {
        return (Random) this.randomStore.get();
    }
}
