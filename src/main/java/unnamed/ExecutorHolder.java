package unnamed;

import java.util.concurrent.Executor;

/** The app's shared background executor (the pool of TaskExecutor), under the names its callers use. */
public final class ExecutorHolder {
    public static final Executor EXECUTOR = TaskExecutor.executor;
    public static final Executor executor = EXECUTOR;

    private ExecutorHolder() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
