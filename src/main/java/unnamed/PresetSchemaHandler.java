/*
 * Room open-helper delegate for version 1 of the preset database. createAllTables builds the
 * preset table and dropAllTables removes it. onOpen hands the open database back to
 * AppDatabase_Impl. onValidateSchema compares the table on disk with the columns PresetRecord
 * needs. clearAllTables empties the table while the database is open.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.preset.AppDatabase_Impl;

// Creates, checks and drops the schema of the preset database (one table of PresetRecord rows, newest first).
public final class PresetSchemaHandler extends RoomOpenHelper.Delegate {
    public static final int VERSION = 1;
    public static final String TABLE = "preset";
    public static final String IDENTITY_HASH = "preset_v1";
    /**
     * The column names, types and nullability here must match onValidateSchema exactly, or every
     * open fails validation; AUTOINCREMENT keeps ids of deleted rows from being reused.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`path` TEXT, `itemIndex` INTEGER NOT NULL, `time` INTEGER NOT NULL)";

    public final AppDatabase_Impl database;

    public PresetSchemaHandler(AppDatabase_Impl database) {
        super(VERSION);
        this.database = database;
    }

    public static void clearAllTables(AppDatabase_Impl database) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction, and finally ends it even when the delete throws.
        database.beginTransaction();
        try {
            db.execSQL("DELETE FROM `preset`");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The checkpoint writes the write-ahead log back into the main file so that VACUUM can
            // reclaim space; SQLite refuses VACUUM inside a transaction, so it is skipped when a
            // caller's outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `preset`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        // Arguments: name, type, not-null, primary-key position (1 for id, 0 for the others) and
        // no default value; path is the only nullable column.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("itemIndex", new TableInfo.Column("itemIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, TABLE);
        // Any difference in columns or keys returns a failed result carrying both descriptions,
        // which Room treats as a failed open.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, TABLE + "(PresetRecord).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
