package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** A memory cache of bitmaps by path (filter previews), limited to the given number of megabytes. */
public final class BitmapCache2 {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache2(int sizeInMegabytes) {
        cache = new LruCache<String, Bitmap>(Math.max(1, sizeInMegabytes) * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void put(Bitmap bitmap, String key) {
        if (bitmap != null && key != null) {
            cache.put(key, bitmap);
        }
    }

    /** Drops the bitmap of the key (its preview changed). */
    public Bitmap remove(String key) {
        return key == null ? null : cache.remove(key);
    }

    public int size() {
        return cache.size();
    }

    public void release() {
        cache.evictAll();
    }
}
