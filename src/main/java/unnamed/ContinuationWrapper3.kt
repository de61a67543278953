package unnamed

/** Runs [block] and completes [deferred] with its value or with the failure it threw. */
suspend fun us.`ContinuationWrapper3`(
    deferred: po,
    block: suspend us.() -> Any?
) {
    val result = runCatching {
        block()
    }
    val error = result.exceptionOrNull()
    if (error == null) {
        deferred.T(result.getOrNull())
    } else {
        deferred.T(so(false, error))
    }
}
