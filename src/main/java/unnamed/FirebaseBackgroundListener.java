/*
 * On a background-state change, walks the registered FirebaseAppInstance objects while holding
 * FirebaseAppInstance.LOCK and, for each enabled app, visits its background listeners. On a move
 * to the foreground, the controller of each listener's app receives onForeground.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
	public static final AtomicReference lastInstance = new AtomicReference();

	@Override
	public final void onBackgroundStateChanged(boolean inBackground) {
    synchronized (FirebaseAppInstance.LOCK) {
        // Copies the map values into a new list, so iteration runs over a snapshot of the
        // registered apps.
        Iterator apps = new ArrayList(FirebaseAppInstance.INSTANCES.values()).iterator();
        while (true) {
            if (!apps.hasNext()) {
                break;
            }
            FirebaseAppInstance app = (FirebaseAppInstance) apps.next();
            // Disabled apps are skipped, so their listeners are not visited.
            if (app.enabled.get()) {
                Log.d("FirebaseApp", "Notifying background state change listeners.");
                // The listener list is a CopyOnWriteArrayList, so this iterator sees the list as
                // it was when the iterator was made, even if listeners are added or removed
                // meanwhile.
                Iterator listeners = ((CopyOnWriteArrayList) app.backgroundListeners).iterator();

                while (listeners.hasNext()) {
                    AppBackgroundListener listener = (AppBackgroundListener) listeners.next();
                    FirebaseAppInstance owner = listener.app;

                    if (!inBackground) {
                        // The controller is read from an atomic reference and used without a null
                        // check, so it must be set before a foreground change arrives.
                        ForegroundController controller = (ForegroundController) owner.controller.get();
                        controller.onForeground();
                    } else {
                        owner.getClass();
                    }
                }
            }
        }
    }
}
}
