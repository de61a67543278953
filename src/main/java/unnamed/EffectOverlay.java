package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

/** A texture laid over the photo by an overlay filter, with its blend mode, scale and offset. */
public class EffectOverlay implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public transient Bitmap bitmap;
    public float imageRatio = 1.0f;
    public float textureRatio = 1.0f;
    public int mode;
    public float scale = 1.0f;
    public float offset;
    /** Largest side the texture is kept at for the GL pass. */
    public transient int maxSize;

    /** Readies the texture bitmap for the renderer: keeps it no larger than the screen's longer side. */
    public void prepare(Context context) {
        if (context == null || bitmap == null || bitmap.isRecycled()) return;
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            float f = (float) maxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)),
                    Math.max(1, Math.round(bitmap.getHeight() * f)), true);
        }
    }

    @Override
    public EffectOverlay clone() throws CloneNotSupportedException {
        return (EffectOverlay) super.clone();
    }
}
