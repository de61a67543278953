package unnamed

/**
 * Returns a block that runs [request] on this runner's executor and yields its result.
 */
fun RequestRunner.FlowCollectSuspend(request: Request): suspend (WorkScope) -> Any? = {
    executor.execute(request)
}
