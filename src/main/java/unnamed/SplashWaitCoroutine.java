/*
 * A two-state coroutine that waits out what is left of the splash's minimum display time, measured
 * from now. It then marks the delay as elapsed and opens the next screen if the activity has
 * window focus. State 0 computes and starts the delay, and state 1 is entered when the suspended
 * delay resumes. Both states fall through to the same finishing steps.
 */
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

/** After a failed load, keeps the splash for its minimum time (from {@code now}) and then opens the next screen. */
public final class SplashWaitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int state;
    public final SplashActivity activity;
    public final long now;

    public SplashWaitCoroutine(SplashActivity activity, long now, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.now = now;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashWaitCoroutine(activity, now, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // remaining is minDisplayMs minus the time already shown: minDisplayMs 2000, startTime
            // 1000 and now 2500 give 2000 - 1500 = 500 ms, and a negative result is clamped to
            // zero below.
            long remaining = activity.minDisplayMs - (now - activity.startTime);
            state = 1;
            if (DelayKt.delay(Math.max(0L, remaining), this) == suspended) {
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
        return ((SplashWaitCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
