/*
 * Hands a CollectorLambda bound to this holder to source's a call.
 */
package unnamed

suspend fun SourceHolder.`ContinuationCollector`() {
    source.a(CollectorLambda(this, 9))
}
