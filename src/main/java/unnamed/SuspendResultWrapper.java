/*
 * Kotlin continuation for DeferredCollector.collect: invokeSuspend records the resumed value, sets
 * the top bit of label and re-enters collect with a null first argument and itself as the
 * continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultWrapper extends ContinuationImpl {
    public CallerScope caller;
    public Object savedState;
    public Object result;
    public int label;
    public final DeferredCollector owner;

    public SuspendResultWrapper(DeferredCollector owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
