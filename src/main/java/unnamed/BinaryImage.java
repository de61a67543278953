/*
 * Immutable record of one binary image, with its base address, size, name and optional uuid.
 * Equality and hashing both use all four fields, so two instances built from the same values match
 * as keys.
 */
package unnamed;

public final class BinaryImage extends BinaryAsset {

    public final long baseAddress;
    public final String name;
    public final long size;
    public final String uuid;

    public BinaryImage(String name, String uuid, long baseAddress, long size) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any BinaryAsset is accepted here and then cast to BinaryImage. Addresses and sizes are
        // compared first, then the names, and the uuid last.
        if (other instanceof BinaryAsset) {
            BinaryAsset binaryImage = (BinaryAsset) other;
            BinaryImage binaryImage2 = (BinaryImage) binaryImage;
            long j = this.baseAddress;
            long j2 = binaryImage2.baseAddress;
            if (j == j2) {
                BinaryImage binaryImage3 = (BinaryImage) binaryImage;
                long j3 = this.size;
                long j4 = binaryImage3.size;
                if (j3 == j4 && this.name.equals(binaryImage3.name)) {
                    BinaryImage binaryImage4 = (BinaryImage) binaryImage;
                    String str = this.uuid;
                    String str2 = binaryImage4.uuid;
                    // Null-tolerant comparison: two images that both lack a uuid still count as
                    // equal.
                    if (str == null ? str2 == null : str.equals(str2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int by XORing its high and low halves, then the four fields
        // are mixed with the multiplier 1000003. For example, a baseAddress of 0x100000002 folds
        // to 1 ^ 2 = 3. A null uuid contributes 0.
        int i = (((((1000003 ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003;
        int hashCode;
        if (this.uuid == null) {
            hashCode = 0;
        } else {
            hashCode = this.uuid.hashCode();
        }
        return i ^ hashCode;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("BinaryImage{baseAddress=").append(this.baseAddress).append(", size=").append(this.size)
                .append(", name=").append(this.name).append(", uuid="), this.uuid, "}");
    }
}
