/*
 * Runs one piece of work in the AsyncTask style. onPreExecute runs on the calling thread, then the
 * FutureTask runs the worker callable on an executor. Its done hook posts the result to the main
 * thread, where onPostExecute or onCancelled is called. status moves from PENDING to RUNNING to
 * FINISHED, and that order means a task can be executed only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's AsyncTask: onPreExecute on the calling (main) thread, doInBackground on an executor (through a
 * BackgroundTask callable), then onPostExecute, or onCancelled after cancel, on the main thread. Runs once.
 */
public abstract class BackgroundTask2 {
    /**
     * Names threads "BackgroundTask #1", "#2" and so on in creation order; the counter is atomic
     * because threads may be created from several threads at once.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "BackgroundTask #" + count.getAndIncrement());
        }
    };
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile AsyncStatus status = AsyncStatus.PENDING;
    public final BackgroundTask worker = new BackgroundTask(this);
    public final FutureTask future = new FutureTask(worker) {
        @Override
        protected void done() {
            // done runs on the worker thread after the work completes or after cancel; get() then
            // returns the result, or throws CancellationException, which leaves a null result for
            // onCancelled.
            Object result = null;
            try {
                result = get();
            } catch (InterruptedException | CancellationException e) {
                result = null;
            } catch (ExecutionException e) {
                // An exception thrown by doInBackground is rethrown as its cause on the worker
                // thread, so neither main-thread callback runs.
                throw new RuntimeException(e.getCause());
            }
            final Object posted = result;
            mainHandler.post(() -> finish(posted));
        }
    };

    public abstract Object doInBackground(Object[] params);

    public void onPreExecute() {
    }

    public void onPostExecute(Object result) {
    }

    public void onCancelled(Object result) {
        onCancelled();
    }

    public void onCancelled() {
    }

    public void onProgressUpdate(Object[] values) {
    }

    /** From doInBackground: onProgressUpdate gets the values on the main thread. */
    public final void publishProgress(Object... values) {
        // Values published after cancel are dropped, but a post that is already queued still
        // reaches onProgressUpdate.
        if (!isCancelled()) {
            mainHandler.post(() -> onProgressUpdate(values));
        }
    }

    public final BackgroundTask2 execute(Object... params) {
        return executeOnExecutor(TaskExecutor.executor, params);
    }

    public final BackgroundTask2 executeOnExecutor(Executor executor, Object... params) {
        // Because status has left PENDING, a second execute throws instead of running the work
        // again.
        if (status != AsyncStatus.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = AsyncStatus.RUNNING;
        // onPreExecute finishes on the caller's thread before the work is queued, so it always
        // completes before doInBackground starts.
        onPreExecute();
        // The parameters are stored on the worker before submission, so doInBackground sees them.
        worker.argument = params;
        executor.execute(future);
        return this;
    }

    public final boolean cancel(boolean mayInterrupt) {
        return future.cancel(mayInterrupt);
    }

    /** The task's name in log lines. */
    public String taskName;

    /** executeOnExecutor under the name the editor's callers use (ImageEditPresenter, PhotoSaveManager). */
    public final BackgroundTask2 executeOn(Executor executor, Object... params) {
        return executeOnExecutor(executor, params);
    }

    /** Cancels the task, interrupting it if it is running. */
    public final void cancel() {
        cancel(true);
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    final void finish(Object result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        // FINISHED is set only after the callback returns.
        status = AsyncStatus.FINISHED;
    }
}
