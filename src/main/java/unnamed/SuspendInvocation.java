/*
 * Continuation that holds the suspended locals of StateFlowImpl.collect across suspension points:
 * the flow, the collector, the slot, the job and one value. On resumption it records the result,
 * sets the sign bit of label, reenters collect with itself, and always reports
 * COROUTINE_SUSPENDED.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvocation extends ContinuationImpl {
    public StateFlowImpl L$0;
    public FlowCollector L$1;
    public StateFlowSlot L$2;
    public Job L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final StateFlowImpl this$0;

    public SuspendInvocation(StateFlowImpl stateFlowImpl, Continuation continuation2) {
        super(continuation2);
        this.this$0 = stateFlowImpl;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
