/*
 * Glide bitmap transformation that draws the source into a pooled bitmap of the same size, shaped
 * as a rounded rectangle of the set radius with transparent corners. The disk cache key joins a
 * fixed identifier string with the radius, and equals and hashCode depend only on the radius, so
 * transformations with equal radii share cached results.
 */
package unnamed;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {
    public final int radius;
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CacheKey.CHARSET);

    public RoundedCornersTransformation(int i) {
        CacheDirProvider.checkArgument("roundingRadius must be greater than 0.", i > 0);
        this.radius = i;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = this.radius;
        messageDigest.update(idBytes);
        // The radius is written as four big-endian bytes; for example, radius 8 adds 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(i).array());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapStore, Bitmap bitmap, int i, int i2) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        int i3 = this.radius;
        CacheDirProvider.checkArgument("roundingRadius must be greater than 0.", i3 > 0);
        // RGBA_F16 sources keep that config, and every other source, including one with a null
        // config, is drawn into ARGB_8888.
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        if (!config.equals(bitmap.getConfig())) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap alphaSafeBitmap = BitmapTransforms.getAlphaSafeBitmap(bitmapStore, bitmap);
        Bitmap bitmap2 = bitmapStore.get(alphaSafeBitmap.getWidth(), alphaSafeBitmap.getHeight(), config);
        // A pooled bitmap may be reused or opaque, so alpha is turned on and the canvas is cleared
        // to transparent before drawing.
        bitmap2.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(alphaSafeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, bitmap2.getWidth(), bitmap2.getHeight());
        Lock lock = BitmapTransforms.LOCK;
        // Drawing happens under the shared BitmapTransforms lock, which the finally block releases
        // even if drawing throws.
        lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rectF, i3, i3, paint2);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // An intermediate copy made by getAlphaSafeBitmap goes back to the pool; the caller's
        // bitmap is never pooled here.
        if (!alphaSafeBitmap.equals(bitmap)) {
            bitmapStore.put(alphaSafeBitmap);
        }
        return bitmap2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            if (this.radius == ((RoundedCornersTransformation) obj).radius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtil.combine(-569625254, HashUtil.combine(this.radius, 17));
    }
}
