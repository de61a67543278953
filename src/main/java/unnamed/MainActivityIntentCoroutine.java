/*
 * Coroutine body that asks MainActivity's baseActivity, as an ActivityResolver, to resolve an
 * intent and records the outcome on the activity. The work is skipped when Strings.currentActivity
 * is set and ResultUtils.isInactive reports it inactive. A result of 2 sets matched and reapplies
 * the saved stateA, stateB and stateC. invoke builds a fresh instance and runs its body once with
 * Unit, and the body always returns Unit, so it never suspends.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Intent;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

public final class MainActivityIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Intent intent;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainActivityIntentCoroutine(activity, intent, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        Activity currentActivity = Strings.currentActivity;
        // A null current activity does not block the work; only a present but inactive one does.
        if (currentActivity == null || !ResultUtils.isInactive(currentActivity)) {
            MainActivity mainActivity = activity;
            BaseActivity2 baseActivity = mainActivity.baseActivity;
            Intrinsics.checkNotNull(baseActivity);
            // handled is passed in before it is updated below, so the resolver sees the value from
            // earlier runs.
            int resolve = ((ActivityResolver) baseActivity).resolve(mainActivity, mainActivity.handled, intent);
            if (resolve == 2) {
                z = true;
            } else {
                z = false;
            }
            mainActivity.matched = z;
            if (z) {
                mainActivity.applyState(mainActivity.stateA, mainActivity.stateB, mainActivity.stateC);
            }
            // handled can only go from false to true here. A result of 1 with handled false keeps
            // it false, while -1 makes it true.
            if (resolve < 0 || mainActivity.handled) {
                z = true;
            } else {
                z = false;
            }
            mainActivity.handled = z;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MainActivityIntentCoroutine coroutine = (MainActivityIntentCoroutine) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public MainActivityIntentCoroutine(MainActivity mainActivity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.intent = intent;
    }
}
