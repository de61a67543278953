package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;

/** Closes the ad screen (BackActivity) once it has stood 500 ms since it resumed, when no ad came (LoggerDelegate kind 2), or when the wait for the ad is over. */
public class FinishAfterFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /** How long the screen has stood since it resumed (ms). */
    public final long elapsed;
    public final BackActivity activity;

    public FinishAfterFailureTask(long elapsed, BackActivity activity, Continuation continuation) {
        super(2, continuation);
        this.elapsed = elapsed;
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new FinishAfterFailureTask(elapsed, activity, continuation);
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
        beforeFinish();
        activity.finish();
        return Unit.INSTANCE;
    }

    /** What the task does just before it closes the screen: nothing here. */
    void beforeFinish() {
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishAfterFailureTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
