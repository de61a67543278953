/*
 * Applies a bitmap transformation to a Glide drawable resource. The drawable is converted to a
 * bitmap resource using the Glide BitmapStore, that resource is transformed, and the result is
 * wrapped back as a BitmapBackedResource. Equality, hash and the disk-cache key all delegate only
 * to the wrapped transformation. As a result, two instances that differ only in the required flag
 * compare equal and share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation {
    public final ResourceTransformation baseTransformation;
    public final boolean required;

    public DrawableTransformation(ResourceTransformation baseTransformation, boolean isRequired) {
        this.baseTransformation = baseTransformation;
        this.required = isRequired;
    }

    @Override
    public final ResourceHandle transform(Context context, ResourceHandle target, int outWidth, int outHeight) {
        // The BitmapStore comes from the Glide singleton for this context and is passed to the
        // converter for the temporary bitmap.
        BitmapStore pool = com.bumptech.glide.Glide.get(context).a;
        Drawable drawable = (Drawable) target.get();
        BitmapBackedResource bitmapResource = DrawableConverter.toBitmapResource(pool, drawable, outWidth, outHeight);
        if (bitmapResource != null) {
            ResourceHandle transformed = this.baseTransformation.transform(context, bitmapResource, outWidth, outHeight);
            // An unchanged result means the transformation did nothing. The temporary bitmap
            // resource is released and the original target is returned, so no new wrapper is
            // created.
            if (transformed.equals(bitmapResource)) {
                transformed.release();
                return target;
            }
            return new BitmapBackedResource(context.getResources(), transformed);
        } else if (!this.required) {
            return target;
        } else {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.baseTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            return this.baseTransformation.equals(((DrawableTransformation) o).baseTransformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.baseTransformation.hashCode();
    }
}
