/*
 * Runs a suspend action in the given scope and reports its outcome to a FutureCompleter. A
 * returned value goes to set, and any other throwable goes to setException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

// Runs the action and hands its outcome to the completer: result, failure or cancellation.
class CancellableInvokeCoroutine(
    val action: suspend CoroutineScope.() -> Any?,
    val future: FutureCompleter, completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    try {
        val result = scope.action()
        future.set(result)
    } catch (cancellation: CancellationException) {
        // On cancellation the completer is marked completed first. Its value and pending
        // references are cleared only when cancelling the pending future returns true.
        future.completed = true
        val pendingFuture = future.completion
        if (pendingFuture != null && pendingFuture.future.cancel(true)) {
            future.value = null
            future.pendingFuture = null
            future.completion = null
        }
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}}
