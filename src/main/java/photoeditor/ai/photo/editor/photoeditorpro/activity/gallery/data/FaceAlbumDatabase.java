/*
 * Abstract Room database whose single entry point is getFaceDao; the volatile static INSTANCE lets
 * threads share one published instance.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data;

import androidx.room.RoomDatabase;

import unnamed.FaceDao;
import unnamed.Md5Util;

public abstract class FaceAlbumDatabase extends RoomDatabase {

    public static volatile FaceAlbumDatabase INSTANCE;
    public static final Md5Util sLock = new Md5Util(7);

    public abstract FaceDao getFaceDao();
}
