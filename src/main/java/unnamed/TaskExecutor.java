package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background executors: a pool for short tasks and a single thread for ordered background work. */
public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Executor instance = executor;
    public static final ExecutorService background = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
