package unnamed;

/**
 * Told that a background task it started (BackgroundTaskManager, RotateEffectTask, SaveImageTask2) is done. The
 * editor's presenter follows the task itself, so the call is optional.
 */
public interface TaskListener {
    default void onTaskDone() {
    }
}
