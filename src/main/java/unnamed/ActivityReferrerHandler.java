package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Storage permission of the settings page (request code 2, answered in SettingActivity.onRequestPermissionsResult). */
public final class ActivityReferrerHandler {
    public static final int REQUEST_CODE = 2;
    public static final String[] PERMISSIONS = new String[]{Strings.decode("", "")};

    private ActivityReferrerHandler() {
    }

    /** True when the request was answered and every permission in it was granted. */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != 0) return false;
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
