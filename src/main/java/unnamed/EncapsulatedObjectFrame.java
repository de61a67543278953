/*
 * Holds one GEOB frame: a MIME type, a file name, a description and a raw byte payload, stored
 * exactly as passed in. equals and hashCode compare the three strings with null-tolerant checks
 * and the bytes by content, so frames built from distinct but equal arrays are equal. toString
 * leaves the bytes out.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class EncapsulatedObjectFrame extends Id3Frame {
    public final byte[] data;
    public final String description;
    public final String filename;
    public final String mimeType;

    public EncapsulatedObjectFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        // The array is kept by reference without a copy, so later writes to it change what equals
        // and hashCode see.
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (EncapsulatedObjectFrame.class != obj.getClass()) {
            return false;
        }
        EncapsulatedObjectFrame encapsulatedObjectFrame = (EncapsulatedObjectFrame) obj;
        if (Objects.equals(this.mimeType, encapsulatedObjectFrame.mimeType) && Objects.equals(this.filename, encapsulatedObjectFrame.filename) && Objects.equals(this.description, encapsulatedObjectFrame.description) && Arrays.equals(this.data, encapsulatedObjectFrame.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Folds mimeType, filename, description and then data, multiplying by 31 before each. 527
        // is 17 * 31, and a null string adds 0. Arrays.hashCode hashes the bytes by content, which
        // matches equals.
        int i2 = (527 + (this.mimeType != null ? this.mimeType.hashCode() : 0)) * 31;
        if (this.filename != null) {
            i = this.filename.hashCode();
        } else {
            i = 0;
        }
        int i3 = (i2 + i) * 31;
        if (this.description != null) {
            return Arrays.hashCode(this.data) + ((i3 + this.description.hashCode()) * 31);
        }
        return Arrays.hashCode(this.data) + ((i3 + 0) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
