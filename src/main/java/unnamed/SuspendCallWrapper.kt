/*
 * Implements several flow operators in one class: kind selects the behaviour in collect, and first
 * and second carry that kind's upstream and argument. Kinds 0 to 2 run a start action, a catch or
 * a retry around an upstream flow, using catchImpl to get an upstream exception back as a value.
 * Kind 3 and above wrap the downstream collector in ForwardingCollector or CoroutineStep and
 * collect the upstream through it. Each cast assumes the operands match the kind, and a mismatch
 * throws ClassCastException at collect time.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Flow whose collection logic is picked by [kind]; [first] and [second] hold the operands for that kind.
class SuspendCallWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Flow<Any?> {

    /**
     * Fixes kind to 5, with upstream in first and transform in second.
     */
    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?) : this(5, upstream, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Runs the start action on a safe collector, then collects the upstream flow.
                val safeCollector = SafeCollector(collector, coroutineContext)
                // The action emits through a SafeCollector bound to the current context.
                // releaseIntercepted runs in finally even if the action throws, and in that case
                // the upstream is never collected.
                try {
                    val action = first as suspend FlowCollector<Any?>.() -> Unit
                    safeCollector.action()
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }

            1 -> {
                // Collects the upstream flow and hands a caught exception to the handler.
                val exception = (first as Flow<Any?>).catchImpl(collector)
                // A null result means the upstream completed normally; otherwise the handler runs
                // with the downstream as receiver, so it can still emit.
                if (exception != null) {
                    val handler = second as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    collector.handler(exception)
                }
            }

            2 -> {
                // Re-collects the upstream flow while the predicate allows another attempt.
                val predicate = second as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                // Counts retries made so far and is passed to the predicate: the first failure is
                // checked with 0, the second with 1, and so on.
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    // Reset each round so that a normal completion ends the loop.
                    shallRetry = false
                    val cause = (first as Flow<Any?>).catchImpl(collector)
                    if (cause != null) {
                        // True collects the upstream again from the start; false rethrows the
                        // cause to the caller.
                        if (collector.predicate(cause, attempt)) {
                            shallRetry = true
                            attempt += 1
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }

            3 -> {
                // A new CollectState is made for each collect call, so the forwarding collector's
                // state never spans two collections.
                val state = CollectState()
                val condition = second as ImageEditView
                val forwarding = ForwardingCollector(state, collector, condition)
                (first as SuspendCallWrapper).collect(forwarding)
            }

            4 -> {
                val upstream = first as SuspendCallWrapper
                val condition = second as CollectWhileCondition
                // This CoroutineStep instance is the owner that the catch below compares against.
                val whileCollector = CoroutineStep(condition, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (e.owner !== whileCollector) throw e
                    // After a local abort, cancellation of the caller still surfaces here through
                    // ensureActive.
                    coroutineContext.ensureActive()
                }
            }

            5 -> {
                val transform = second as suspend (Any?) -> Any?
                val transformCollector = CoroutineStep(collector, transform)
                (first as Flow<Any?>).collect(transformCollector)
            }

            6 -> {
                // Modes 4 and 5 select CoroutineStep's variant. Kind 6 needs a SharedFlow
                // upstream, whose collect never completes normally.
                val keys = second as Array<String>
                val keysCollector = CoroutineStep(4, collector, keys)
                (first as SharedFlow<Any?>).collect(keysCollector)
            }

            else -> {
                // Every kind not matched above lands here, so any unknown kind is treated as the
                // repository-backed case.
                val repository = second as DataStoreRepository
                val repositoryCollector = CoroutineStep(5, collector, repository)
                (first as SuspendCallWrapper).collect(repositoryCollector)
            }
        }
    }
}
