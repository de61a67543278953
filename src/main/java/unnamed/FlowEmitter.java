/*
 * Flow collector that passes each emitted value, with its continuation, to the handler of the
 * DeferredHandlerJob held in flow. It returns the suspension marker when the handler suspends and
 * Unit otherwise.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class FlowEmitter implements FlowCollector {
    public final ContextHolder2 flow;

    public FlowEmitter(ContextHolder2 flow) {
        this.flow = flow;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast requires flow to be a DeferredHandlerJob.
        DeferredHandlerJob handler = (DeferredHandlerJob) this.flow;
        Object result = handler.handler.handle(continuation, value);
        Object o1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == o1) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
