package unnamed;

import android.app.Application;
import android.graphics.Rect;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Holds the application and reports errors and breadcrumbs to the crash reporter. */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    /** Set by the Application in onCreate. */
    public Application application;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public static void logError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logInfo(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** A transition between the two rectangles can be drawn only when both have a size. */
    public static boolean canAnimate(Rect from, Rect to) {
        return from != null && to != null && !from.isEmpty() && !to.isEmpty();
    }

    /** The transition takes longer the more the size changes: 200 to 400 ms. */
    public static long computeDuration(Rect from, Rect to) {
        float fromSize = Math.max(from.width(), from.height());
        float toSize = Math.max(to.width(), to.height());
        float change = Math.abs(toSize - fromSize) / Math.max(1.0f, Math.max(fromSize, toSize));
        return 200L + (long) (200.0f * Math.min(1.0f, change));
    }
}
