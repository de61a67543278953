package unnamed

suspend fun CoroutineScope2.scopedCollect(
    flowable: FlowSink,
    eventBus: BufferedFlow
) {
    val channel = eventBus.produceChannel(this)
    FlowUtils.emitAll(flowable, channel, true)
}
