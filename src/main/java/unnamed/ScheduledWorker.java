/*
 * Submits runnables to a ScheduledExecutorService and tracks each pending task in a shared
 * DisposableSet, so disposing the worker also disposes the tasks still in that set. Once disposed,
 * schedule returns EmptyHandle without submitting anything.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs scheduled tasks on a {@link ScheduledExecutorService} until disposed.
 */
public final class ScheduledWorker extends WorkerBase {
    public final ScheduledExecutorService executor;
    public final DisposableSet disposables;
    public volatile boolean disposed;

    public ScheduledWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.disposables = new DisposableSet(0);
    }

    @Override
    public final void dispose() {
        // The flag makes repeated dispose calls do nothing after the first.
        if (!this.disposed) {
            this.disposed = true;
            this.disposables.dispose();
        }
    }

    @Override
    public final Subscription schedule(Runnable runnable, TimeUnit unit) {
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        if (this.disposed) {
            return EmptyHandle.INSTANCE;
        } else {
            ScheduledTask task = new ScheduledTask(runnable, this.disposables);
            // The task is added to the set before it is submitted, so it is already tracked by the
            // time it can run.
            this.disposables.add(task);

            try {
                task.setFuture(this.executor.submit((Callable) task));
                return task;
            } catch (RejectedExecutionException e) {
                this.dispose();
                CommonUtils2.reportError(e);
                return EmptyHandle.INSTANCE;
            }
        }
    }
}
