package unnamed;

/** A background thread for one piece of start-up work. */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task, "WorkerThread");
        setPriority(Thread.NORM_PRIORITY - 1);
    }
}
