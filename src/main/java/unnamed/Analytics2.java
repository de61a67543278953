package unnamed;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Analytics events of the editor features (through ViewUtils2), with a few shared helpers beside them. */
public final class Analytics2 {
    private Analytics2() {
    }

    // ---- events ----

    /** Where the current save stands; sent with the save events. */
    public static SaveStatus saveStatus = SaveStatus.IDLE;

    public static void setSaveStatus(SaveStatus status) {
        saveStatus = status;
    }

    /** Height of the editor's menu bar (the content is scaled to leave room for it). */
    public static int getDisplayMetrics(Context context) {
        return context.getResources().getDimensionPixelSize(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.rv);
    }

    /** The name logged for a font: its file name without folder and extension. */
    public static String getFontName(String fontPath) {
        if (fontPath == null) return "";
        String name = new java.io.File(fontPath).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Sends the events logged so far (a page calls it when it closes); the analytics service sends on its own. */
    public static void flush() {
        Logger2.flush();
    }

    public static void logFeature(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void logEvent(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void logEvent(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logEventWithValue(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void logClick(AnalyticsEvent2 event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    public static void logEventWithParams(AnalyticsEvent2 event, String value, Pair... params) {
        ViewUtils2.logEvent(event, value, params);
    }

    /** An event with a yes/no value. */
    public static void logFlagEvent(String event, boolean value) {
        ViewUtils2.logEvent(event, String.valueOf(value));
    }

    public static void logToolClick(String tool, boolean stickerMode) {
        ViewUtils2.logEvent(tool, String.valueOf(stickerMode));
    }

    public static void logSessionEvent(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void logAction(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void track(String event) {
        ViewUtils2.logEvent(event);
    }

    public static void track(String event, String value) {
        ViewUtils2.logEvent(event, value);
    }

    /** A line for the crash report. */
    public static void report(String message) {
        ViewUtils2.reportError(message);
    }

    // ---- helpers ----

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** The margin the editor keeps around the picture (R.dimen.rv), as its layout code takes it. */
    public static int getEdgeMargin(Context context) {
        return context.getResources().getDimensionPixelSize(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.rv);
    }

    public static int dpToPx(Context context, float dp) {
        return ViewUtils2.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ViewUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ViewUtils2.getScreenHeight(context);
    }

    public static boolean isLargeScreen(Context context) {
        return ViewUtils2.isLargeScreen(context);
    }

    public static boolean isDebuggable(Context context) {
        return !ViewUtils2.isReleaseBuild(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return ViewUtils2.isAppInstalled(context, packageName);
    }

    /** A lazy value with the given thread-safety mode. */
    public static <T> Lazy<T> lazyWithMode(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * The feature logged for a saved picture taken from the app's resources (a sticker or a background): the name of
     * the resource folder it lies in; null for pictures from the phone (content uris) or without a folder.
     */
    public static String extractFeatureName(String uriString) {
        if (uriString == null || uriString.isEmpty()) return null;
        android.net.Uri uri = android.net.Uri.parse(uriString);
        if ("content".equals(uri.getScheme())) return null;
        java.util.List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) return null;
        return segments.get(segments.size() - 2);
    }
}
