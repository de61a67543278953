/*
 * Reads the picture behind the uri twice through the content resolver, first for its size only,
 * then decoded at a power-of-two reduction chosen against the screen width. The bitmap is handed
 * to the image view on the view's own thread. Any failure is printed and leaves the view as it
 * was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/** Kind 28: decodes a small preview of the first photo on a worker thread and shows it while the editor loads. */
public final class PreviewLoadTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final ImageView imageView;
    public final int kind;

    public PreviewLoadTask(Context context, Uri uri, ImageView imageView, int kind) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without a view or a source there is nothing to decode or show.
        if (imageView == null || uri == null) {
            return;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int target = Math.max(1, context.getResources().getDisplayMetrics().widthPixels);
            int sample = 1;
            // Doubles the sample while halving once more still leaves either side at least the
            // screen width. For a 4000×3000 photo on a screen 1080 pixels wide, 2000 passes, so
            // sample becomes 2. At 4 the sides are 1000 and 750, both short, so the result is a
            // 2000×1500 bitmap.
            while (bounds.outWidth / (sample * 2) >= target || bounds.outHeight / (sample * 2) >= target) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null) {
                // setImageBitmap must run on the main thread, so the call is posted to the view.
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
