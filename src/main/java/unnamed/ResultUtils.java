package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import kotlin.ResultKt;

/** Results of coroutine steps (kotlin.Result values) and a few small helpers beside them. */
public final class ResultUtils {
    private static final String TAG = "ResultUtils";

    private ResultUtils() {
    }

    /** Throws the exception a failed Result holds; a success passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed Result that holds the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void logFailure(Throwable exception) {
        Log.w(TAG, exception);
    }

    /** Rethrows errors no code should catch (the VM's own errors); anything else passes. */
    public static void throwIfFatal(Throwable exception) {
        if (exception instanceof VirtualMachineError) {
            throw (VirtualMachineError) exception;
        }
        if (exception instanceof ThreadDeath) {
            throw (ThreadDeath) exception;
        }
        if (exception instanceof LinkageError) {
            throw (LinkageError) exception;
        }
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    private static volatile Context adsContext;

    /**
     * Called by each ad loader before it loads: keeps the application context for the ad set-up.
     * The ad SDK itself is started once by AdManager.initialize at app start.
     */
    public static void initialize(Context context) {
        if (adsContext == null) {
            adsContext = context.getApplicationContext();
        }
    }

    public static void register(Context context) {
        initialize(context);
    }

    public static void init(Context context) {
        initialize(context);
    }

    /** Lets the media store know the file, so the gallery shows it. */
    public static void scanFile(Context context, String path) {
        android.media.MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Lets the media store know the uri: a file uri is scanned, a content uri is announced as changed. */
    public static void scanUri(Context context, android.net.Uri uri, android.media.MediaScannerConnection.OnScanCompletedListener listener) {
        if (android.content.ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            android.media.MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, listener);
        } else {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    /** Turns drawing of shadows and elevation (z) on the canvas on or off. */
    public static void enableZ(android.graphics.Canvas canvas, boolean enable) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            if (enable) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        }
    }

    /** The activity is finishing or gone. */
    public static boolean isInactive(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDensity(Context context) {
        return density(context);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Milliseconds of a nanosecond span, with three decimals. */
    public static String formatDuration(long nanos) {
        return String.format(java.util.Locale.US, "%.3f ms", nanos / 1000000.0d);
    }
}
