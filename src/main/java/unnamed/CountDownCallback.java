/*
 * Function1 callback that counts the shared latch down once, resets the shared counter to zero and
 * returns Unit, whatever its type value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountDownCallback implements Function1 {
    /**
     * type only picks a switch branch, and every branch does the same thing.
     */
    public final int type;
    public final CountDownLatch latch;
    public final AtomicInteger counter;

    public CountDownCallback(CountDownLatch countDownLatch, AtomicInteger atomicInteger, int type) {
        this.type = type;
        this.latch = countDownLatch;
        this.counter = atomicInteger;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // The cast runs before anything else, so a non-Bitmap, non-null argument throws
        // ClassCastException and the latch is not counted down.
        Bitmap bitmap = (Bitmap) obj;
        CountDownLatch countDownLatch = this.latch;
        AtomicInteger atomicInteger = this.counter;
        switch (i) {
            case 0:
                // The latch is released before the counter is reset. A thread waiting on the latch
                // could therefore wake before the reset happens.
                countDownLatch.countDown();
                atomicInteger.set(0);
                return Unit.INSTANCE;
            case 1:
                countDownLatch.countDown();
                atomicInteger.set(0);
                return Unit.INSTANCE;
            case 2:
                countDownLatch.countDown();
                atomicInteger.set(0);
                return Unit.INSTANCE;
            case 3:
                countDownLatch.countDown();
                atomicInteger.set(0);
                return Unit.INSTANCE;
            default:
                countDownLatch.countDown();
                atomicInteger.set(0);
                return Unit.INSTANCE;
        }
    }
}
