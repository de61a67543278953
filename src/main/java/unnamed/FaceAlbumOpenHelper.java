/*
 * Room's schema delegate for the face album database: it creates the one table, drops it, and
 * checks on open that the table on disk matches the columns it expects. clearAllTables separately
 * empties the table, then checkpoints the write-ahead log and compacts the file.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data.FaceAlbumDatabase_Impl;

// Creates, checks and drops the schema of the face album database (one table of FaceRecord rows).
public final class FaceAlbumOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Handed to Room as the schema version; a stored version that differs makes Room run a
     * migration.
     */
    public static final int VERSION = 1;
    public static final String TABLE = "face_album";
    public static final String IDENTITY_HASH = "face_album_v1";
    /**
     * Every column is NOT NULL and id is the primary key. onValidateSchema must describe exactly
     * these columns, or a database created from this statement fails its own check.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `face_album` (`id` INTEGER NOT NULL, "
            + "`uri` TEXT NOT NULL, `filePath` TEXT NOT NULL, `faceCount` INTEGER NOT NULL, "
            + "`modifiedTime` INTEGER NOT NULL, `scanTime` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, "
            + "PRIMARY KEY(`id`))";

    public final FaceAlbumDatabase_Impl database;

    public FaceAlbumOpenHelper(FaceAlbumDatabase_Impl database) {
        super(VERSION);
        this.database = database;
    }

    public static void clearAllTables(FaceAlbumDatabase_Impl database) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            // Deletes the rows but keeps the table.
            db.execSQL("DELETE FROM `face_album`");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // This runs in finally, after the transaction has ended, so the checkpoint and VACUUM
            // still happen when the delete threw.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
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
        db.execSQL("DROP TABLE IF EXISTS `face_album`");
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
        // The arguments are name, type, not-null, primary-key position (1 only for id, 0 for the
        // rest) and default value.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("faceCount", new TableInfo.Column("faceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scanTime", new TableInfo.Column("scanTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so a table on disk that has either no longer
        // matches.
        TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, TABLE);
        if (!expected.equals(existing)) {
            // A false result carries both table descriptions, so the message shows which column
            // differs.
            return new RoomOpenHelper.ValidationResult(false, TABLE + "(FaceRecord).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
