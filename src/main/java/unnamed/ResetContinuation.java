/*
 * Coroutine body that resets an EditPanelFragment, refreshes it and then navigates its activity to
 * EditPanelFragment. create builds a fresh instance bound to the same fragment. invoke builds one
 * and runs it at once with Unit, and no step in the body suspends.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPanelFragment host;

    public ResetContinuation(EditPanelFragment editPanelFragment, Continuation continuation2) {
        super(2, continuation2);
        this.host = editPanelFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResetContinuation(this.host, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ResetContinuation continuation = (ResetContinuation) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored, and invoke always returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before any fragment state changes.
        ResultUtils.throwOnFailure(obj);
        EditPanelFragment fragment = this.host;
        fragment.resetState();
        fragment.refreshState();
        Navigator2.navigate(fragment.activity, EditPanelFragment.class);
        return Unit.INSTANCE;
    }
}
