/*
 * Collects this FlowHolder's flow through a mode-0 ScopedFlow, with a fresh Holder for each
 * collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowHolder.scopedFlowCollector(scope: CoroutineScope, upstream: FlowCollector<Any?>) {
    val holder = Holder()
            flow.collect(ScopedFlow(
                holder,
                scope,
                this,
                upstream,
            ))
}
