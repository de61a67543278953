package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a database step of a Room DAO (the face album's: DaoLambda, IdQuery, FaceByIdQuery) on the database; a
 * writing step runs in a transaction. The step runs on the caller's thread (the face scan is on a background
 * dispatcher) and its result is returned at once, without suspending.
 */
public final class RoomHelper {
    private RoomHelper() {
    }

    public static Object performSuspending(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 step,
            Continuation continuation) {
        SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return step.invoke(database);
        }
        db.beginTransaction();
        try {
            Object result = step.invoke(database);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
