package unnamed;

import android.app.Activity;
import android.content.Intent;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

public final class MainActivityIntentCoroutine extends NQ0 implements LW {
    public final MainActivity activity;
    public final Intent intent;

    @Override
    public final Continuation2 f(Continuation2 completion, Object value) {
        return new MainActivityIntentCoroutine(activity, intent, completion);
    }

    @Override
    public final Object i(Object result) {
        boolean z;
        vs coroutineSingletons = vs.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        Activity currentActivity = Strings.currentActivity;
        if (currentActivity == null || !ResultUtils.isInactive(currentActivity)) {
            MainActivity mainActivity = activity;
            BaseActivity2 baseActivity = mainActivity.baseActivity;
            kw0.h(baseActivity);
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
            if (resolve < 0 || mainActivity.handled) {
                z = true;
            } else {
                z = false;
            }
            mainActivity.handled = z;
        }
        return OX0.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        MainActivityIntentCoroutine coroutine = (MainActivityIntentCoroutine) f((Continuation2) obj2, coroutineScope);
        OX0 unit = OX0.a;
        coroutine.i(unit);
        return unit;
    }

    public MainActivityIntentCoroutine(MainActivity mainActivity, Intent intent, Continuation2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.intent = intent;
    }
}
