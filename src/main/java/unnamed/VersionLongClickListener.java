/*
 * On a long press, reads the app's own package info and shows a long toast from version_detail,
 * filled with the version name, the long version code and an integer resource. A failed lookup
 * only prints a stack trace.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

/** Long press on the version label of Settings: shows the full version (name, code and build). */
public final class VersionLongClickListener implements View.OnLongClickListener {
    public final SettingActivity activity;

    public VersionLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            // Looks up this app's own package; NameNotFoundException is a checked exception, so it
            // must be caught.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            String text = activity.getString(R.string.version_detail, info.versionName, info.getLongVersionCode(),
                    activity.getResources().getInteger(R.integer.e));
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press even when the lookup failed, so no click follows
        // it.
        return true;
    }
}
