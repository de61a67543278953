/*
 * Holds the saved state of a suspending call on ResultFunction and re-enters function2 when
 * resumed.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public ResultFunction function;
    public NextHolder nextHolder;
    public boolean flag;
    public Object result;
    public final ResultFunction function2;
    public int label;

    public ResultContinuation(ResultFunction function, ContinuationImpl continuation) {
        super(continuation);
        this.function2 = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored here so the re-entered call can read it from this object.
        this.result = result;
        // Mark as resumed and re-enter the suspending call
        this.label |= Integer.MIN_VALUE;
        return function2.invoke(null, this);
    }
}
