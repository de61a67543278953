package unnamed

import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

/** @suppress */
public class RoomTransactionLambda(
    private val block: (SQLiteConnection) -> Any?,
    private val database: bD0,
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
) {

    public suspend operator fun invoke(transactor: nV0): Any? {
        if (!inTransaction) {
            return block.invoke((transactor as RawConnectionAccessor).rawConnection)
        }
        val transactionType =
            if (readOnly) {
                mV0.DEFERRED
            } else {
                mV0.IMMEDIATE
            }
        // Bring the invalidation tracker up to date before starting a write transaction
        if (!readOnly && !transactor.c()) {
            database.i().a()
        }
        val result = transactor.d(transactionType) {
            block.invoke((this as RawConnectionAccessor).rawConnection)
        }
        if (readOnly) {
            return result
        }
        // Once the outermost write transaction is done, schedule an invalidation refresh
        if (!transactor.c()) {
            val tracker = database.i()
            tracker.c.e(tracker.f, tracker.g)
        }
        return result
    }
}
