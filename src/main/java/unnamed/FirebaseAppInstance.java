package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Firebase app of the process (by name), with the listeners of the app's background state
 * (FirebaseBackgroundListener notifies them).
 */
public final class FirebaseAppInstance {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseAppInstance> INSTANCES = new HashMap<>();

    public final String name;
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final CopyOnWriteArrayList<AppBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();
    public final AtomicReference<ForegroundController> controller = new AtomicReference<>(new ForegroundController());

    public FirebaseAppInstance(String name) {
        this.name = name;
    }

    /** The app instance of this name, made on first use. */
    public static FirebaseAppInstance getInstance(String name) {
        synchronized (LOCK) {
            FirebaseAppInstance app = INSTANCES.get(name);
            if (app == null) {
                app = new FirebaseAppInstance(name);
                app.backgroundListeners.add(new AppBackgroundListener(app));
                INSTANCES.put(name, app);
            }
            return app;
        }
    }
}
