/*
 * Runs a two-state coroutine body: invokeSuspend branches on label, where 0 marks the first run
 * and 1 the resume. invoke builds a fresh instance bound to the caller's continuation and starts
 * it with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation
class ResumeSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function1<Continuation<Any?>, Any?> {
    var label = 0
    override fun invokeSuspend(result: Any): Any {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                UriUtils.throwOnFailure(result)
                label = 1
                throw NullPointerException()
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A result carrying a failure is rethrown here before Unit is returned.
        UriUtils.throwOnFailure(result)
        return Unit
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        val lambda = ResumeSuspendLambda(1, continuation)
        lambda.invokeSuspend(Unit)
        return Unit
    }
}
