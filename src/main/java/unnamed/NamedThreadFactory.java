/*
 * Thread factory whose naming and counter are chosen by a mode number fixed at construction. Mode
 * 1 names threads with an arch_disk_io_ prefix counting from 0. Mode 0 uses a prefix from
 * StringCodec counting from 1. The AtomicLong constructor selects mode 2, which wraps each task in
 * RunnableWrapper and builds the thread with the platform default factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * This is an AtomicInteger when the int constructor is used and the given AtomicLong
     * otherwise; newThread casts it according to type.
     */
    public final Number counter;

    public final int type;

    public NamedThreadFactory(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.counter = new AtomicInteger(0);
                return;
            default:
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    /**
     * The AtomicLong is used as given, so factories built from the same counter share one
     * numbering sequence.
     */
    public NamedThreadFactory(AtomicLong atomic) {
        this.type = 2;
        this.counter = atomic;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                // getAndIncrement returns the value from before the increment, so the first thread
                // in mode 0 gets suffix 1.
                return new Thread(runnable, StringCodec.decode("", "") + ((AtomicInteger) this.counter).getAndIncrement());
            case 1:
                Thread thread1 = new Thread(runnable);
                // This counter starts at 0, so the names run arch_disk_io_0, arch_disk_io_1, and
                // so on.
                thread1.setName("arch_disk_io_" + ((AtomicInteger) this.counter).getAndIncrement());
                return thread1;
            default:
                Thread thread = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
                thread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) this.counter).getAndIncrement());
                return thread;
        }
    }
}
