/*
 * Maps the worker's run to one outcome: a stop request becomes RunStopped with its reason, a
 * cancellation becomes RunFailed, and any other throwable is logged and also becomes RunFailed. A
 * ResultHandler then processes that outcome, and the transaction's result is returned.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs the worker in its context and stores the outcome inside a database transaction.
 */
internal suspend fun runWorkerExecution(
    workerWrapper: WorkTaskRunner
): Any? {
    val result = try {
        KotlinSupport.runInContext(
                workerWrapper.workerContext,
                SourceLoadLambda(workerWrapper, null)
            ) as RunResult

    } catch (e: StopRequestedException) {
        RunStopped(e.reason)
    } catch (e: CancellationException) {
        RunFailed()
    } catch (e: Throwable) {
        WorkLogger.get()
            .error(WorkerLogTags.TAG, "Unexpected error in WorkerWrapper", e)
        RunFailed()
    }

    val workDatabase = workerWrapper.workDatabase;
    return workDatabase
        .runInTransaction(CallableAdapter(
            ResultHandler(6, result, workerWrapper), 8
        ))
}
