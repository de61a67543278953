package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data;

import unnamed.Channel;
import unnamed.Md5Util;
import unnamed.WorkDatabase2;

public abstract class FaceAlbumDatabase extends WorkDatabase2 {

    public static volatile FaceAlbumDatabase INSTANCE;
    public static final Md5Util sLock = new Md5Util(7);

    public abstract Channel getFaceDao();
}
