/*
 * Base for an event loop that runs queued DispatchedTask objects, one per call to processNextTask,
 * and shuts down once its packed use count drains. Tasks added by enqueueTask with addLast are
 * taken with removeFirst. Subclasses supply the thread, the next wake-up time and the shutdown
 * action.
 */
package unnamed;

public abstract class EventLoopDispatcher extends CoroutineDispatcher {
    public long refCount;
    public boolean shutdownRequested;
    public ContextHolder taskQueue;

    public static final int defaultFlags = 0;

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // Parallelism 1 is checked and this loop is returned, whatever parallelism the caller
        // asked for.
        DescriptorKind.checkParallelism(1);
        return this;
    }

    public abstract long getNextTimeNanos();

    public abstract Thread getThread();

    public final void release(boolean z) {
        // A true flag weighs 2^32 and false weighs 1. Acquire(true) then acquire(false) gives
        // 4294967297; release(false) leaves 4294967296; release(true) reaches 0 and calls
        // shutdown, because the false acquire set shutdownRequested.
        long j = this.refCount - (z ? 4294967296L : 1L);
        this.refCount = j;
        if (j <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void acquire(boolean z) {
        this.refCount = (z ? 4294967296L : 1L) + this.refCount;
        if (z) {
            return;
        }
        this.shutdownRequested = true;
    }

    public final boolean processNextTask() {
        DispatchedTask dispatchedTask;
        ContextHolder contextHolder = this.taskQueue;
        // The queue is created on first enqueue, so null means nothing was ever queued.
        if (contextHolder == null) {
            return false;
        }
        if (contextHolder.isEmpty()) {
            dispatchedTask = null;
        } else {
            dispatchedTask = (DispatchedTask) contextHolder.removeFirst();
        }
        if (dispatchedTask == null) {
            return false;
        }
        // The task runs on the calling thread before this returns true.
        dispatchedTask.run();
        return true;
    }

    public void scheduleDelayed(long j, DelayedTask task) {
        // Delayed work goes to the shared DelayScheduler rather than to this loop's queue.
        DelayScheduler.INSTANCE.schedule(j, task);
    }

    public abstract void shutdown();

    public final void enqueueTask(DispatchedTask dispatchedTask) {
        ContextHolder contextHolder = this.taskQueue;
        if (contextHolder == null) {
            contextHolder = new ContextHolder();
            this.taskQueue = contextHolder;
        }
        contextHolder.addLast(dispatchedTask);
    }
}
