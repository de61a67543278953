package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the thumbnail of a picked photo off the main thread and shows it in an image view (the crop page's
 * preview of the first picked photo). {@code kind} is the caller's tag of the request (28: the crop preview).
 */
public final class ImageLoadRunnable implements Runnable {
    public final Context context;
    public final Uri uri;
    public final ImageView imageView;
    public final int kind;

    public ImageLoadRunnable(Context context, Uri uri, ImageView imageView, int kind) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context == null || uri == null || imageView == null) {
            return;
        }
        Bitmap thumbnail = CurveInterpolator.loadThumbnail(context, uri);
        final Bitmap bitmap = thumbnail != null ? thumbnail : CurveInterpolator.decodeSampledBitmap(context, uri);
        if (bitmap == null) {
            return;
        }
        imageView.post(() -> imageView.setImageBitmap(bitmap));
    }
}
