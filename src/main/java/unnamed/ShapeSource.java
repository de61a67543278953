package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The picture of a cutout shape (a drawable resource, ShapeMask): its size, and a bitmap of it drawn at the scale the
 * shape is shown at, so that a shape made larger on the screen stays sharp.
 */
public final class ShapeSource {
    public final Drawable drawable;
    public final float width;
    public final float height;
    public float scale = 1.0F;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShapeSource(Drawable drawable) {
        this.drawable = drawable;
        this.width = Math.max(1, drawable.getIntrinsicWidth());
        this.height = Math.max(1, drawable.getIntrinsicHeight());
    }

    /** The shape of the drawable resource, or null when it cannot be loaded. */
    public static ShapeSource load(Context context, int resId) {
        try {
            Drawable drawable = AppCompatResources.getDrawable(context, resId);
            return drawable != null ? new ShapeSource(drawable) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The shape is shown at this scale of its own size: its bitmap is drawn again at that size. */
    public void setScale(float scale) {
        if (scale <= 0.0F || scale == this.scale && bitmap != null) {
            return;
        }
        this.scale = scale;
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        try {
            Bitmap scaled = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = scaled;
        } catch (OutOfMemoryError e) {
            // keep the bitmap of the last scale
        }
    }

    /** Draws the shape (in its own size, 0..width x 0..height) through matrix onto canvas. */
    public void draw(Canvas canvas, Matrix matrix) {
        canvas.save();
        canvas.concat(matrix);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.scale(width / bitmap.getWidth(), height / bitmap.getHeight());
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        } else {
            drawable.setBounds(0, 0, Math.round(width), Math.round(height));
            drawable.draw(canvas);
        }
        canvas.restore();
    }
}
