package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** Holds the app's Flutter engine, its bridge and the values handed to the Flutter module. */
public final class FlutterEngineManager {
    public static Application application;
    public static FlutterEngine engine;
    public static Object callback;
    public static EngineBridge bridge;
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private FlutterEngineManager() {
    }

    public static void setValue(Context context, String key, String value) {
        if (key == null || value == null) return;
        values.put(key, value);
    }
}
