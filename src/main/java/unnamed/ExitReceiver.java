/*
 * Broadcast receiver that, on any broadcast, finishes every session in SessionRegistry.sessions
 * and then unregisters itself, so it acts at most once per registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ExitReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference();
    public final Context context;

    public ExitReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (SessionRegistry.lock) {
            for (SessionRegistry sessionRegistry : (Iterable<SessionRegistry>) (SessionCollection) SessionRegistry.sessions.values()) {
                sessionRegistry.finish();
            }
        }
        // Uses the context given at construction, so the receiver must have been registered
        // through that context, or Android throws IllegalArgumentException.
        this.context.unregisterReceiver(this);
    }
}
