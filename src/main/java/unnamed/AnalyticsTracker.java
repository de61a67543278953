package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class AnalyticsTracker {
    public static AiPhotoEditorApplication application = null;
    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (the Flutter module's event channel and session tracker; nothing in the app sets them, so events stop here)
    /*
    public static CacheStore dispatcher = null;
    */
    public static CutoutHelper remoteConfig = null;
    /*
    public static SessionTracker sessionTracker = null;
    */
    public static final String logTag = Strings.decode("", "");
    public static final LinkedHashMap userProperties = new LinkedHashMap();
    public static final LinkedHashMap sharedParams = new LinkedHashMap();
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    // Applies every string entry as a user property when the enable flag in the JSON is set.
    public static final boolean applyUserProperties(AnalyticsTracker analyticsTracker, Application context, JSONObject jSONObject) {
        analyticsTracker.getClass();
        try {
            String enabledKey = Strings.decode("", "");
            boolean enabled = jSONObject.optBoolean(enabledKey);
            if (enabled) {
                Iterator keys = jSONObject.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    if (!Intrinsics.areEqual(str, enabledKey)) {
                        Object value = jSONObject.opt(str);
                        if (value != null && (value instanceof String)) {
                            AnalyticsTracker analyticsTracker2 = instance;
                            Intrinsics.checkNotNullExpressionValue(str, "key");
                            analyticsTracker2.getClass();
                            setUserProperty(context, str, (String) value);
                            CutoutHelper cacheRegistry = remoteConfig;
                            if (cacheRegistry == null || !CutoutHelper.isTabletLayout()) {
                                Log.e(Strings.decode("", ""), str + "=" + value);
                            }
                        }
                    }
                }
            }
            return enabled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Event name of a session start with a pending source (DummyActivity). */
    public static final String SESSION_START = Strings.decode("", "");

    public static void track(String name, String params) {
        dispatchEvent(name, params);
    }

    public static void dispatchEvent(String name, String params) {
        Intrinsics.checkNotNullParameter(name, "type");
        // library copy (the Flutter module's event channel, never set up by the app): kept as it was, not compiled
        /*
        CacheStore cacheStore = dispatcher;
        if (cacheStore != null) {
            try {
                cacheStore.handler.post(new HandlerRunnable(cacheStore, name, params, 19));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        */
    }

    public static void setUserProperty(Context context, String name, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinkedHashMap linkedHashMap = userProperties;
        try {
            String guardedKey = Strings.decode("", "");
            // Once the guarded key holds the locked value it is not overwritten
            if (name.equals(guardedKey) && linkedHashMap.containsKey(guardedKey) && Intrinsics.areEqual(linkedHashMap.get(guardedKey), Strings.decode("", ""))) {
                return;
            }
            linkedHashMap.put(name, value);
            FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
