/*
 * Holds the state of a suspended withTryLock call on a CoroutineGate. Resuming stores the result,
 * sets label's sign bit to mark a resumption rather than a fresh call, then re-enters withTryLock
 * with this continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoadContinuation extends ContinuationImpl {
    public Deferred2 deferredResult;
    public boolean completed;
    public Object result;
    public int label;
    public final CoroutineGate suspendFunction;

    public SuspendLoadContinuation(CoroutineGate coroutineGate, ContinuationImpl continuation) {
        super(continuation);
        this.suspendFunction = coroutineGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.withTryLock(null, this);
    }
}
