package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 7: drops from the editor's photo list the photos that no longer exist (a photo may be deleted while the
 * editor is in the background); the result tells whether any was dropped.
 */
public final class ItemListCallable implements Callable<Boolean> {
    public final List fileInfos;
    public final int kind;

    public ItemListCallable(List fileInfos, int kind) {
        this.fileInfos = fileInfos;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        if (fileInfos == null) {
            return Boolean.FALSE;
        }
        ArrayList missing = new ArrayList();
        for (Object info : fileInfos) {
            if (!(info instanceof GalleryItem) || !exists((GalleryItem) info)) {
                missing.add(info);
            }
        }
        fileInfos.removeAll(missing);
        return !missing.isEmpty();
    }

    static boolean exists(GalleryItem item) {
        if (item.path != null && new File(item.path).exists()) {
            return true;
        }
        Uri uri = item.uri;
        if (uri == null) {
            return false;
        }
        try (InputStream in = AppContext.get().getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
