/*
 * Glide bitmap transformation that scales an image to fit inside the requested size by delegating
 * to TransformationUtils.fitCenter. Equality, hash and disk cache key depend only on the class, so
 * Glide treats every instance as the same transformation.
 */
package unnamed;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES;

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        // Fixed for every instance, which keeps it consistent with equals treating any two
        // instances as equal.
        return 1572326941;
    }

    static {
        ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.".concat("FitCenter")).getBytes(Key.CHARSET);
    }
}
