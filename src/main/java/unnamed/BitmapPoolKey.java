/*
 * Pool key made of a sample size and a bitmap config, compared and hashed by those two values.
 * offer hands the key back to the ModelFactory that owns it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements PoolableKey {
    public Bitmap.Config config;
    public final ModelFactory pool;
    /**
     * These fields are mutable and take part in equals and hashCode, so changing them while the
     * key is stored in a hash-based map makes it unfindable.
     */
    public int sampleSize;

    public BitmapPoolKey(ModelFactory modelFactory) {
        this.pool = modelFactory;
    }

    @Override
    public final void offer() {
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapPoolKey) {
            BitmapPoolKey bitmapPoolKey = (BitmapPoolKey) obj;
            if (this.sampleSize == bitmapPoolKey.sampleSize && Util.equal(this.config, bitmapPoolKey.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the sample size plus the config hash, with 0 for a null config:
        // sample size 2 and no config give 62.
        int i = this.sampleSize * 31;
        Bitmap.Config config = this.config;
        return i + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(this.sampleSize, this.config);
    }
}
