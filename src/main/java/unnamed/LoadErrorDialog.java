package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Shown when a screen could not inflate its layout even after freeing memory (ContentActivity, WebPageActivity,
 * SettingActivity): tells the user and closes the screen. (The decompiled callers name it ApiResponse or
 * BillingQueue, names the app uses for other classes.)
 */
public final class LoadErrorDialog {
    public final Activity activity;

    public LoadErrorDialog(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.load_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .show();
    }
}
