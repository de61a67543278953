package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * The face album's row of one id (run by RoomHelper): its FaceRecord, or null. The statement takes the id as its one
 * parameter and selects the columns in FaceRecord's order (id, uri, filePath, faceCount, modifiedTime, scanTime, enabled).
 */
public final class FaceByIdQuery implements Function1<Object, Object> {
    public final String sql;
    public final long id;

    public FaceByIdQuery(String sql, long id) {
        this.sql = sql;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        Cursor cursor = ((SupportSQLiteDatabase) connection).query(new SimpleSQLiteQuery(sql, new Object[]{id}));
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new FaceRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getLong(4), cursor.getLong(5), cursor.getInt(6) != 0);
        } finally {
            cursor.close();
        }
    }
}
