/*
 * A base for schedulers that run each directly scheduled task on a worker the subclass creates for
 * that task alone.
 */
package unnamed;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static {
        TimeUnit unit = TimeUnit.MINUTES;
        // The drift tolerance is read from a system property in minutes, with 15 when unset.
        long driftTolerance = Long.getLong("rx2.scheduler.drift-tolerance", 15L);
        unit.toNanos(driftTolerance);
    }

    public abstract SchedulerWorker createWorker();

    public DisposableHandle scheduleDirect(Runnable runnable) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        return scheduleNow(runnable);
    }

    public DisposableHandle scheduleNow(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        SchedulerWorker w = createWorker();
        // The task is tied to its worker and returned to the caller as the DisposableHandle.
        WorkerTask task = new WorkerTask(run, w);
        w.schedule(task, unit);
        return task;
    }
}
