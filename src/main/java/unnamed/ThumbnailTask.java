package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

/**
 * Loads the thumbnail of one filter of the filter list (FilterAdapter) off the main thread: decodes the picture file
 * {@link #key}, sampled down to the thumbnail's size, keeps it in the list's bitmap cache and shows it, unless the view
 * was given another thumbnail meanwhile (its tag is no longer this task).
 */
public final class ThumbnailTask extends BackgroundTask2 {
    /** Thumbnails are decoded to about this many pixels a side. */
    public static final int THUMB_SIZE = 256;
    public final FilterAdapter adapter;
    public final ShapeableImageView view;
    public final String key;
    public final ResourceItem item;
    public final BitmapCache2 cache;

    public ThumbnailTask(FilterAdapter adapter, ShapeableImageView view, String key, ResourceItem item, BitmapCache2 cache) {
        this.adapter = adapter;
        this.view = view;
        this.key = key;
        this.item = item;
        this.cache = cache;
        this.taskName = key;
    }

    @Override
    public Object doInBackground(Object[] params) {
        if (key == null || isCancelled() || !new File(key).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(key, options);
            if (bitmap != null) {
                cache.put(bitmap, key);
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        adapter.pendingTasks.remove(this);
        if (view.getTag() == this) {
            view.setTag(null);
            if (result instanceof Bitmap && BitmapUtils.isValid((Bitmap) result)) {
                view.setImageBitmap((Bitmap) result);
            }
        }
    }

    @Override
    public void onCancelled(Object result) {
        adapter.pendingTasks.remove(this);
    }
}
