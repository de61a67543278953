/*
 * Collects emitted values in one of two modes chosen by the constructor, with holder carrying
 * state between emissions. In mode 0 each value cancels and joins the child job stored in holder,
 * then launches a new child in the scope that runs the FlowHolder's transform. In mode 1 each
 * value is an IntArray of versions compared against the array stored from the previous emission,
 * and the names whose slot changed are emitted as a set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ScopedFlow : FlowCollector<Any?> {
    private val mode: Int
    private val holder: Holder
    private val upstream: FlowCollector<Any?>
    /**
     * Holds the CoroutineScope in mode 0 or the name array in mode 1; state holds the FlowHolder
     * or the per-name slot indices respectively.
     */
    private val source: Any
    private val state: Any

    constructor(holder: Holder, source: CoroutineScope, state: FlowHolder, upstream: FlowCollector<Any?>) {
        this.mode = 0
        this.holder = holder
        this.source = source
        this.state = state
        this.upstream = upstream
    }

    constructor(holder: Holder, upstream: FlowCollector<Any?>, source: Array<String>, state: IntArray) {
        this.mode = 1
        this.holder = holder
        this.upstream = upstream
        this.source = source
        this.state = state
    }

    // Emits the names whose entry changed since the previous versions; the first time, all names
    suspend fun emitChangedKeys(versions: IntArray) {
        @Suppress("UNCHECKED_CAST")
        val names = source as Array<String>
        val prev = holder.value
        if (prev == null) {
            // Initial emission
            upstream.emit(names.toSet())
        } else {

            val list = ArrayList<String>()

            for (i in names.indices) {
                val previous = checkNotNull(holder.value) as IntArray
                // state maps name i to its slot in versions, e.g. names [a, b], state [0, 2],
                // previous [1, 1, 1], versions [1, 1, 2] emits only {b}.
                val index = (state as IntArray)[i]
                if (previous[index] != versions[index]) {
                    list.add(names[i])
                }
            }

            // Nothing is emitted when no watched slot changed.
            if (list.isNotEmpty()) {
                upstream.emit(list.toSet())
            }

        }

        holder.value = versions
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Cancel the previous child
                val prevChild = holder.value as Job?
                prevChild?.apply {
                    cancel(ChildCancellationException("Child of the scoped flow was cancelled"))
                    // Waiting for the cancelled child to finish means the next transform starts
                    // only after the previous one has stopped.
                    join()
                }
                // UNDISPATCHED runs the new child in the caller's thread until its first
                // suspension.
                holder.value = (source as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                ) {
                    (state as FlowHolder).transform(upstream, value)
                }
            }
            else -> emitChangedKeys(value as IntArray)
        }
    }
}
