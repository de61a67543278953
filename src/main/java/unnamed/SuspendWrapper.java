/*
 * Continuation handed to CoroutineStep.resume; it records each result and calls resume again with
 * itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {
    public Object lastResult;
    public int labelState;
    public final CoroutineStep outerContinuation;

    public SuspendWrapper(CoroutineStep step, Continuation completion) {
        super(completion);
        this.outerContinuation = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of labelState
        // unchanged.
        labelState |= Integer.MIN_VALUE;
        return outerContinuation.resume(null, this);
    }
}
