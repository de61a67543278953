package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashDelayCoroutine extends SuspendLambda implements Function2 {
    public int state;
    public final SplashActivity activity;

    public SplashDelayCoroutine(SplashActivity splashActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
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
            this.state = 1;
            if (DelayHelper.delay(3000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        if (!AppState.flagB) {
            SplashActivity splashActivity = this.activity;
            if (!splashActivity.loadDone) {
                SettingsItem.INSTANCE.launch(splashActivity);
                FeedbackUtils.reportException(new NavigationError(StringCodec.decode("", ""), 0));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        return ((SplashDelayCoroutine) create((Continuation2) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }
}
