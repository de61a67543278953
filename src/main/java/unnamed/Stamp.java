/*
 * Immutable value copied from a StampBuilder: a time in milliseconds, a scale and a size in bytes.
 * Two stamps are compared field by field.
 */
package unnamed;

import java.util.Objects;

public final class Stamp {
    public final long timeMillis;
    public final float scale;
    public final long sizeBytes;

    public Stamp(StampBuilder builder) {
        this.timeMillis = builder.timeMillis;
        this.scale = builder.scale;
        this.sizeBytes = builder.sizeBytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stamp)) {
            return false;
        }
        Stamp stamp = (Stamp) obj;
        return this.timeMillis == stamp.timeMillis && this.scale == stamp.scale && this.sizeBytes == stamp.sizeBytes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal stamps built from equal
        // values land in the same bucket.
        return Objects.hash(Long.valueOf(this.timeMillis), Float.valueOf(this.scale), Long.valueOf(this.sizeBytes));
    }
}
