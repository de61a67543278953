/*
 * Hands out a compiled SQL statement, reusing one lazily compiled shared statement while it is
 * free and compiling a fresh one otherwise. Subclasses supply the SQL through createQuery. acquire
 * claims the shared statement by flipping inUse from false to true. release clears the flag only
 * when given that shared statement, so callers must release what they acquire.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final WorkDatabase2 database;
    public final AtomicBoolean inUse;
    public final Lazy sharedStatement$delegate;

    public SharedSQLiteStatement(WorkDatabase2 database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        this.sharedStatement$delegate = ViewUtils2.lazy(new SharedStatementInitializer(this, 13));
    }

    public final SqliteStatementWrapper createNewStatement() {
        String createQuery = createQuery();
        WorkDatabase2 database = this.database;
        database.getClass();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(createQuery);
    }

    public abstract String createQuery();

    public final SqliteStatementWrapper acquire() {
        this.database.assertNotMainThread();
        // For example, with two overlapping callers the first gets the shared statement and the
        // second a newly compiled one.
        if (this.inUse.compareAndSet(false, true)) {
            return (SqliteStatementWrapper) this.sharedStatement$delegate.getValue();
        }
        return createNewStatement();
    }

    public final void release(SqliteStatementWrapper statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // getValue compiles the shared statement here if it was never built.
        if (statement == ((SqliteStatementWrapper) this.sharedStatement$delegate.getValue())) {
            this.inUse.set(false);
        }
    }
}
