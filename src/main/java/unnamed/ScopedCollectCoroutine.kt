/*
 * Produces a channel from the buffered flow in this scope, then emits it all into the sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
suspend fun CoroutineScope.scopedCollect(
    flowable: FlowSink,
    eventBus: BufferedFlow
) {
    val channel = eventBus.produceChannel(this)
    FlowUtils.emitAll(flowable, channel, true)
}
