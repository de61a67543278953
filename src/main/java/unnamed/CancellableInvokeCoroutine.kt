package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

// Runs the action and hands its outcome to the completer: result, failure or cancellation.
suspend fun CoroutineScope.cancellableInvoke(
    action: suspend CoroutineScope.() -> Any?,
    future: FutureCompleter
) {
    try {
        val result = action()
        future.set(result)
    } catch (cancellation: CancellationException) {
        future.completed = true
        val pendingFuture = future.pendingFuture
        if (pendingFuture != null && pendingFuture.future.cancel(true)) {
            future.value = null
            future.pendingFuture = null
            future.completion = null
        }
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
