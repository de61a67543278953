/*
 * Runs one-time application setup as a coroutine body that never suspends. It records the app's
 * external files directory, switches the logger into debug mode for debuggable builds, points it
 * at the feedback output directory, and starts it when autoStart is set. Any exception is printed
 * and swallowed, so the coroutine always completes with Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.content.Context;

import java.io.File;

import android.app.Application;

public final class AppInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application appContext;

    public AppInitTask(Application aiPhotoEditorApplication, Continuation continuation) {
        super(2, continuation);
        this.appContext = aiPhotoEditorApplication;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same application context.
        return new AppInitTask(this.appContext, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AppInitTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        try {
            Context context = this.appContext;
            String rootName = StoragePaths.rootName;
            File externalFilesDir = context.getExternalFilesDir("");
            // getExternalFilesDir returns null when shared storage is unavailable, and the stored
            // path is then left unchanged.
            if (externalFilesDir != null) {
                StoragePaths.externalFilesPath = externalFilesDir.getAbsolutePath();
            }
            // In debuggable builds debugMode is set and enabled is cleared together.
            if (Analytics2.isDebuggable(this.appContext)) {
                Logger4.debugMode = true;
                Logger4.enabled = false;
            }
            String outputDirectory = FeedbackUtils.getOutputDirectory();
            String tag = StringDecoder.decode("", "");
            Logger4.outputDirectory = outputDirectory;
            Logger4.tag = tag;
            Logger4 logger = Logger4.getInstance();
            if (Logger4.autoStart) {
                logger.start();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
