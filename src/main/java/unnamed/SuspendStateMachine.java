/*
 * Holds the saved state of a CoroutineStep.resume call; on resumption it stores the result, flags
 * the state and calls resume again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object extra;
    public Object result;
    public int state;
    public StepState stepState;
    public final CoroutineStep this$0;

    public SuspendStateMachine(CoroutineStep coroutineStep, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutineStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so state 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
