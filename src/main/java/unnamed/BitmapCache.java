package unnamed;

import android.graphics.Bitmap;

/** Keeps the original bitmap of a layer and the current (processed) one. */
public final class BitmapCache {
    /** The source bitmap of the face editor that was opened last. */
    public static Bitmap currentBitmap;

    public Bitmap originalBitmap;
    public Bitmap current;
    /** The native handle of the processed image; -1 while there is none. */
    public long handle = -1L;
    public boolean cacheEnabled;

    public Bitmap getOriginal() {
        return originalBitmap;
    }

    public void setOriginal(Bitmap bitmap) {
        originalBitmap = bitmap;
    }

    public Bitmap getCurrent() {
        return current;
    }

    public void setCurrent(Bitmap bitmap) {
        current = bitmap;
    }

    /** The bitmap to draw: the current one, else the original. */
    public Bitmap getBitmap() {
        return current != null ? current : originalBitmap;
    }

    public Bitmap getPreviewBitmap() {
        return getBitmap();
    }

    public void clear() {
        originalBitmap = null;
        current = null;
    }

    @Override
    public String toString() {
        return "BitmapCache(original=" + originalBitmap + ", current=" + current + ", handle=" + handle + ")";
    }
}
