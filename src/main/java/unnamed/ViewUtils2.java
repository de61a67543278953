package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** Shared helpers: screen sizes and units, lazy values, analytics events and crash-report breadcrumbs. */
public final class ViewUtils2 {
    public static final String TAG = Strings.decode("", "");

    /** Guards the shared analytics state. */
    public static final Object lock = new Object();

    /** The screen that was last reported. */
    public static String currentScreen;

    public static AudioManager audioManager;

    /** Counters of the events waiting to be reported; reset when a screen starts over. */
    public static int pendingCount;
    public static int pendingFlag;
    public static Object pendingCallback;

    private ViewUtils2() {
    }

    // ---- units and sizes ----

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** The shorter side of the screen. */
    public static int getScreenSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The height of the navigation bar, or 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A build that is not debuggable. */
    public static boolean isReleaseBuild(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /** The file name without its extension. */
    public static String titleFromFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** Lets the window draw behind the system bars and hides them until the user swipes. */
    public static void setImmersiveWindow(android.view.Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // ---- views ----

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** An EditText the user can type in (it has a key listener). */
    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }

    public static boolean isViewEditable(EditText editText) {
        return isEditable(editText);
    }

    // ---- system ----

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Margin kept around the editing canvas, in px (15 dp). */
    public static int getMarginPx(Context context) {
        return dpToPx(context, 15f);
    }

    public static int getMargin(Context context) {
        return getMarginPx(context);
    }

    /** {@code dp} in px (the spacing the editor keeps around its picture). */
    public static int applyDefaultSpacing(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** True on devices the system reports as low on memory: heavy effects stay off there by default. */
    public static boolean isLimitedDevice(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** Language code of the app's current configuration ("en", "de", ...). */
    public static String getShortLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        java.util.Locale locale = configuration.getLocales().isEmpty() ? java.util.Locale.getDefault()
                : configuration.getLocales().get(0);
        return locale.getLanguage();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The level AppPrefs.setLevel stores when an edit page closes: the running app version. */
    public static int getCurrentLevel(Context context) {
        return getVersionCode(context);
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    /** The android.resource:// address of a raw resource of the app. */
    public static Uri rawResourceUri(Context context, int resId) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).appendPath(String.valueOf(resId)).build();
    }

    public static Bundle getBundle(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }

    // ---- errors ----

    public static String stackTraceToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String describe(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    // ---- lazy values and lists ----

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> syncLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    // ---- analytics events ----

    private static void send(String name, Bundle params) {
        Context context = AppHolder.instance.application;
        if (context == null) {
            Log.d(TAG, name + " " + params);
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    private static Bundle valueBundle(String value) {
        Bundle bundle = new Bundle();
        if (value != null) {
            bundle.putString(Strings.decode("", ""), value);
        }
        return bundle;
    }

    private static void putPairs(Bundle bundle, Pair[] params) {
        if (params == null) {
            return;
        }
        for (Pair pair : params) {
            bundle.putString(String.valueOf(pair.getFirst()), String.valueOf(pair.getSecond()));
        }
    }

    public static void logEvent(String event) {
        send(event, new Bundle());
    }

    public static void logEvent(String event, String value) {
        send(event, valueBundle(value));
    }

    public static void logEvent(AnalyticsEvent2 event, String value) {
        send(event.name(), valueBundle(value));
    }

    public static void logEvent(AnalyticsEvent2 event, String value, Pair... params) {
        Bundle bundle = valueBundle(value);
        putPairs(bundle, params);
        send(event.name(), bundle);
    }

    /** An event of a screen: named by the screen, with the action and its value. */
    public static void logEvent(String screenName, String action, String value) {
        Bundle bundle = valueBundle(value);
        bundle.putString(Strings.decode("", ""), action);
        send(screenName, bundle);
    }

    public static void trackEvent(String screenName, String action, String value) {
        logEvent(screenName, action, value);
    }

    public static void logEventWithLabel(String screenName, String action, String value) {
        logEvent(screenName, action, value);
    }

    public static void logEventWithParams(AnalyticsEvent2 event, String value, Pair... params) {
        logEvent(event, value, params);
    }

    public static void trackEvent(AnalyticsEvent2 event, String value) {
        logEvent(event, value);
    }

    public static void trackAnalytics(AnalyticsEvent2 event, String value) {
        logEvent(event, value);
    }

    /** The display density (pixels per dp). */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Sends the events logged so far (a page calls it when it closes); the analytics service sends on its own. */
    public static void flush() {
        Logger2.flush();
    }

    public static void sendEvent(AnalyticsEvent2 event, String value) {
        logEvent(event, value);
    }

    public static void logEventParam(AnalyticsEvent2 event, String value) {
        logEvent(event, value);
    }

    public static void logAnalyticsEvent(AnalyticsEvent2 event, String value) {
        logEvent(event, value);
    }

    /** Reports that a screen was shown. */
    public static void logScreen(String screenName) {
        synchronized (lock) {
            currentScreen = screenName;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode("", ""), screenName);
        send(Strings.decode("", ""), bundle);
    }

    public static void trackScreen(String screenName) {
        logScreen(screenName);
    }

    public static void logPage(String screenName) {
        logScreen(screenName);
    }

    public static void startScreen(String screenName) {
        logScreen(screenName);
    }

    public static void logScreenView(String screenName) {
        logScreen(screenName);
    }

    // ---- crash-report breadcrumbs ----

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void record(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void trackAction(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logFlow(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logInfo(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logAdEvent(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logFailure(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void reportError(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** A flag kept with the crash report. */
    public static void putFlag(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, String.valueOf(value));
    }

    /** A breadcrumb with its category. */
    public static void trackName(String message, String category) {
        FirebaseCrashlytics.getInstance().log(category + ": " + message);
    }

    /** A key kept with the crash report. */
    public static void setProperty(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /** The offset that centres content of size * scale in viewSize: (viewSize - size * scale) * factor. */
    public static float centerOffset(int size, float scale, float viewSize, float factor) {
        return (viewSize - size * scale) * factor;
    }

    /** A lazy value with the given thread-safety mode. */
    public static <T> Lazy<T> lazyWithMode(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** The item a store product unlocks: the product id without the store's product prefix. */
    public static String skuToItemId(String sku) {
        String prefix = Strings.decode("", "");
        if (sku == null) {
            return null;
        }
        return sku.startsWith(prefix) ? sku.substring(prefix.length()) : sku;
    }

    /** The key of a downloadable item: the file name of its path, without folders and extension. */
    public static String keyFromPath(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The part of a width x height output that a picture of the given ratio (width / height) fills when fitted in
     * the middle; flipped: the picture lies on its side (its ratio is turned).
     */
    public static android.graphics.Rect calculateDisplayRect(boolean flipped, int width, float ratio, int height) {
        android.graphics.Rect all = new android.graphics.Rect(0, 0, width, height);
        if (ratio <= 0.0f) {
            return all;
        }
        return fitToRatio(all, flipped ? 1.0f / ratio : ratio);
    }

    /** The largest rect of the given ratio (width / height) centred in rect. */
    public static android.graphics.Rect fitToRatio(android.graphics.Rect rect, float ratio) {
        if (ratio <= 0.0f || rect.width() <= 0 || rect.height() <= 0) {
            return new android.graphics.Rect(rect);
        }
        int width = rect.width();
        int height = Math.round(width / ratio);
        if (height > rect.height()) {
            height = rect.height();
            width = Math.round(height * ratio);
        }
        int left = rect.left + (rect.width() - width) / 2;
        int top = rect.top + (rect.height() - height) / 2;
        return new android.graphics.Rect(left, top, left + width, top + height);
    }
}
