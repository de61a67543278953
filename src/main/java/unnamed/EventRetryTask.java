/*
 * Serves two roles, chosen by the constructor. Built with a SchedulerOwner, it schedules a
 * Runnable (kind 0) or a Callable (other kinds) on the owner's executor, wrapped together with the
 * Registry given to schedule. Built with a LogDatabaseHolder, execute() increments the attempt
 * count of a batch of stored events in one transaction and reports and deletes those that reached
 * 16 attempts. It then saves a RetryEvent for the target at the holder's clock time plus delay.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements Schedulable, Executable {
    public final int kind;
    public final Object owner;
    /**
     * Holds the Runnable or Callable for scheduling, or the Iterable of events for execute().
     */
    public final Object items;
    /**
     * Holds the TimeUnit for scheduling or the EventTarget for execute(). Each method casts it, so
     * an instance works only through the method matching its constructor.
     */
    public final Object extra;
    public final long delay;

    public EventRetryTask(SchedulerOwner owner, Object items, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.delay = delay;
        this.extra = unit;
    }

    public EventRetryTask(LogDatabaseHolder holder, Iterable events, EventTarget eventTarget, long delay) {
        this.kind = 2;
        this.owner = holder;
        this.items = events;
        this.extra = eventTarget;
        this.delay = delay;
    }

    @Override  // unnamed.Schedulable
    public final ScheduledFuture schedule(Registry registry) {
        switch(this.kind) {
            case 0: {
                SchedulerOwner schedulerOwner = (SchedulerOwner)this.owner;
                RunnableTask runnableTask = new RunnableTask(schedulerOwner, ((Runnable)this.items), registry, 1);
                long delay = this.delay;
                TimeUnit timeUnit = (TimeUnit)this.extra;
                return schedulerOwner.executor.schedule(runnableTask, delay, timeUnit);
            }
            default: {
                SchedulerOwner schedulerOwner = (SchedulerOwner)this.owner;
                CallableTask callableTask = new CallableTask(schedulerOwner, ((Callable)this.items), registry, 0);
                long delay = this.delay;
                TimeUnit timeUnit = (TimeUnit)this.extra;
                return schedulerOwner.executor.schedule(callableTask, delay, timeUnit);
            }
        }
    }

    @Override  // unnamed.Executable
    public final Object execute() {
        LogDatabaseHolder holder = (LogDatabaseHolder)this.owner;
        LogEventStore eventStore = (LogEventStore)holder.store;
        eventStore.getClass();
        Iterable events = (Iterable)this.items;
        // With no events the database is not touched, but the retry event is still saved below.
        if(events.iterator().hasNext()) {
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + LogEventStore.buildIdList(events);
            SQLiteDatabase database = eventStore.getDatabase();
            // All three statements share one transaction. setTransactionSuccessful is reached only
            // if none throws; otherwise endTransaction rolls back the attempt increments as well.
            database.beginTransaction();
            try {
                database.compileStatement(update).execute();
                // Counts per transport are taken before the delete. An event at 15 attempts
                // becomes 16 after the update, is reported as dropped with MAX_RETRIES_REACHED,
                // then removed.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while(cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                }
                finally {
                    cursor.close();
                }

                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }

        long nextTime = holder.clock.now() + this.delay;
        EventTarget eventTarget = (EventTarget)this.extra;
        eventStore.save(new RetryEvent(nextTime, eventTarget));
        return null;
    }
}
