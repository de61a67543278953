/*
 * A coroutine body that starts loading a native ad when a context is available and the ad-free
 * check returns false; create and invoke make a new instance for each run.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started when the language guide opens (LifecycleCallbacks): the guide's first native ad starts loading so that
 * VeilLoadingFragment can show it.
 */
public final class LanguageGuideTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;

    public LanguageGuideTask(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LanguageGuideTask(kind, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Context context = AppContext.get();
        // A null context or an ad-free result skips the load.
        if (context != null && !AdUtils.isAdFree(context, true)) {
            NativeAdSlot.loader.load(context);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // The body never suspends, so one call runs it to the end and returns Unit.
        return ((LanguageGuideTask) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
