/*
 * Glide cache key that combines a source key and a signature key; two instances match only when
 * both parts are equal.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key key, Key key2) {
        this.sourceKey = key;
        this.signature = key2;
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source is digested before the signature, and swapping the order would change the
        // disk cache key.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            return this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the source hash plus the signature hash, so hashes 2 and 5 give 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + "}";
    }
}
