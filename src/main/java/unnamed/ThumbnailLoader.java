/*
 * Shows a downscaled copy of the photo at the given URI in an ImageView. run first reads only the
 * image bounds, then picks a power-of-two sample size from them. It then opens the URI a second
 * time to decode the sampled bitmap, and posts the result to the target view. A missing target or
 * a finishing activity means nothing is shown. Any exception is only printed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;

/** Decodes a small version of a photo off the main thread and shows it in an ImageView (stitch preview). */
public final class ThumbnailLoader implements Runnable {
    public static final int MAX_SIZE = 512;

    public final ImageStitchActivity activity;
    public final Uri uri;
    public final ImageView target;
    public final int kind;

    public ThumbnailLoader(ImageStitchActivity activity, Uri uri, ImageView target, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while either halved side stays at or above 512. For 4000x3000:
            // 2000 → 2, 1000 → 4, 500 and 375 → stop, so a 1000x750 bitmap is decoded.
            while (options.outWidth / (sample * 2) >= MAX_SIZE || options.outHeight / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            // A fresh Options clears inJustDecodeBounds, so this pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null && target != null && !activity.isFinishing()) {
                // Posting through the view runs setImageBitmap on the UI thread.
                target.post(() -> target.setImageBitmap(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
