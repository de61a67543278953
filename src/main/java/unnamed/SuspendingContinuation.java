package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final AppHolder body;

    public SuspendingContinuation(AppHolder body, BaseContinuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, null, this);
    }
}
