/*
 * Keeps the state of a suspended emitChangedKeys call on a ScopedFlow, so that the call can carry
 * on from where it stopped when the coroutine resumes.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ArrayContinuation extends ContinuationImpl {
    public ScopedFlow flowFunction;
    public int[] indices;
    public Object result;
    public int label;
    public final ScopedFlow delegate;

    public ArrayContinuation(ScopedFlow delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resume, so emitChangedKeys continues from this object's
        // saved label.
        this.label |= 0x80000000;
        return this.delegate.emitChangedKeys(null, this);
    }
}
