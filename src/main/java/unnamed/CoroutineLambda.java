/*
 * A Kotlin suspend lambda of two arguments whose body checks the incoming result and completes
 * with Unit. invoke builds a fresh instance through create and runs that instance's body at once,
 * then returns Unit itself instead of the body's return value.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class CoroutineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value and builds a new instance with arity 2, so each invoke runs on its own
        // copy rather than on this one.
        return new CoroutineLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure, before the body does anything else.
        ActivityHelper.throwOnFailure(result);
        // StartupTasks exists nowhere and nothing tells what it ran; the call stays as it was, not compiled
        // StartupTasks.run();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineLambda lambda = (CoroutineLambda) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
