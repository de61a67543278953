/*
 * Bridges the platform's bind callbacks to the client and its listener. On connect it wraps the
 * binder, sets the client state to 2 and reports 0; on disconnect it clears the binder, sets the
 * state to 0 and tells the listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection of {@link CompositeHandler} to the install referrer service. */
public final class ReferrerServiceConnection implements ServiceConnection {
    public final CompositeHandler client;
    public final ReferrerSetupCallback listener;

    public ReferrerServiceConnection(CompositeHandler client, ReferrerSetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Strings.logVerbose("Install Referrer service connected.");
        // The binder is wrapped before the listener is told, so the listener can make referrer
        // calls straight away.
        client.mService = new ReferrerServiceBinder(service);
        // The state changes before the callback runs, so the listener already sees the new state.
        client.mClientState = 2;
        listener.onSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Strings.logWarn("Install Referrer service disconnected.");
        // Dropping the wrapper keeps later calls from using a binder whose service has gone.
        client.mService = null;
        client.mClientState = 0;
        listener.onServiceDisconnected();
    }
}
