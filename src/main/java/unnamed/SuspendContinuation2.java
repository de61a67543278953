/*
 * Continuation that stores the value it is resumed with, sets the sign bit of stateBits, and
 * re-enters CoroutineRunner.runCoroutine with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final CoroutineRunner coroutine;
    public CoroutineRunner savedRunner;
    public PatternHolder result;
    public Object resultValue;
    public int stateBits;

    public SuspendContinuation2(CoroutineRunner coroutineRunner, ContinuationImpl continuation3) {
        super(continuation3);
        this.coroutine = coroutineRunner;
    }

    @Override
    public Object invokeSuspend(Object resultValue) {
        this.resultValue = resultValue;
        // ORing in the sign bit leaves the lower state bits unchanged, and runCoroutine receives
        // this same continuation with the flag set.
        this.stateBits |= Integer.MIN_VALUE;
        return CoroutineRunner.runCoroutine(this.coroutine, this);
    }
}
