/*
 * Runnable wrapper posted to a Handler: run executes the task and, on any throwable, reports it
 * wrapped in an IllegalStateException, then passes it to the current thread's uncaught-exception
 * handler; dispose removes pending posts of this wrapper.
 */
package unnamed;

import android.os.Handler;

public final class ScheduledTask implements Runnable, Subscription {
    public final Handler handler;
    public final Runnable task;

    public ScheduledTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (final Throwable e) {
            IllegalStateException exception = new IllegalStateException("Fatal Exception thrown on Scheduler.", e);
            CommonUtils2.reportError(exception);
            final Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
        }
    }

}
