package unnamed;

public final class SuspendJob extends JobHolder implements ExtendedListener {
    @Override
    public final Object runSuspend(ContinuationHandle continuation) {
        return await(continuation);
    }

    public SuspendJob(boolean canMove) {
        super(canMove);
    }
}
