package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The text cache's update block (kind 1), run by DbRunner: the stored row with the record's id takes the record's
 * key, time and value.
 */
public final class UpdateEntryTask implements Function1<Object, Object> {
    public final AppDatabaseDao dao;
    public final StoredRecord record;
    public final int kind;

    public UpdateEntryTask(AppDatabaseDao dao, StoredRecord record, int kind) {
        this.dao = dao;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SqlStatement statement = ((SqlConnection) connection).compileStatement(Strings.j("", ""));
        try {
            if (record.key == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.key);
            }
            statement.bindLong(2, record.time);
            if (record.value == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, record.value);
            }
            if (record.id == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, record.id);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
