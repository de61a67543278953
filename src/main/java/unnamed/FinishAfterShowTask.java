package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;

/** Shows the loaded app-open ad once the ad screen (BackActivity) has stood 500 ms since it resumed, then closes the screen (LoggerDelegate kind 2). */
public final class FinishAfterShowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /** How long the screen has stood since it resumed (ms). */
    public final long elapsed;
    public final BackActivity activity;

    public FinishAfterShowTask(long elapsed, BackActivity activity, Continuation continuation) {
        super(2, continuation);
        this.elapsed = elapsed;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishAfterShowTask(elapsed, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            ResultUtils.throwOnFailure(result);
            state = 1;
            if (DelayHelper.delay(500 - elapsed, this) == suspended) {
                return suspended;
            }
        } else {
            ResultUtils.throwOnFailure(result);
        }
        AppLifecycleState.INSTANCE.showAd(activity);
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishAfterShowTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
