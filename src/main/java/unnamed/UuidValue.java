/*
 * 128-bit identifier held as two longs, with value equality, unsigned ordering and the hyphenated
 * hex text form.
 */
package unnamed;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.nio.charset.Charset;

public final class UuidValue implements Comparable, Serializable {
    public final long mostSigBits;

    public final long leastSigBits;

    public static final UuidValue NIL;

    public final int hashCode() {
        // Equal values share a hash because both halves feed the XOR, and values whose halves XOR
        // to the same long collide.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    public UuidValue(long _mostSigBits, long _leastSigBits) {
        this.mostSigBits = _mostSigBits;
        this.leastSigBits = _leastSigBits;
    }

    public final int compareTo(Object other) {
        UuidValue _other = (UuidValue) other;
        Intrinsics.checkNotNullParameter(_other, "other");
        // Both halves compare as unsigned, most significant first, so a mostSigBits of -1 sorts
        // after 1; a null other is rejected by the Kotlin null check.
        return this.mostSigBits != _other.mostSigBits ? (Long.compareUnsigned(this.mostSigBits, _other.mostSigBits)) : (Long.compareUnsigned(this.leastSigBits, _other.leastSigBits));
    }

    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof UuidValue)) return false;

        UuidValue uuidValue = (UuidValue) other;
        boolean equal = this.mostSigBits == uuidValue.mostSigBits && this.leastSigBits == uuidValue.leastSigBits;
        return equal;
    }

    public final String toString() {
        // Fills 36 ASCII bytes with hex groups of 8, 4, 4, 4 and 12 digits, with hyphens (45) at
        // indexes 8, 13, 18 and 23. The first three groups come from mostSigBits and the last two
        // from leastSigBits.
        byte[] bytes = new byte[36];
        Strings.writeHex(mostSigBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        Strings.writeHex(mostSigBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        Strings.writeHex(mostSigBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        Strings.writeHex(leastSigBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        Strings.writeHex(leastSigBits, bytes, 24, 2, 8);

        Charset charset = Charsets.US_ASCII;
        return new String(bytes, charset);
    }

    static {
        // NIL has both halves zero.
        NIL = new UuidValue(0L, 0L);
    }
}
