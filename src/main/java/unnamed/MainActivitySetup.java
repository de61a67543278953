package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

/**
 * Runs when the home screen has the install referrer (CompositeHandler): the referrer goes to analytics, and on
 * Android 13 and later the app asks once for the permission to post notifications.
 */
public final class MainActivitySetup {
    public static final int REQUEST_NOTIFICATIONS = 31;

    private MainActivitySetup() {
    }

    public static void run(MainActivity activity) {
        if (activity.resultCode == 0 && !TextUtils.isEmpty(activity.resultValue)) {
            ViewUtils2.setProperty(Strings.decode("", ""), activity.resultValue);
        }
        if (AppState.tiramisuOrAbove && Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                && !AppPrefs.getPreferences(activity).getBoolean(Strings.decode("", ""), false)) {
            AppPrefs.getPreferences(activity).edit().putBoolean(Strings.decode("", ""), true).apply();
            activity.runOnUiThread(() -> activity.requestPermissions(
                    new String[] {Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS));
        }
    }
}
