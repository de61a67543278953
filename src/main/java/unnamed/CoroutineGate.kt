/*
 * Runs suspending blocks under one shared mutex. withLock suspends until it holds the lock and
 * releases it in finally, even if the block throws. withTryLock never waits and tells its block
 * whether the lock was taken.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CoroutineGate(s : String) {
    @JvmField
    val mutex = StringFog.createMutex()
    @JvmField
    val stateHolder = ViewStateHolder(3)
    @JvmField
    val flow = FlowSource(SuspendLambdaCoroutine(2, null))

    /**
     * Casts the holder's value to AtomicInteger, so any other kind of value throws
     * ClassCastException.
     */
    val count: Int?
        get() = (stateHolder.value as AtomicInteger).get()

    suspend fun <T : Any?> withLock(block: suspend () -> T): T {
        val mutex = mutex
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun <T : Any?> withTryLock(block: suspend (Boolean) -> T?): T? {
        val mutex = mutex
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // only release the lock if this call acquired it
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
