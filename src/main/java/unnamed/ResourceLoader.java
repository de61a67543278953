/*
 * A two-state coroutine body that collects the shared event flow from EventChannelHolder with a
 * HostAction built from the host and code 5. Resuming after the collection ends throws
 * UnhandledStateException. invoke starts a fresh instance and returns the suspended marker.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResourceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ResourceHost source;

    public ResourceLoader(ResourceHost host, Continuation completion) {
        super(2, completion);
        this.source = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResourceLoader(this.source, completion);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 is the resumption after collect; any other nonzero label is an illegal state.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            ActivityHelper.throwOnFailure(state);
            throw new UnhandledStateException(6);
        }
        ActivityHelper.throwOnFailure(state);
        FlowHolder events = EventChannelHolder.eventFlow;
        HostAction action = new HostAction(this.source, 5);
        // The label is set before collect so that the resumption lands in the label 1 branch.
        this.label = 1;
        events.flow.collect(action, this);
        // The suspended marker is returned whatever collect returned.
        return coroutineSingletons;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope resolver = (CoroutineScope) scope;
        ((ResourceLoader) this.create(resolver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
