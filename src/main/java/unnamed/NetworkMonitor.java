package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkMonitor {

    public final Context context;

    public final OR eventFlow;

    public NetworkMonitor(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        this.context = context;
        NetworkStateFlowBlock producer = new NetworkStateFlowBlock(this, null);
        this.eventFlow = ConfigurationUtils.withBuffer(new zj(producer, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND), -1);
    }

    public static final boolean hasInternetCapability(NetworkMonitor networkMonitor, ConnectivityManager connectivityManager) {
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
