package unnamed;

/** Runs work on the app's background pool. */
public final class BackgroundRunner {
    private BackgroundRunner() {
    }

    public static void run(Runnable task) {
        TaskExecutor.execute(task);
    }
}
