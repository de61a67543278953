package unnamed;

/** Runs work on the app's background pool. */
public final class BackgroundRunner {
    private BackgroundRunner() {
    }

    public static void run(Runnable task) {
        TaskExecutor.execute(task);
    }

    /** Runs the task on the coroutine IO dispatcher (for disk and network work). */
    public static void runOnIoDispatcher(Runnable task) {
        kotlinx.coroutines.Dispatchers.getIO().dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
    }
}
