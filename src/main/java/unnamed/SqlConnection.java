package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A database connection as the app's DAO blocks use it (DbRunner hands one to each block): statements are compiled
 * from SQL and run step by step (SqlStatement). Backed by the Room database's SupportSQLiteDatabase.
 */
public final class SqlConnection {
    public final SupportSQLiteDatabase database;

    public SqlConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database, sql);
    }
}
