/*
 * Coroutine body that calls refreshSkinToneState on the captured FaceliftFragment2 and finishes
 * with Unit, with no suspension point in between.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class CoroutineRunner2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaceliftFragment2 job;


    public CoroutineRunner2( FaceliftFragment2 job, Continuation completion) {
        super(2, completion);
        this.job = job;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineRunner2( job, completion);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown here, so refreshSkinToneState is
        // skipped.
        ResultUtils.throwOnFailure(obj);
        this.job.refreshSkinToneState();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineRunner2 runner = (CoroutineRunner2) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke discards its result and returns Unit directly.
        runner.invokeSuspend(unit);
        return unit;
    }
}
