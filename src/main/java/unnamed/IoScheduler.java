package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background (I/O) work: a shared thread pool for plain tasks, and RxJava's I/O scheduler. */
public final class IoScheduler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private IoScheduler() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }
}
