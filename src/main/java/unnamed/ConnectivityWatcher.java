package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows the device's default network for the resource repository: {@code onAvailable} runs when a network
 * comes (back), {@code stateListener} on every change (a network came or went).
 */
public final class ConnectivityWatcher {
    public final Runnable onAvailable;
    public Runnable stateListener;

    public ConnectivityWatcher(Context context, Runnable onAvailable) {
        this.onAvailable = onAvailable;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    ConnectivityWatcher.this.onAvailable.run();
                    notifyChange();
                }

                @Override
                public void onLost(Network network) {
                    notifyChange();
                }
            });
        } catch (RuntimeException e) {
            // the platform refuses more callbacks (too many registered): the repository then checks on its own
            e.printStackTrace();
        }
    }

    private void notifyChange() {
        Runnable listener = this.stateListener;
        if (listener != null) {
            listener.run();
        }
    }
}
