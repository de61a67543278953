/*
 * Coroutine body, compiled into a resumable state machine, that hands an AiCartoonFragment's view
 * lifecycle, the CREATED state and an ActionCoroutine block to LifecycleRepeat.repeatOnLifecycle,
 * and finishes once that call returns.
 */
package unnamed;
import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class LifecycleScopeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Is 0 before the call and 1 once it has started; any other value on resumption throws.
     */
    public int label;
    public final AiCartoonFragment owner;

    public LifecycleScopeCollector(AiCartoonFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LifecycleScopeCollector(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LifecycleScopeCollector)this.create(scope, ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // getViewLifecycleOwner throws while the fragment has no view, so this body must
                // start only after the view exists.
                LifecycleOwner lifecycleOwner = this.owner.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.CREATED;
                ActionCoroutine actionCoroutine = new ActionCoroutine(this.owner, null);
                // Set before the call so that, if it suspends, resumption enters case 1, which
                // only rethrows a failure result.
                this.label = 1;
                return LifecycleRepeat.repeatOnLifecycle(lifecycleOwner, state, actionCoroutine, this) == suspended ? suspended : Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                throw new IllegalStateException(Strings.decode("", ""));
            }
        }
    }
}
