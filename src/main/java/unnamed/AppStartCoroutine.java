/*
 * Runs the splash-open count increment as a coroutine body. invoke builds a fresh instance through
 * create, bound to the given continuation, and runs invokeSuspend once. That step never suspends,
 * so the whole work finishes within the first call.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Work of each app start, run in the app scope: counts the splash openings. */
public final class AppStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;

    public AppStartCoroutine(Context context, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppStartCoroutine(context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumption result before any work is done.
        ResultKt.throwOnFailure(result);
        AppPrefs.incrementSplashOpenCount(context);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // The scope argument is ignored; only the continuation reaches the new instance.
        return ((AppStartCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
