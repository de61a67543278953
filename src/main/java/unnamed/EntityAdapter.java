package unnamed;

/**
 * Writes StoredRecord rows (the recently used text cache of AppDatabaseDao): the insert statement and the binding of
 * one record to it (id, key, time, value; a null id gets a new one).
 */
public final class EntityAdapter {
    /** The insert statement of the table. */
    public String tableName() {
        return Strings.j("", "");
    }

    public void bind(SqlStatement statement, Object entity) {
        StoredRecord record = (StoredRecord) entity;
        if (record.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, record.id);
        }
        if (record.key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record.key);
        }
        statement.bindLong(3, record.time);
        if (record.value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, record.value);
        }
    }
}
