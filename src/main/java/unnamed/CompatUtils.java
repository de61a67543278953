/*
 * Thin static wrappers over platform APIs that first appeared in API level 33: typed Bundle
 * getters, PackageInfoFlags, the back-invoked dispatcher, accessibility unique IDs and
 * LocaleManager. Several take plain Object parameters and cast them inside, so callers can hold
 * these values without naming the platform types. The methods share no state and can be called in
 * any order.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class CompatUtils {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        // Throws if the platform returns null, so callers always receive a usable dispatcher.
        RuntimeChecks.checkExpressionNotNull(onBackInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");
        return onBackInvokedDispatcher;
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // A flags value of 0 requests no optional fields; if the package is missing,
        // NameNotFoundException goes to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String str, Class clazz) {
        return bundle.getParcelable(str, clazz);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String str) {
        // The element class is fixed to Vector3 no matter which list the key names.
        return bundle.getParcelableArrayList(str, Vector3.class);
    }

    public static String getUniqueIdCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static LocaleList getApplicationLocalesCompat(Object obj) {
        // obj must be a LocaleManager; any other type raises ClassCastException here.
        LocaleManager localeManager = (LocaleManager) obj;
        return localeManager.getApplicationLocales();
    }

    /**
     * Both arguments are null-checked before the casts; the callback is registered at priority 0,
     * the dispatcher's default priority.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        RuntimeChecks.checkParameterNotNull(dispatcher, "dispatcher");
        RuntimeChecks.checkParameterNotNull(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
    }

    /**
     * Pass the same callback instance given to registerBackCallback, because the dispatcher
     * removes callbacks by identity.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        RuntimeChecks.checkParameterNotNull(dispatcher, "dispatcher");
        RuntimeChecks.checkParameterNotNull(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
