/*
 * A coroutine body that collects the event flow of a lazily obtained NetworkMonitor into
 * ListenerDispatcher and returns Unit once collection ends. invokeSuspend is a state machine on
 * label: 0 starts the collection and 1 resumes after a suspension.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public PrefetchCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation gets a fresh instance whose label starts at 0, so no state carries over
        // from an earlier run.
        return new PrefetchCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PrefetchCoroutine) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                kotlinx.coroutines.flow.Flow events = ((NetworkMonitor) GlobalRegistry.lazyInstance.getValue()).eventFlow;
                ListenerDispatcher dispatcher = ListenerDispatcher.INSTANCE;
                // label becomes 1 before collect, so a resume after suspension enters case 1
                // instead of starting a second collection.
                this.label = 1;
                if (events.collect(dispatcher, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure delivered on resume is rethrown here; otherwise the coroutine
                // completes.
                ResultUtils.throwOnFailure(result);
                break;
            default:
                // Any other label means the machine was resumed in a state it never sets.
                throw new IllegalStateException(Strings.decode("", ""));
        }

        return Unit.INSTANCE;
    }
}
