package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a DAO block (a Function1 of a SqlConnection) on a Room database, inside a transaction when asked, and
 * answers the block's result. The blocks run on the caller's thread (the callers are background jobs), so the
 * suspending form returns the result without suspending.
 */
public final class DbRunner {
    private DbRunner() {
    }

    public static Object run(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        SqlConnection connection = new SqlConnection(db.getOpenHelper().getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object runSuspending(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block, Continuation continuation) {
        return run(db, readOnly, inTransaction, block);
    }
}
