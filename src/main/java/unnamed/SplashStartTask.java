/*
 * A coroutine body that starts loading the shared SettingsItem with the given activity if it has
 * not loaded yet. invoke creates a new instance with the same activity through create and runs it
 * immediately, and invokeSuspend does not suspend, so load is called directly on the coroutine's
 * thread.
 */
package unnamed;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Started when the splash screen is created: the splash ad (SettingsItem) starts loading. */
public final class SplashStartTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;

    public SplashStartTask(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashStartTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The isLoaded check lets this run more than once without starting a second load.
        if (!SettingsItem.INSTANCE.isLoaded()) {
            SettingsItem.INSTANCE.load(activity);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SplashStartTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
