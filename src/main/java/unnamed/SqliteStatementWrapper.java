/*
 * Wraps an SQLiteStatement and keeps its own reference, so executeUpdate can run it as an UPDATE
 * or DELETE and return the number of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends StatementBase implements Listener {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final int executeUpdate() {
        return statement.executeUpdateDelete();
    }
}
