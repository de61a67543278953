/*
 * A coroutine body that adds one launch to LaunchRecord, which also stores the first launch time
 * when none is stored; create gives each new instance the same application.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/** The last start-up work in the app scope: counts this launch in the launch record. */
public final class LateStartupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AiPhotoEditorApplication application;

    public LateStartupTask(AiPhotoEditorApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LateStartupTask(application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before anything is counted.
        ResultKt.throwOnFailure(result);
        LaunchRecord.getInstance().recordLaunch();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // There is no suspension point, so this one call counts the launch and returns Unit
        // without yielding.
        return ((LateStartupTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
