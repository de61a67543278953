/*
 * Resumes a dispatched continuation on whatever thread runs this task. run unwraps delegate as a
 * DispatchedContinuation, installs that continuation's thread-context element, reads the state
 * from takeState and resumes in one of three ways: a cancellation failure when a cancellable mode
 * finds its job inactive, the failure from takeException, or takeSuccessfulResult. The thread
 * context is restored in finally. A DispatchException goes to the context's exception handler, and
 * any other throwable goes through handleFatalException. Subclasses supply delegate and takeState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class DispatchedTask<T>(@JvmField public var resumeMode: Int) : TaskBase(0L, false) {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun onCancellation(cause: CancellationException?) {}

    abstract val delegate: Continuation<T>

    /**
     * A state counts as failed only when it is a ThrowableWrapper; any other state, null included,
     * gives null here and is treated as success.
     */
    open fun takeException(state: Any?): Throwable? = (state as? ThrowableWrapper)?.throwable

    @Suppress("UNCHECKED_CAST")
    open fun takeSuccessfulResult(state: Any?): T = state as T

    /**
     * Called from [run] when an unexpected exception escapes the dispatch.
     */
    fun handleFatalException(exception: Throwable) {
        // Wraps the escaped exception as the cause, so the context's handler sees both.
        val error = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for " + this +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        handleCoroutineException(delegate.context, error)
    }

    abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        try {
            // If delegate is not a DispatchedContinuation, this cast throws ClassCastException,
            // which reaches handleFatalException.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.value
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // An undispatched completion is looked up only when a thread element was really
            // installed; in finally it then decides whether the context is restored.
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = takeException(state)
                // only the cancellable resume modes (1 and 2) look at the job
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job] else null
                // An inactive job wins over a ready result. onCancellation sees the job's cause
                // first, and the continuation then fails with that same cause.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resume(takeSuccessfulResult(state))
                }
            } finally {
                // Restoring is skipped only when an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // handleFatalException should not be called here: the exception is passed to the context's handler
            handleCoroutineException(delegate.context, e.throwable)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }
}
