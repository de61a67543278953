/*
 * Click handler for a dialog shown over a BaseActivity host: action 0 starts the feedback screen's
 * permission flow, any other action opens an image picker, and both paths dismiss the dialog
 * afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final ViewStateHolder host;
    public final Dialog dialog;

    public MenuClickListener(ViewStateHolder host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ViewStateHolder host = this.host;
        switch (this.action) {
            case 0:
                // For action 0, host.value must be a FeedbackActivity or the cast throws
                // ClassCastException; getClass() then throws NullPointerException early if it is
                // null.
                FeedbackActivity feedbackActivity = (FeedbackActivity) (BaseActivity) host.value;
                feedbackActivity.getClass();
                // With the permission already held, the activity proceeds at once, and no request
                // or rationale is shown.
                if (PermissionUtils.hasPermission(feedbackActivity)) {
                    feedbackActivity.onPermissionGranted(feedbackActivity);
                } else {
                    RationaleDialogFragment dialogFragment = null;
                    // dialogShown is reset just here, so whenever shouldShowPermissionTip is true
                    // a new rationale fragment is created and shown in this same call.
                    feedbackActivity.dialogShown = false;
                    feedbackActivity.permanentlyDenied = !PermissionUtils.shouldShowRationale(feedbackActivity, PermissionUtils.REQUIRED_PERMISSIONS);
                    if (AppUtils.shouldShowPermissionTip(feedbackActivity)) {
                        if (!feedbackActivity.dialogShown) {
                            feedbackActivity.dialogShown = true;
                            String launcherKey = ActivityLauncher.KEY;
                            dialogFragment = (RationaleDialogFragment) (BaseDialogFragment) Fragment.instantiate(feedbackActivity, RationaleDialogFragment.class.getName(), null);
                            dialogFragment.showSafely(feedbackActivity.getSupportFragmentManager());
                        }
                        // The listener is attached only after showSafely and only to a fragment
                        // created in this call; it wraps the activity in MultiTypeHolder kind 17.
                        if (dialogFragment != null) {
                            dialogFragment.listener = new MultiTypeHolder(feedbackActivity, 17);
                        }
                    } else {
                        PermissionUtils.requestPermissions(feedbackActivity);
                    }
                }
                dialog.dismiss();
                return;
            default:
                BaseActivity activity = (BaseActivity) host.value;
                activity.getClass();
                try {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(Intent.createChooser(intent, ""), 1002);
                    } else {
                        Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                        intent2.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(intent2, ""), 1002);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
                dialog.dismiss();
                return;
        }
    }
}
