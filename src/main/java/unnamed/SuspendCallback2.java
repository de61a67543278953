/*
 * Continuation that, when resumed, stores the result, sets the top bit of stateFlags and re-enters
 * body.intercept with itself so the suspended call continues.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallback2 extends ContinuationImpl {
    public Object result;
    public final SuspendCallWrapper body;
    public int stateFlags;
    public CoroutineStep frame;

    public SuspendCallback2(SuspendCallWrapper body, Continuation continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= 0x80000000;
        return this.body.intercept(null, this);
    }
}
