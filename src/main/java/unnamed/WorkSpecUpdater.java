/*
 * Holds a TaskScheduler, an AppLifecycleObserver and the value of workDatabase.B(); the static
 * block passes the "WMFgUpdater" tag to LogTags.withPrefix.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecUpdater {
    public final TaskScheduler scheduler;
    public final AppLifecycleObserver workSpecDao;
    public final QueryHolder workDao;

    static {
        LogTags.withPrefix("WMFgUpdater");
    }

    public WorkSpecUpdater(WorkDatabase workDatabase, TaskScheduler taskScheduler, AppLifecycleObserver appLifecycleObserver) {
        this.scheduler = taskScheduler;
        this.workSpecDao = appLifecycleObserver;
        this.workDao = workDatabase.B();
    }
}
