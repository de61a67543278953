/*
 * Passes work specs from the work database to a list of schedulers. Within one transaction it
 * stamps the current time on running work and on the eligible list fetched with queueCapacity,
 * then reads all eligible work. After the commit, limit-aware schedulers get the eligible list
 * with running work appended, and the others get the full eligible list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = Logger3.createTag("Schedulers");

    /**
     * One timestamp is shared by every spec in the list, and an empty list does nothing;
     * utils.getClass() throws if utils is null.
     */
    public static void recordScheduleTime(QueryHolder query, TabIndicatorUtils utils, ArrayList workSpecs) {
        int size = workSpecs.size();
        if (size > 0) {
            utils.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator iterator = workSpecs.iterator();
            while (iterator.hasNext()) {
                query.setLastScheduleTime(currentTimeMillis, ((WorkSpecItem) iterator.next()).id);
            }
        }
    }

    public static void scheduleWorkers(TaskConfig configuration, WorkDatabase workDatabase, List schedulers) {
        // A null or empty scheduler list returns before any transaction starts.
        if (schedulers != null && schedulers.size() != 0) {
            QueryHolder queryHolder = workDatabase.workSpecDao();
            // Reads and timestamp writes share one transaction. endTransaction in finally rolls it
            // back if setTransactionSuccessful was not reached, and the exception still
            // propagates.
            workDatabase.beginTransaction();
            ArrayList arrayList;
            ArrayList arrayList2;
            try {
                ArrayList runningWork = queryHolder.getRunningWork();
                recordScheduleTime(queryHolder, configuration.memoryCache, runningWork);
                arrayList = queryHolder.getEligibleWork(configuration.queueCapacity);
                recordScheduleTime(queryHolder, configuration.memoryCache, arrayList);
                // Running work is appended after the stamped eligible work, so limit-aware
                // schedulers see both.
                arrayList.addAll(runningWork);
                arrayList2 = queryHolder.getAllEligibleWork();
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // Limit-aware schedulers get the limited list, the others get all eligible work
            if (arrayList.size() > 0) {
                WorkSpecItem[] workSpecArray = (WorkSpecItem[]) arrayList.toArray(new WorkSpecItem[arrayList.size()]);
                Iterator iterator = schedulers.iterator();
                while (iterator.hasNext()) {
                    WorkScheduler scheduler = (WorkScheduler) iterator.next();
                    if (scheduler.isLimitAware()) {
                        scheduler.schedule(workSpecArray);
                    }
                }
            }
            // Each group is skipped when its list is empty, so no scheduler receives an empty
            // array.
            if (arrayList2.size() > 0) {
                WorkSpecItem[] workSpecArray2 = (WorkSpecItem[]) arrayList2.toArray(new WorkSpecItem[arrayList2.size()]);
                Iterator iterator2 = schedulers.iterator();
                while (iterator2.hasNext()) {
                    WorkScheduler scheduler2 = (WorkScheduler) iterator2.next();
                    if (!scheduler2.isLimitAware()) {
                        scheduler2.schedule(workSpecArray2);
                    }
                }
            }
        }
    }
}
