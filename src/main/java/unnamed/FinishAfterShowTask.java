package unnamed;

import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;

/** Shows the loaded app-open ad once the ad screen (BackActivity) has stood 500 ms since it resumed, then closes the screen (LoggerDelegate kind 2). */
public final class FinishAfterShowTask extends FinishAfterFailureTask {

    public FinishAfterShowTask(long elapsed, BackActivity activity, Continuation continuation) {
        super(elapsed, activity, continuation);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new FinishAfterShowTask(elapsed, activity, continuation);
    }

    @Override
    void beforeFinish() {
        AppLifecycleState.INSTANCE.showAd(activity);
    }
}
