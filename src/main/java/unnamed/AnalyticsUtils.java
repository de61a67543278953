package unnamed;

import android.os.Build;

/**
 * Small helpers of the save flow (PhotoSaveManager): whether the device stores pictures through MediaStore only
 * (scoped storage, Android 10 and up: a plain file path can not be written, a content Uri is made instead), and the
 * report of a failed save.
 */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static boolean requiresScopedStorage() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static void reportException(Throwable throwable) {
        FeedbackUtils.reportException(throwable);
    }
}
