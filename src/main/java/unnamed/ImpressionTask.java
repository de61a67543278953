package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.io.File;
import java.util.UUID;

// One AI "impression" job, one per face of the photo (ImpressionFragment): the face's picture (saved to path for the
// upload), the results asked for by style position (ImageItem by index) with the one being made now, the style shown
// (selectedIndex, -1 none), and the record of the upload (ImpressionLoader.recordImpression: the picture's file, the
// state, the uploaded name).
public final class ImpressionTask {
    public final SparseArray items = new SparseArray();
    public int index;
    public ValueHolder valueHolder;
    public Bitmap faceBitmap;
    public int selectedIndex = -1;
    public String path;

    public ImpressionTask() {
    }

    public ImpressionTask(Bitmap faceBitmap) {
        this.faceBitmap = faceBitmap;
    }

    /** The folder of this face's files. */
    public String cacheDir() {
        File dir = new File(CacheDirProvider.getCacheDir(), Strings.decode("", ""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The face's picture file, written the first time it is asked for. */
    public String getPath() {
        if (path == null && faceBitmap != null && !faceBitmap.isRecycled()) {
            String file = cacheDir() + File.separator + UUID.randomUUID().hashCode();
            if (BitmapIo.save(faceBitmap, file)) {
                path = file;
            }
        }
        return path;
    }

    /** -1: the face's picture file; else the result file of style {@code position} once it is there (null before). */
    public String getResultPath(int position) {
        if (position < 0) {
            return getPath();
        }
        ImageItem item = (ImageItem) items.get(position);
        if (item == null || item.imageName == null || !new File(item.imageName).exists()) {
            return null;
        }
        return item.imageName;
    }

    /** Deletes the face's files. */
    public void release() {
        for (int i = 0; i < items.size(); i++) {
            ImageItem item = (ImageItem) items.valueAt(i);
            if (item != null && item.imageName != null) {
                PathUtils2.deleteFile(item.imageName);
            }
        }
        items.clear();
        if (path != null) {
            PathUtils2.deleteFile(path);
            path = null;
        }
    }
}
