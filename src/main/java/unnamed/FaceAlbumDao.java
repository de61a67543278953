package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data.FaceAlbumDatabase_Impl;

// The face album's data access on its one table (FaceAlbumOpenHelper). Both calls run on the caller's thread
// (the face scan runs on a background dispatcher) and return their result without suspending.
public final class FaceAlbumDao extends FaceDao {
    static final String SELECT_ALL = "SELECT `id`, `uri`, `filePath`, `faceCount`, `modifiedTime`, `scanTime`, `enabled` FROM `face_album`";
    static final String DELETE_ALL = "DELETE FROM `face_album`";

    public FaceAlbumDao(FaceAlbumDatabase_Impl database) {
        super(database);
    }

    @Override
    public Object getAll(Continuation continuation) {
        ArrayList<FaceRecord> records = new ArrayList<>();
        Cursor cursor = db.query(new SimpleSQLiteQuery(SELECT_ALL));
        try {
            while (cursor.moveToNext()) {
                records.add(new FaceRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getLong(4), cursor.getLong(5), cursor.getInt(6) != 0));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    // A refresh scans every picture again: the stored rows are dropped first.
    @Override
    public Object prepare(Continuation continuation) {
        db.beginTransaction();
        try {
            db.getOpenHelper().getWritableDatabase().execSQL(DELETE_ALL);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
