/*
 * Keeps analytics-related state in static fields plus one shared SharedPreferences file and
 * editor, both created on first use from whatever Context is passed. storeValue saves a value,
 * records it in DeviceInfo.values, classifies it into a level and pushes it to the lazily built
 * ConfigStore. getMode derives a mode from marker strings and falls back to the stored level.
 * initAnalytics starts the remote config fetch and the app instance ID lookup, then a background
 * collector thread.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class AnalyticsConfig {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static final String marker = Strings.decode("", "");
    public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();
    public static final Lazy configStore = ViewUtils2.lazyOf(Callback3.configStoreFactory);
    public static final String storageKey = Strings.decode("", "");
    /**
     * Stays -1 until storeValue records a level; getMode returns it as its fallback, so -1 can
     * come back before any value is stored.
     */
    public static int storedState = -1;
    public static String currentKey = "";
    public static String defaultKey = "";
    public static final String initialValue;
    public static final String currentValue;

    static {
        initialValue = "";
        currentValue = "";
    }

    /**
     * An empty value is replaced by a fixed fallback for currentKey and the stored string, though
     * DeviceInfo.values still receives the value as given. Once storedState is 3, this method
     * never overwrites it, while the string preference and ConfigStore still update.
     */
    public static final void storeValue(AnalyticsConfig config, Context context, String value) {
        config.getClass();
        String valueToStore;
        if (value.length() == 0) {
            valueToStore = Strings.decode("", "");
        } else {
            valueToStore = value;
        }

        currentKey = valueToStore;
        SharedPreferences.Editor prefsEditor = getEditor(context);
        prefsEditor.putString(Strings.decode("", ""), valueToStore).apply();
        java.util.Map values = DeviceInfo.values;
        DeviceInfo.values.put(defaultKey, value);
        int codeLevel = TransitionUtils.classify(value);
        Lazy store = configStore;
        ConfigStore.update((ConfigStore) store.getValue(), codeLevel, value, 0, 8);
        if (storedState == 3) {
            return;
        }
        storedState = codeLevel;
        getEditor(context).putInt(Strings.decode("", ""), codeLevel).apply();
    }

    /**
     * Returns 2 when currentValue or a Locale.ROOT-lowercased string contains marker, and 4 when
     * one of two other decoded tokens is found. Otherwise it returns storedState; a lowercasing
     * failure is printed and the checks continue.
     */
    public static int getMode() {
        String candidate = "";
        String value = currentValue;
        String marker = AnalyticsConfig.marker;
        if (!StringSearch.contains(value, marker, false)) {
            String lowered;
            try {
                lowered = "".toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } catch (Exception e) {
                e.printStackTrace();
                lowered = "";
            }

            if (!StringSearch.contains(lowered, marker, false)) {
                if (!StringSearch.contains(value, Strings.decode("", ""), false)) {
                    try {
                        String s1 = "".toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(s1, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        candidate = s1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!StringSearch.contains(candidate, Strings.decode("", ""), false)) {
                        return storedState;
                    }
                }
                return 4;
            }
        }

        return 2;
    }

    /**
     * Created once and cached, so every caller shares the same editor; the writes in storeValue
     * each end with apply().
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        if (AnalyticsConfig.prefsEditor == null) {
            AnalyticsConfig.prefsEditor = getPrefs(context).edit();
        }

        SharedPreferences.Editor editor = AnalyticsConfig.prefsEditor;
        Intrinsics.checkNotNull(editor);
        return editor;
    }

    /**
     * Built on the first call from the given context in mode 0 (private); later calls ignore their
     * context and return the cached instance.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (AnalyticsConfig.prefs == null) {
            AnalyticsConfig.prefs = TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), 0));
        }

        SharedPreferences sharedPreferences = AnalyticsConfig.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    /**
     * Each Firebase request is wrapped separately, so a failure in one doesn't stop the other. The
     * collector thread starts even if both fail, and it receives the start time taken before the
     * requests.
     */
    public static void initAnalytics(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            java.util.Map values = DeviceInfo.values;
            VersionRange2 tokenCallback = new VersionRange2(1, 6);
            try {
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(new RemoteConfigListener(tokenCallback, 0));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            java.util.Map valuesAgain = DeviceInfo.values;
            try {
                FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new TaskResultCallback());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        DeviceInfoCollector collector = new DeviceInfoCollector(context, startTime);
        new WorkerThread(collector::invoke).start();
    }
}
