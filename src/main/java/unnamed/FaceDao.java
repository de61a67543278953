package unnamed;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

// Data access of the face album (FaceAlbumDatabase); FaceAlbumDatabase_Impl builds the implementation.
public abstract class FaceDao {
    public final RoomDatabase db;

    public FaceDao(RoomDatabase db) {
        this.db = db;
    }

    // every stored FaceRecord
    public abstract Object getAll(Continuation continuation);

    // called before a new scan of the gallery starts
    public abstract Object prepare(Continuation continuation);
}
