package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.io.File;
import java.util.UUID;

/**
 * One AI cartoon request (CartoonTask): its id and its photos (name/path pairs), with the one being sent now.
 * The AI cartoon page (AiCartoonFragment) keeps one per photo: entry 0 is the photo itself (the file that is
 * uploaded), entry i the result of style i (the file the result is saved to, and the style's name).
 */
public final class TaskInfo {
    public final int id;
    public final SparseArray<Object> entries = new SparseArray<>();
    public int current;
    /** The photo the cartoons are made of. */
    public Bitmap bitmap;

    public TaskInfo(int id) {
        this.id = id;
    }

    public TaskInfo(Bitmap bitmap, int id) {
        this(id);
        this.bitmap = bitmap;
    }

    /** The folder of this request's files. */
    public String cacheDir() {
        File dir = new File(CacheDirProvider.getCacheDir(), Strings.decode("", ""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Style {@code index} is sent next: its result goes to {@code path} (a new file when null). */
    public void prepareTask(int index, String styleName, String path) {
        current = index;
        String target = path != null ? path : cacheDir() + File.separator + UUID.randomUUID().hashCode();
        entries.put(index, new StringPair(target, styleName == null ? "" : styleName));
    }

    /**
     * The file of entry {@code index}: for 0 the photo (written to the cache the first time it is asked for), else the
     * result file of that style (null when the style was not asked for).
     */
    public String getResultPath(int index) {
        if (index == 0 && entries.get(0) == null && bitmap != null && !bitmap.isRecycled()) {
            String path = cacheDir() + File.separator + UUID.randomUUID().hashCode();
            if (BitmapIo.save(bitmap, path)) {
                entries.put(0, new StringPair(path, ""));
            }
        }
        StringPair pair = (StringPair) entries.get(index);
        return pair == null ? null : pair.first;
    }

    /** The file name ending of the uploaded photo. */
    public String getSuffix() {
        return Strings.decode("", "");
    }

    /** Deletes the request's files. */
    public void release() {
        for (int i = 0; i < entries.size(); i++) {
            StringPair pair = (StringPair) entries.valueAt(i);
            if (pair != null) {
                PathUtils2.deleteFile(pair.first);
            }
        }
        entries.clear();
    }
}
