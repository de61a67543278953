/*
 * Listener that, on each change of a work record, wraps the schedulers, that record, the processor
 * and the database into a DispatchTask3 and hands it to the executor rather than running it inside
 * the callback.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSchedulerCallback implements ResultListener3 {
    public final TaskExecutor2 executor;
    public final List schedulers;
    public final TaskConfig processor;
    public final WorkDatabase database;

    public WorkSchedulerCallback(TaskExecutor2 taskExecutor2, List list, TaskConfig taskConfig, WorkDatabase workDatabase) {
        this.executor = taskExecutor2;
        this.schedulers = list;
        this.processor = taskConfig;
        this.database = workDatabase;
    }

    @Override
    public final void onChanged(WorkRecord workRecord, boolean needsReschedule) {
        DispatchTask3 runnable = new DispatchTask3(this.schedulers, workRecord, this.processor, this.database, 14);
        this.executor.execute(runnable);
    }
}
