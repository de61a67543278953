/*
 * Continuation that, when resumed, stores the resumed value and re-enters StateMachine.execute
 * with itself, so the state machine continues from the fields saved on this object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer extends ContinuationImpl {
    public StateMachine owner;
    public TaskHandle delegate;
    public boolean started;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public CoroutineResumer(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering execute, so execute sees a negative
        // label after every resume.
        this.label |= Integer.MIN_VALUE;

        return stateMachine.execute(false, this);
    }
}
