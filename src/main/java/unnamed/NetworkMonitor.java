/*
 * Exposes connectivity as a Flow of Boolean that callbackFlow builds from NetworkStateFlowBlock,
 * which receives this monitor. The flow is buffered with capacity -1, which is Channel.CONFLATED,
 * so a slow collector sees only the latest value. hasInternetCapability reports whether the active
 * network has NET_CAPABILITY_INTERNET (12). It returns false when the manager, the active network
 * or its capabilities are null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NetworkMonitor {

    public final Context context;

    public final Flow<Boolean> eventFlow;

    public NetworkMonitor(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        this.context = context;
        NetworkStateFlowBlock producer = new NetworkStateFlowBlock(this, null);
        this.eventFlow = FlowKt.buffer(FlowKt.callbackFlow(producer), -1, BufferOverflow.SUSPEND);
    }

    public static final boolean hasInternetCapability(NetworkMonitor networkMonitor, ConnectivityManager connectivityManager) {
        // Dereferences the monitor so that a null argument throws NullPointerException; the
        // monitor is not otherwise used.
        networkMonitor.getClass();
        boolean z = false;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    z = networkCapabilities.hasCapability(12);
                }
            }
        }
        return z;
    }
}
