/*
 * Coroutine body that, when run, resets the AdjustFilterFragment scale to 1 and removes that
 * fragment from its host activity. It never suspends, so invokeSuspend finishes in one pass and
 * returns Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResetStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustFilterFragment this$0;

    public ResetStateCollector(AdjustFilterFragment f, Continuation continuation) {
        super(2, continuation);
        this.this$0 = f;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetStateCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is made for each call with the given continuation, and Unit is returned
        // whatever the body does.
        ResetStateCollector collector = (ResetStateCollector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object l = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with carries a failure.
        ResultUtils.throwOnFailure(obj);

        AdjustFilterFragment ff = this.this$0;
        ff.onScaleChanged(1);
        Navigator2.removeFragment(ff.getHostActivity(), AdjustFilterFragment.class);
        return Unit.INSTANCE;
    }

}
