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
    /** Set once the cache is set up for a loaded image. */
    public boolean ready;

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

    /** The processed bitmap, or the original while nothing was processed. */
    public Bitmap getProcessed() {
        return current != null ? current : originalBitmap;
    }

    public void setProcessed(Bitmap bitmap) {
        current = bitmap;
    }

    /** A bitmap it holds was recycled: the image has to be loaded again. */
    public boolean isStale() {
        return (originalBitmap != null && originalBitmap.isRecycled()) || (current != null && current.isRecycled());
    }

    /** A cache holding the same bitmaps and state. */
    public BitmapCache copy() {
        BitmapCache copy = new BitmapCache();
        copy.originalBitmap = originalBitmap;
        copy.current = current;
        copy.handle = handle;
        copy.cacheEnabled = cacheEnabled;
        copy.ready = ready;
        return copy;
    }

    @Override
    public String toString() {
        return "BitmapCache(original=" + originalBitmap + ", current=" + current + ", handle=" + handle + ")";
    }
}
