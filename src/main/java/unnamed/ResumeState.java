package unnamed;

public final class ResumeState extends Continuation3 {
    public OwnerScope owner;
    public DelegateTarget delegate;
    public Object result;
    public int label;

    public ResumeState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, this);
    }
}
