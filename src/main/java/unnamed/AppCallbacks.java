/*
 * Keeps each AppCallback at most once, in a list made for reads while it is being written.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The application's registered start-up callbacks. */
public final class AppCallbacks {
    public static final CopyOnWriteArrayList<AppCallback> callbacks = new CopyOnWriteArrayList<>();

    private AppCallbacks() {
    }

    public static void register(AppCallback callback) {
        // AppCallback does not override equals, so this test matches the same object, not an equal
        // kind.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
