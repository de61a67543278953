/*
 * Suspending wrapper that runs this task's execute and returns nothing.
 */
package unnamed

suspend fun SuspendTask.`ContinuationRunner2`() {
    execute()
}
