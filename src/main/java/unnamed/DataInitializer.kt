/*
 * Guards a single held value behind a suspending lock: updates are refused once the toggle is set,
 * and a transformed value that differs from the current one is written out and then stored.
 */
package unnamed

class DataInitializer(
    @JvmField val lock: SuspendLock,
    @JvmField val state: ToggleHolder,
    @JvmField val holder: ValueHolder,
    @JvmField val updateFlow: DataWriter
) {
    /**
     * Applies [updater] to the current value under the lock and writes the
     * result when it differs from the current value.
     */
    suspend fun updateData(updater: DataTransform): Any? {
        lock.lock()
        try {
            if ((state.value)) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " +
                            "initialization is complete."
                )
            }
            var original: Any? = holder.value
            val updateLambda = updater
            val updated = updateLambda(original)
            original = holder.value
            if ((updated != original)) {
                val fl = false
                // Writing comes before the assignment, so if writeData throws, the holder keeps
                // its old value and the finally block still unlocks.
                updateFlow.writeData(updated, fl)
                holder.value = updated
            }
            val newValue = holder.value
            return newValue
        } finally {
            lock.unlock(null)
        }
    }

}
