package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A face album query whose rows hold one id in column 0 (run by RoomHelper): the ids, as a list of Long. */
public final class IdQuery implements Function1<Object, Object> {
    public final String sql;
    public final int kind;

    public IdQuery(String sql, int kind) {
        this.sql = sql;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        ArrayList<Long> ids = new ArrayList<>();
        Cursor cursor = ((SupportSQLiteDatabase) connection).query(new SimpleSQLiteQuery(sql));
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }
}
