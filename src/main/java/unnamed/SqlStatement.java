package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * One compiled SQL statement of a SqlConnection: values are bound by 1-based index, step() runs it (a query moves to
 * its next row and answers whether there is one; any other statement is executed and answers false), the columns
 * of the current row are read by index, reset() keeps the statement for new values, close() frees it.
 */
public final class SqlStatement implements AutoCloseable {
    private final SupportSQLiteDatabase database;
    private final String sql;
    private final boolean query;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public SqlStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        String head = sql.trim().toUpperCase(java.util.Locale.ROOT);
        this.query = head.startsWith("SELECT") || head.startsWith("WITH") || head.startsWith("PRAGMA");
    }

    private void set(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public void bindString(int index, String value) {
        set(index, value);
    }

    public void bindLong(int index, long value) {
        set(index, value);
    }

    public void bindDouble(int index, double value) {
        set(index, value);
    }

    public void bindNull(int index) {
        set(index, null);
    }

    public boolean step() {
        if (query) {
            if (cursor == null) {
                cursor = database.query(new SimpleSQLiteQuery(sql, args.toArray()));
            }
            return cursor.moveToNext();
        }
        SupportSQLiteStatement statement = database.compileStatement(sql);
        try {
            SimpleSQLiteQuery.bind(statement, args.toArray());
            statement.execute();
        } finally {
            try {
                statement.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getString(int column) {
        return cursor.getString(column);
    }

    /** The index of the named column of the query's rows; an unknown name is an error. */
    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        if (statement.cursor == null) {
            statement.cursor = statement.database.query(new SimpleSQLiteQuery(statement.sql, statement.args.toArray()));
        }
        return statement.cursor.getColumnIndexOrThrow(name);
    }

    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        args.clear();
    }

    @Override
    public void close() {
        reset();
    }
}
