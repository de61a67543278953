/*
 * A Kotlin suspend lambda written as a class: each invoke makes a fresh copy bound to the same
 * application and runs its body, which makes Glide build its shared instance. Glide does this work
 * only on its first get, so later runs return quickly.
 */
package unnamed;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/** Start-up work in the app scope, off the main thread: sets up the image loader (Glide). */
public final class AppBackgroundTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AiPhotoEditorApplication application;

    public AppBackgroundTask(AiPhotoEditorApplication application, Continuation continuation) {
        // The 2 is the lambda's arity, which matches Function2 (scope and continuation).
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The coroutine machinery calls create for each start, so every run gets its own state
        // object.
        return new AppBackgroundTask(application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        // The instance it returns is not kept; the call is made only for its side effect.
        Glide.get(application);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Starts the body directly with Unit as the resume value; the body never suspends, so the
        // result is always Unit.INSTANCE.
        return ((AppBackgroundTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
