package unnamed

import kotlinx.coroutines.channels.ProducerScope

// Suspend function that collects [owner] into the producer scope it is invoked with.
class CollectingContinuation(
    val owner: BufferedFlow
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        owner.produceImpl(scope)
    }
}
