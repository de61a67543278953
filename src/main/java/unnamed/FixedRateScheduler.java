/*
 * Captures the arguments of a periodic scheduling call so that schedule() can later register them,
 * wrapped with a given tagged delegate, on the scheduler's ScheduledExecutorService. Kind 0
 * repeats at a fixed rate and any other kind with a fixed delay between runs.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateScheduler implements ScheduleAction {
    public final int kind;
    public final DelegatingScheduler executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateScheduler(DelegatingScheduler delegatingScheduler, Runnable runnable, long j, long j2, TimeUnit timeUnit, int i) {
        this.kind = i;
        this.executor = delegatingScheduler;
        this.command = runnable;
        this.initialDelay = j;
        this.period = j2;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(TaggedDelegate taggedDelegate) {
        // Both paths wrap the command in a ScheduledTask with a mode, 0 for fixed rate and 2 for
        // fixed delay; the returned ScheduledFuture can be used to cancel the repetition.
        switch (this.kind) {
            case 0:
                DelegatingScheduler scheduler = this.executor;
                ScheduledTask task = new ScheduledTask(scheduler, this.command, taggedDelegate, 0);
                long j2 = this.period;
                TimeUnit timeUnit = this.unit;
                return scheduler.scheduledExecutor.scheduleAtFixedRate(task, this.initialDelay, j2, timeUnit);
            default:
                DelegatingScheduler scheduler2 = this.executor;
                ScheduledTask task2 = new ScheduledTask(scheduler2, this.command, taggedDelegate, 2);
                long j4 = this.period;
                TimeUnit timeUnit2 = this.unit;
                return scheduler2.scheduledExecutor.scheduleWithFixedDelay(task2, this.initialDelay, j4, timeUnit2);
        }
    }
}
