/*
 * Starts one fetch attempt for a FetchCoordinator. Under the coordinator's lock it starts a fetch
 * and a prerequisite load. Once both tasks finish, successfully or not, it runs
 * FetchResultContinuation on the coordinator's executor with both tasks, the timeout and the
 * zero-based attempt index.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskRunnable implements Runnable {
    public final FetchCoordinator owner;
    public final int attempt;
    public final long timeoutMillis;

    public ScheduledTaskRunnable(FetchCoordinator owner, int attempt, long timeoutMillis) {
        this.owner = owner;
        this.attempt = attempt;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FetchCoordinator coordinator = this.owner;
        int attempt = this.attempt;
        long timeoutMillis = this.timeoutMillis;
        // Holding the coordinator's monitor serialises this with any other code synchronized on
        // the same coordinator.
        synchronized (coordinator) {
            int attemptIndex = attempt - 1;
            // attempt is one-based and the value passed to fetch counts down: attempt 1 passes 3,
            // attempt 2 passes 2, attempt 3 passes 1.
            Task fetchTask = ((FetchHandler) coordinator.fetchHandler).fetch(3 - attemptIndex);
            Task loadTask = ((PrerequisiteLoader) coordinator.prerequisiteLoader).load();
            Tasks.whenAllComplete(fetchTask, loadTask).continueWithTask((ScheduledExecutorService) coordinator.executor,
                    new FetchResultContinuation(coordinator, fetchTask, loadTask, timeoutMillis, attemptIndex));
        }
    }
}
