package unnamed

import kotlin.coroutines.coroutineContext

internal class GuardedCollector(
    val source: FlowSource,
    val collectorFn: FlowCollectorFn
) : Collectable {
    override suspend fun collect(collector: Emitter) {
        try {
            source.collect(collector)
        } catch (ex: Throwable) {
            // The completion action receives the failure as its cause before it is rethrown
            invokeCompletion(WrappedException(ex), collectorFn, ex)
            throw ex
        }

        // After normal completion the action runs with a null cause
        val collectorScope = CollectorScope(collector, coroutineContext)
        try {
            collectorFn.invoke(collectorScope, null)
        } catch (ex: Throwable) {
            collectorScope.release()
            throw ex
        }
        collectorScope.release()
    }
}
