/*
 * Keeps one shared manager that runs RotateEffectTask jobs on the executor taken from
 * ExecutorHolder. getInstance creates it and stores the application context. startLoading then
 * logs, marks the listener's activity as busy and launches a new task on each call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class BackgroundTaskManager {
    public static final String TAG = Strings.decode("", "");
    public static BackgroundTaskManager instance;
    public Executor executor;
    public Context appContext;

    /**
     * The first call creates the instance. Later calls return it and ignore the context they pass.
     */
    public static BackgroundTaskManager getInstance(Context context) {
        if (instance == null) {
            BackgroundTaskManager manager = new BackgroundTaskManager();
            Executor exec = ExecutorHolder.EXECUTOR;
            manager.executor = exec;
            Context appCtx = context.getApplicationContext();
            manager.appContext = appCtx;
            instance = manager;
        }

        BackgroundTaskManager current = instance;
        return current;
    }

    public final void startLoading(TaskListener listener, int osVersion) {
        String message = Strings.decode("", "");
        Logger2.debug(TAG, message);

        if (listener != null) {
            // A non-null listener must be an EditImageFragment whose activity is an
            // EditImageActivity, or these casts throw ClassCastException.
            EditImageActivity activity = (EditImageActivity) ((EditImageFragment) listener).activity;
            activity.setBusy(true);
        }

        RotateEffectTask t = new RotateEffectTask(this, listener, osVersion);
        Void[] voidArray = new Void[0];
        Executor exec = this.executor;
        t.executeOnExecutor(exec, voidArray);
    }
}
