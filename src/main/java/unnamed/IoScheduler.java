package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background (I/O) work: a shared thread pool for plain tasks, and RxJava's I/O scheduler. */
public final class IoScheduler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private IoScheduler() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }

    /**
     * The products of the pro page to list, in the store's order: only ProductItem entries with a sku (a ProductItem
     * carries no end date, so none is dropped for {@code now}); with {@code distinct} a sku listed again is dropped.
     */
    public static java.util.ArrayList filterProducts(java.util.ArrayList products, long now, boolean distinct) {
        java.util.ArrayList result = new java.util.ArrayList();
        java.util.HashSet<String> skus = new java.util.HashSet<>();
        if (products == null) {
            return result;
        }
        for (Object item : products) {
            if (!(item instanceof ProductItem) || ((ProductItem) item).sku == null) {
                continue;
            }
            if (distinct && !skus.add(((ProductItem) item).sku)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Decodes the picture named by {@code data} (a file path or a content/file URI) at most {@code maxSize} pixels on
     * its longer side; null when it cannot be read.
     */
    public static Bitmap loadFromParam(Context context, String data, int maxSize) {
        if (data == null || data.isEmpty()) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, data, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            int sample = 1;
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, data, options);
            if (bitmap == null || maxSize <= 0) return bitmap;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side <= maxSize) return bitmap;
            float scale = maxSize / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            return scaled;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, String data, int maxSize) {
        return loadFromParam(context, data, maxSize);
    }

    private static Bitmap decode(Context context, String data, BitmapFactory.Options options) throws Exception {
        if (data.startsWith("content:") || data.startsWith("file:") || data.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(data))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(data, options);
    }
}
