/*
 * Runs a block against a database connection as a two-step resumable coroutine: invoke builds a
 * fresh copy through create and starts it, step 0 passes the block to db.useConnection with this
 * object as the continuation, and step 1 returns the value it is resumed with.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
class ContinuationRunner(
    completion: Continuation<Any?>?,
    @JvmField val block: UnaryBlock,
    @JvmField val db: WorkDatabase2,
    @JvmField val readOnly: Boolean,
    @JvmField val flag: Boolean
) : SuspendBlock(2, completion), BinaryBlock {

    @JvmField
    var state = 0

    /**
     * The copy gets the same block, database and flags, ignores the value argument, and starts
     * with state 0.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ContinuationRunner(completion, block, db, readOnly, flag)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        return (create(
            o1 as Continuation<Any?>?,
            scope
        ) as ContinuationRunner).invokeSuspend(UnitMarker.VALUE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = state
        return if (label == 0) {
            Analytics2.throwOnFailure(result)
            val inTransaction = flag
            val isReadOnly = readOnly
            val database = db
            val body = block
            val lambda = RoomTransactionLambda(null, body, database, inTransaction, isReadOnly)
            // Set before the call, so that a resume from useConnection goes to the state 1 branch.
            state = 1
            database.useConnection(isReadOnly, lambda, this)
        } else if (label == 1) {
            Analytics2.throwOnFailure(result)
            result
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

}
