package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends Continuation3 {
    public Object result;
    public Iterator iterator;
    public Serializable serializable;
    public int label;

    public IteratorContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Matrices.iterateAll(null, null, this);
    }
}
