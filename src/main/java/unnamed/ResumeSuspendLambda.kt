package unnamed

class ResumeSuspendLambda(arity: Int, completion: Continuation2<Any?>?) : SuspendLambda(arity, completion), Function1<Continuation2<Any?>, Any?> {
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
        UriUtils.throwOnFailure(result)
        return Unit
    }

    override operator fun invoke(continuation: Continuation2<Any?>): Any? {
        val lambda = ResumeSuspendLambda(1, continuation)
        lambda.invokeSuspend(Unit)
        return Unit
    }
}
