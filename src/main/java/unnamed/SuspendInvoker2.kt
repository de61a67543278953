/*
 * Runs the stored suspend block on whatever value the holder carries when run is called.
 */
package unnamed

class SuspendInvoker2(private val block: suspend (Any?) -> Any?, private val scope: ValueHolder) {
    suspend fun run(): Any? = block(scope.value)
}
