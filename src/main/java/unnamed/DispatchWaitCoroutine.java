/*
 * Suspend lambda that subscribes a FragmentCollector bound to its host fragment to the shared
 * EventChannelHolder event flow, and stays suspended while that collection runs. A resumption in
 * state 1 means collection ended, and the code answers it by throwing UnexpectedOrdinalException.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class DispatchWaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final FaceEditFragment2 host;

    public DispatchWaitCoroutine(FaceEditFragment2 faceEditFragment2, Continuation continuation) {
        super(2, continuation);
        this.host = faceEditFragment2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DispatchWaitCoroutine(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
                throw new UnexpectedOrdinalException(6);
            }
            throw new IllegalStateException(StringCodec.decode("", ""));
        }
        ResultUtils.throwOnFailure(obj);
        ReadOnlyEventBuffer eventFlow = EventChannelHolder.eventFlow;
        FragmentCollector hostCollector = new FragmentCollector(this.host, 4);
        // State 1 is stored before collect so any later resumption reaches the throwing branch.
        this.state = 1;
        // The value collect returns is discarded, and COROUTINE_SUSPENDED is reported even if
        // collection completed without suspending.
        eventFlow.flow.collect(hostCollector, this);
        return coroutineSingletons;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((DispatchWaitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // The caller is told the lambda suspended no matter what invokeSuspend returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
