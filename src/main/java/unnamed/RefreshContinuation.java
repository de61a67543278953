/*
 * A coroutine lambda that, when run, returns the owning FontListFragment's font groups wrapped by
 * CommonUtils.wrap, and has no suspension point of its own. invoke builds a fresh instance bound
 * to the given completion through create and runs it with Unit, so each launch has its own
 * continuation object.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontListFragment owner;

    public RefreshContinuation(FontListFragment fontListFragment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = fontListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshContinuation(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConfigMarker[] configMarkerArr = FontListFragment.PROPERTIES;
        return CommonUtils.wrap(this.owner.getFontGroups());
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; the body never reads it.
        return ((RefreshContinuation) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
