package unnamed

/**
 * Returns a block that hands this list and the collector it runs with to [FlowUtils.emitAll].
 */
fun List<*>.ListCollectSuspend(): suspend (ValueCollector) -> Unit = { collector ->
    FlowUtils.emitAll(this, collector)
}
