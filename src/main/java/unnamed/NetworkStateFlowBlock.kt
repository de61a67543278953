package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The producer of NetworkMonitor.eventFlow: sends whether the device has an internet connection now, then again
 * each time a network comes or goes, until the collector stops (the callback is then unregistered).
 */
class NetworkStateFlowBlock(private val monitor: NetworkMonitor, completion: Continuation<*>?) :
  suspend (ProducerScope<Boolean>) -> Unit {

  override suspend fun invoke(scope: ProducerScope<Boolean>) {
    val manager = monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    scope.trySend(NetworkMonitor.hasInternetCapability(monitor, manager))
    if (manager == null) {
      scope.close()
      return
    }
    val callback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        scope.trySend(NetworkMonitor.hasInternetCapability(monitor, manager))
      }

      override fun onLost(network: Network) {
        scope.trySend(NetworkMonitor.hasInternetCapability(monitor, manager))
      }
    }
    manager.registerDefaultNetworkCallback(callback)
    scope.awaitClose { manager.unregisterNetworkCallback(callback) }
  }
}
