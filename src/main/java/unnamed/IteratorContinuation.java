/*
 * Holds the suspended state of Matrices.iterateAll: the resume value, an iterator, a serializable
 * value and the state label.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Object result;
    public Iterator iterator;
    public Serializable serializable;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume before the same continuation re-enters
        // iterateAll.
        this.label |= Integer.MIN_VALUE;
        return Matrices.iterateAll(null, null, this);
    }
}
