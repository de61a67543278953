package unnamed;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

/** After a successful load, keeps the splash for what is left of its minimum time, then opens the next screen. */
public final class SplashSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int state;
    public final SplashActivity activity;

    public SplashSuccessCoroutine(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashSuccessCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            long remaining = activity.minDisplayMs - (SystemClock.elapsedRealtime() - activity.startTime);
            state = 1;
            if (remaining > 0 && DelayKt.delay(remaining, this) == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        activity.minDelayElapsed = true;
        if (activity.hasWindowFocus) {
            activity.openNextScreen();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SplashSuccessCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
