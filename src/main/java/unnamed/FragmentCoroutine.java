/*
 * Coroutine body that, once run, asks the fragment to flush its pending transition if the fragment
 * is still added, then completes with Unit without ever suspending. invoke builds a fresh instance
 * bound to the given continuation through create and runs it straight away.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class FragmentCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final EffectSelectFragment fragment;

    public FragmentCoroutine(EffectSelectFragment effectSelectFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = effectSelectFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FragmentCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        EffectSelectFragment fragment = this.fragment;
        // Skipped when the fragment was detached before the coroutine ran.
        if (fragment.isAdded()) {
            fragment.flushPendingTransition();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call keeps each run's continuation separate from this one.
        FragmentCoroutine coroutine = (FragmentCoroutine)this.create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
