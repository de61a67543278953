/*
 * Suspending wrapper that feeds the box's value to block and returns its result.
 */
package unnamed

suspend fun ValueBox.`ContinuationTransformer`(block: suspend (Any?) -> Any?): Any? {
    return block(value)
}
