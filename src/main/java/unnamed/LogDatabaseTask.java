/*
 * One task type that serves several callback roles over a log event database, with the variant
 * choosing which job execute runs on the payload. Variant 0 reads dropped-event counts. Variant 1
 * records events older than the retention window as dropped and then deletes them. Variant 2
 * clears the dropped counts and stamps the upload time, and any other variant dispatches queried
 * events. Each database job runs in its own transaction with endTransaction in finally, so an
 * exception rolls the work back. onScheduled and then ignore the variant and treat the payload as
 * a scheduler config and a latch.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class LogDatabaseTask implements Executable, DelayedCallback, Continuation {
    public final int variant;
    public final Object payload;

    public LogDatabaseTask(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override // unnamed.Executable
    public Object execute() {
        Object obj = this.payload;
        switch (this.variant) {
            case 0: {
                ManagedCloseable managedCloseable = (ManagedCloseable) obj;
                LogEventStore logEventStore = (LogEventStore) managedCloseable;
                logEventStore.getClass();
                int count = DroppedEventCounts.count;
                AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(4, false);
                appLifecycleObserver.logSource = null;
                appLifecycleObserver.reasons = new ArrayList();
                appLifecycleObserver.dropped = null;
                appLifecycleObserver.note = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = logEventStore.openDatabase();
                database.beginTransaction();
                DroppedEventCounts readDroppedEventCounts;
                try {
                    // Rows from log_event_dropped are fed to a ProxyHandler that fills the map and
                    // the builder; what readRows returns becomes the result.
                    readDroppedEventCounts = (DroppedEventCounts) LogEventStore.readRows(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ProxyHandler(logEventStore, hashMap, appLifecycleObserver, 19));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return readDroppedEventCounts;
            }
            case 1: {
                EventCleanupStore cleanupStore = (EventCleanupStore) obj;
                LogEventStore logEventStore = (LogEventStore) cleanupStore;
                // This is a cutoff, not the current time: with now 100000 and retentionMs 60000,
                // events stamped below 40000 go, and one stamped exactly 40000 stays because both
                // statements use a strict less-than.
                long now = logEventStore.clock.now() - logEventStore.config.retentionMs;
                SQLiteDatabase database = logEventStore.openDatabase();
                database.beginTransaction();
                int deleteEventsBeforeTimestamp;
                try {
                    String[] selectionArgs = {String.valueOf(now)};
                    // Counts are taken per transport before the delete and inside the same
                    // transaction, so the recorded MESSAGE_TOO_OLD drops match the rows removed.
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        while (rawQuery.moveToNext()) {
                            int eventCount = rawQuery.getInt(0);
                            String transportName = rawQuery.getString(1);
                            logEventStore.recordDropped(eventCount, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        rawQuery.close();
                    }
                    deleteEventsBeforeTimestamp = database.delete("events", "timestamp_ms < ?", selectionArgs);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns how many rows were deleted, which is 0 when none were old enough.
                return Integer.valueOf(deleteEventsBeforeTimestamp);
            }
            case 2: {
                LogDatabaseHolder logDatabaseHolder = (LogDatabaseHolder) obj;
                LogEventStore logEventStore = (LogEventStore) logDatabaseHolder.store;
                SQLiteDatabase database = logEventStore.openDatabase();
                database.beginTransaction();
                try {
                    // Both statements share one transaction, so the counts are cleared only
                    // together with the new timestamp.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.clock.now()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                UploadTask task = (UploadTask) obj;
                // Each event returned by the query goes through the task's dispatcher with the
                // same arguments.
                for (LogEvent event : (Iterable<LogEvent>) ((LogEventStore) task.store).queryEvents(new EventQuery(15))) {
                    task.dispatcher.dispatch(event, 1, false);
                }
                return null;
            }
        }
    }

    @Override // unnamed.DelayedCallback
    public void onScheduled(long time, ByteScratchBuffer byteScratchBuffer) {
        CacheDirProvider.schedule(time, byteScratchBuffer, ((SchedulerConfig) this.payload).config);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((CountDownLatch) this.payload).countDown();
        return null;
    }
}
