/*
 * Wraps a Runnable as a SchedulerTask that carries a time and a blocking flag; run simply
 * delegates to the wrapped runnable.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // The label looks like Task[SimpleName@hash, submissionTime, Blocking], and the hash comes
        // from Matrices.identityHash on the runnable.
        StringBuilder builder = new StringBuilder();
        StringBuilder appender = builder.append("Task[");
        Runnable runnable = this.task;
        appender.append(runnable.getClass().getSimpleName());
        appender.append('@');
        appender.append(Matrices.identityHash(runnable));
        appender.append(", ");
        appender.append(submissionTime);
        appender.append(", ");
        appender.append((this.blocking ? "Blocking" : "Non-blocking"));
        appender.append(']');
        return builder.toString();
    }
}
