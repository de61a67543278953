package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A bitmap kept on disk in a cache directory that the subclass names (getDirectory / getPath), e.g. the mask of
 * an image item between edits (SubdirectoryCache). The file is the uncompressed form of BitmapIo.
 */
public abstract class ChangeListener {
    public int priority;
    /** The directory, once made (subclasses fill it lazily). */
    public String cachedPath;
    public String path;

    public String getPath() {
        return path;
    }

    public String getDirectory() {
        return getPath();
    }

    private String file() {
        return getDirectory() + File.separator + Strings.decode("", "") + priority;
    }

    /** Writes the bitmap to the cache. */
    public boolean store(Bitmap bitmap) {
        if (!BitmapUtils.isValid(bitmap)) {
            return false;
        }
        return BitmapIo.saveRawBitmap(bitmap, file());
    }

    /** Replaces the cached bitmap with the changed one. */
    public boolean update(Bitmap bitmap) {
        return store(bitmap);
    }

    public boolean isCached() {
        return new File(file()).exists();
    }

    /** The cached bitmap, or null when none was stored. */
    public Bitmap getCached() {
        return isCached() ? BitmapIo.loadBitmap(file()) : null;
    }

    public void clear() {
        new File(file()).delete();
    }
}
