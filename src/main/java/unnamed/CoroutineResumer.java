package unnamed;

public final class CoroutineResumer extends Continuation3 {
    public StateMachine owner;
    public TaskHandle delegate;
    public boolean started;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public CoroutineResumer(StateMachine stateMachine, Continuation3 continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return stateMachine.execute(false, this);
    }
}
