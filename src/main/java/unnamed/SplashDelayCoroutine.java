/*
 * Splash-screen fallback that waits 3000 ms. Then, unless AppState.flagB is set or the activity
 * has set loadDone, it launches SettingsItem from the splash activity and reports a
 * NavigationError through FeedbackUtils. State 0 starts the delay and state 1 resumes after it;
 * when delay returns without suspending, the check runs in the same call.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final SplashActivity activity;

    public SplashDelayCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashDelayCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringCodec.decode("", ""));
            }
        } else {
            ResultUtils.throwOnFailure(obj);
            // State 1 is stored before delay so the resumption goes straight to the check.
            this.state = 1;
            if (DelayHelper.delay(3000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Either flag being set ends the coroutine with nothing done.
        if (!AppState.flagB) {
            SplashActivity splashActivity = this.activity;
            if (!splashActivity.loadDone) {
                SettingsItem.INSTANCE.launch(splashActivity);
                // The error is reported only after the launch has been started.
                FeedbackUtils.reportException(new NavigationError(StringCodec.decode("", ""), 0));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Runs a fresh instance from state 0 with Unit as the resume value.
        return ((SplashDelayCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
