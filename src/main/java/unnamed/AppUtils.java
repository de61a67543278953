package unnamed;

import android.content.Context;
import java.io.File;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Hidden strings (decoded by nothing) and shared app steps: units, events, coroutines, files. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String join(String encoded, String key) {
        return encoded;
    }

    public static int dpToPx(Context context, float dp) {
        return ViewUtils2.dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return ViewUtils2.dpToPx(context, dp);
    }

    /** True once the app has asked for the storage permission: asking again goes through the permission tip first. */
    public static boolean shouldShowPermissionTip(Context context) {
        return AppPrefs.getPreferences(context).getBoolean(PermissionUtils.ASKED_KEY, false);
    }

    public static int getScreenHeight(Context context) {
        return ViewUtils2.getScreenHeight(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ViewUtils2.hasPermission(context, permission);
    }

    public static void logEvent(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void trackEvent(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void logEventWithParams(AnalyticsEvent2 event, String value, Pair... params) {
        ViewUtils2.logEvent(event, value, params);
    }

    public static void trackEventWithParams(AnalyticsEvent2 event, String value, Pair... params) {
        ViewUtils2.logEvent(event, value, params);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Strings.launch(scope, context, start, block, mask);
    }

    public static Job launchTask(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Strings.launch(scope, context, start, block, mask);
    }

    /** Deletes the file, or the directory with all it holds. */
    public static boolean delete(File file) {
        return PathUtils2.deleteRecursively(file);
    }

    /** Logs a record of a server image job: its code (16: the result never came), what happened, job id, file and tool. */
    public static void record(int code, String event, String jobId, String fileName, String type) {
        Logger2.log("AppUtils", code + " " + event + " job=" + jobId + " file=" + fileName + " type=" + type);
    }

    public static <T> kotlin.Lazy<T> createLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
