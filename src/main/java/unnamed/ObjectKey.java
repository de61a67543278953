/*
 * Glide cache key wrapping any non-null object. The disk cache key is the Key.CHARSET bytes of the
 * object's toString, while equals and hashCode delegate to the object, so two keys match exactly
 * when their wrapped objects are equal.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        Checks.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Disk identity rests on toString and in-memory identity on equals, so objects that are
        // equal but print differently get different disk entries.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
