/*
 * A dispatcher that routes both normal and yielding dispatches to one TaskScheduler, which also
 * serves as its Executor. scheduler must be set before any dispatch.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends ExecutorBase {

    public TaskScheduler scheduler;

    @Override
    public final void dispatch(TaskContext coroutineContext, Runnable runnable) {
        // The two dispatch paths differ only in the int passed to submit: 6 here and 2 for yield.
        TaskScheduler.submit(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(TaskContext coroutineContext, Runnable runnable) {
        TaskScheduler.submit(this.scheduler, runnable, 2);
    }

    @Override
    public final Executor getExecutor() {
        return this.scheduler;
    }
}
