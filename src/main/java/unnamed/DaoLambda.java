package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writing steps of the face album's DAO, run by RoomHelper on the database; kind picks the one:
 * 3 stores a FaceRecord (first: the FaceDao, second: the record), replacing the row of the same id;
 * 4 deletes rows by id (first: the statement with one "?" per id, second: the ids).
 */
public final class DaoLambda implements Function1<Object, Object> {
    static final String UPSERT = "INSERT OR REPLACE INTO `face_album` (`id`, `uri`, `filePath`, `faceCount`, `modifiedTime`, "
            + "`scanTime`, `enabled`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)";

    public final int kind;
    public final Object first;
    public final Object second;

    public DaoLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object connection) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) connection;
        if (kind == 3) {
            FaceRecord record = (FaceRecord) second;
            SupportSQLiteStatement statement = db.compileStatement(UPSERT);
            try {
                statement.bindLong(1, record.id);
                bindString(statement, 2, record.uri);
                bindString(statement, 3, record.filePath);
                statement.bindLong(4, record.faceCount);
                statement.bindLong(5, record.modifiedTime);
                statement.bindLong(6, record.scanTime);
                statement.bindLong(7, record.enabled ? 1L : 0L);
                return statement.executeInsert();
            } finally {
                SubtitleUtil.closeQuietly(statement);
            }
        }
        SupportSQLiteStatement statement = db.compileStatement((String) first);
        try {
            List ids = (List) second;
            for (int i = 0; i < ids.size(); i++) {
                statement.bindLong(i + 1, ((Number) ids.get(i)).longValue());
            }
            statement.executeUpdateDelete();
        } finally {
            SubtitleUtil.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
