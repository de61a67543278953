package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Reports errors to the crash reporter and shows short messages (toasts) to the user. */
public final class ErrorReporter {
    public static final String TAG = Strings.decode("", "");
    public static final String tag = TAG;

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter instance() {
        return INSTANCE;
    }

    /** A breadcrumb for the crash report. */
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** Records a non-fatal error in the crash report. */
    public static void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void reportException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Whether now lies in a config section's time window (milliseconds; 0 leaves that end open). */
    public static boolean isActive(long startDate, long endDate) {
        long now = System.currentTimeMillis();
        return (startDate <= 0L || now >= startDate) && (endDate <= 0L || now <= endDate);
    }

    /** Shows the text in a toast (duration: Toast.LENGTH_SHORT 0 or LENGTH_LONG 1). */
    public static void show(int duration, String text) {
        Context context = AppHolder.instance.application;
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showMessage(int duration, String text) {
        show(duration, text);
    }

    /** Shows the toast from any thread. */
    public static void showMessageOnUiThread(final int duration, final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(duration, text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(duration, text));
        }
    }

    /** A short toast at the bottom, offsetY pixels up. */
    public static void showToast(int offsetY, String text) {
        Context context = AppHolder.instance.application;
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        toast.show();
    }
}
