/*
 * A Room DAO written by hand. getAll reads every row into PresetRecord objects, and delete removes
 * one row by its id inside a transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The preset database's table of recently applied text style presets (AppDatabase.presetDao()). */
public final class AppDatabaseDao implements PresetDao {
    public final RoomDatabase db;
    /** Writes the text cache's StoredRecord rows (TypedHolder2.updateCacheEntry). */
    public final EntityAdapter adapter = new EntityAdapter();

    public AppDatabaseDao(RoomDatabase db) {
        this.db = db;
    }

    /** All records, newest first. */
    @Override
    public List<PresetRecord> getAll() {
        ArrayList<PresetRecord> records = new ArrayList<>();
        // The query runs on the caller's thread; unlike delete, there is no main-thread check
        // here.
        Cursor cursor = db.query(new androidx.sqlite.db.SimpleSQLiteQuery(Strings.decode("", "")));
        try {
            // getColumnIndex returns -1 for a missing column, and the checks below leave that
            // field at its default instead of failing.
            int idIndex = cursor.getColumnIndex(Strings.decode("", ""));
            int pathIndex = cursor.getColumnIndex(Strings.decode("", ""));
            int indexIndex = cursor.getColumnIndex(Strings.decode("", ""));
            int timeIndex = cursor.getColumnIndex(Strings.decode("", ""));
            while (cursor.moveToNext()) {
                PresetRecord record = new PresetRecord();
                if (idIndex >= 0) record.id = cursor.getLong(idIndex);
                if (pathIndex >= 0) record.path = cursor.getString(pathIndex);
                if (indexIndex >= 0) record.itemIndex = cursor.getInt(indexIndex);
                if (timeIndex >= 0) record.time = cursor.getLong(timeIndex);
                records.add(record);
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        return records;
    }

    @Override
    public void delete(PresetRecord record) {
        // Room throws IllegalStateException here on the main thread unless main-thread queries
        // were allowed.
        db.assertNotMainThread();
        db.runInTransaction(() -> {
            SupportSQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
            // record.id is bound as the where-argument, so a record with an id that is not in the
            // table deletes nothing.
            database.delete(Strings.decode("", ""), Strings.decode("", ""), new Object[]{record.id});
        });
    }
}
