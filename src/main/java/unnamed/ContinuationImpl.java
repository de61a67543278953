/*
 * Holds the resume state of a suspend call on SuspendState. When the coroutine machinery resumes
 * it, it stores the result and re-enters SuspendState.execute with itself as the continuation.
 */
package unnamed;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Step of the suspend state machine; invokeSuspend sets its sign bit on every resume.
     */
    public int label;
    public final SuspendState state;

    public ContinuationImpl(SuspendState state, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend body
        this.label |= Integer.MIN_VALUE;
        return SuspendState.execute(this.state, null, this);
    }
}
