/*
 * Adapts a plain Executor to the TaskScheduler interface and returns a TaskHandle for every
 * runnable submitted or scheduled. ExecutorService and ScheduledExecutorService executors attach
 * their futures to a CancellableTask. Other executors use direct wrappers, and scheduling on them
 * goes through the shared fallback scheduler.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorTaskScheduler extends TaskScheduler {

    /**
     * Shared scheduler that schedule uses when the executor cannot schedule by itself.
     */
    public static final TaskScheduler fallback = LazyHolder.lazyOne;
    public final Executor executor;

    public ExecutorTaskScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override // unnamed.TaskScheduler
    public final TaskWorker createWorker() {
        return new ExecutorWorker(this.executor);
    }

    @Override // unnamed.TaskScheduler
    public final TaskHandle submit(Runnable runnable) {
        Executor executor = this.executor;
        try {
            // Only an ExecutorService returns a future, so only this path gives a handle backed by
            // one.
            if (executor instanceof ExecutorService) {
                CancellableTask cancellableTask = new CancellableTask(runnable);
                cancellableTask.setFuture(((ExecutorService) executor).submit(cancellableTask));
                return cancellableTask;
            }
            DirectRunnable directRunnable = new DirectRunnable(runnable);
            executor.execute(directRunnable);
            return directRunnable;
        } catch (RejectedExecutionException e) {
            CommonUtils2.reportError(e);
            return EmptyTaskHandle.INSTANCE;
        }
    }

    @Override // unnamed.TaskScheduler
    public final TaskHandle schedule(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        Executor executor = this.executor;
        if (!(executor instanceof ScheduledExecutorService)) {
            DisposableRunnable disposableRunnable = new DisposableRunnable(runnable);
            // The fallback schedules the ActionRunnable and its handle is stored in the wrapper's
            // upstream slot; the wrapper itself goes back to the caller.
            ActionRunnable actionRunnable = new ActionRunnable(8, this, disposableRunnable);
            TaskHandle handle = ExecutorTaskScheduler.fallback.schedule(actionRunnable);
            RecursiveDisposable upstream = disposableRunnable.upstreamDisposable;
            TaskHandles.replace(upstream, handle);
            return disposableRunnable;
        }
        try {
            CancellableTask cancellableTask = new CancellableTask(runnable);
            // A zero delay schedules the task to run at once.
            cancellableTask.setFuture(((ScheduledExecutorService) executor).schedule(cancellableTask, 0L, timeUnit));
            return cancellableTask;
        } catch (RejectedExecutionException e) {
            CommonUtils2.reportError(e);
            return EmptyTaskHandle.INSTANCE;
        }
    }
}
