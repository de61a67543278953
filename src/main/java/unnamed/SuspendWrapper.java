package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public Object lastResult;
    public int labelState;
    public final CoroutineStep outerContinuation;

    public SuspendWrapper(CoroutineStep step, Continuation2 completion) {
        super(completion);
        this.outerContinuation = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        labelState |= Integer.MIN_VALUE;
        return outerContinuation.resume(null, this);
    }
}
