/*
 * Suspending wrapper that returns whatever z() returns for this receiver.
 */
package unnamed

suspend fun po.`ContinuationFlowRunner`() = z()
