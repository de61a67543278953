package unnamed;

import android.app.Activity;

/** Leaves a screen once: after the first exit request the screen counts as exiting and further ones are ignored. */
public final class AppExitUtils {
    public final Activity activity;
    public boolean isExiting;

    public AppExitUtils(Activity activity) {
        this.activity = activity;
    }

    /** Finishes the screen unless it is already exiting; true when it was finished now. */
    public boolean handleExit(Activity target) {
        if (isExiting) {
            return false;
        }
        finishActivity(target);
        return true;
    }

    public void finishActivity(Activity target) {
        isExiting = true;
        target.finish();
    }
}
