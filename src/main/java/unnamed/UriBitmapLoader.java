package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.collection.ArrayMap;

import java.io.InputStream;
import java.util.HashSet;

/**
 * Decodes the pictures of image items (stickers, added photos) from their Uri and keeps them by Uri string, so that
 * items showing the same picture share one bitmap. EditorUtils clears {@link #cache} and {@link #pending} when the
 * editor is released.
 */
public final class UriBitmapLoader {
    public static final String logTag = Strings.decode("", "");
    public static final ArrayMap<String, Bitmap> cache = new ArrayMap<>();
    public static final HashSet<String> pending = new HashSet<>();

    private UriBitmapLoader() {
    }

    /** The cached bitmap of the Uri, or the decoded one (null when it can't be read). */
    public static Bitmap load(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String key = uri.toString();
        synchronized (cache) {
            Bitmap cached = cache.get(key);
            if (cached != null && !cached.isRecycled()) {
                return cached;
            }
            pending.add(key);
        }
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception | OutOfMemoryError e) {
            Logger2.log(logTag, e.toString(), e);
        }
        synchronized (cache) {
            pending.remove(key);
            if (bitmap != null) {
                cache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    /** Forgets the Uri's bitmap; recycles it too when no item shows it any more. */
    public static void evict(String key, boolean recycle) {
        Bitmap bitmap;
        synchronized (cache) {
            bitmap = cache.remove(key);
            pending.remove(key);
        }
        if (recycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
