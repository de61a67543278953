/*
 * Wraps a long read as an unsigned 64-bit value: compareTo and toString use unsigned order and
 * digits, while equals and hashCode use the raw bits.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long longValue) {
        this.value = longValue;
    }

    @Override
    public int compareTo(Object other) {
        long otherValue = ((UnsignedLong) other).value;
        // For example, -1 (the unsigned maximum) against 1 becomes Long.MAX_VALUE against
        // Long.MIN_VALUE + 1, so compareTo returns 1.
        long signedValue = this.value + Long.MIN_VALUE; // flip the sign bit to compare as unsigned
        if (signedValue < otherValue + Long.MIN_VALUE) {
            return -1;
        }
        if (signedValue == otherValue + Long.MIN_VALUE) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UnsignedLong && this.value == ((UnsignedLong) other).value) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Values with a clear top bit mean the same signed and unsigned, so they print directly.
        if (this.value >= 0) {
            AnimatorFactory.checkRadix(10);
            String result = Long.toString(this.value, 10);
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }

        long radix = 10;
        // Halving with >>> before dividing keeps the division in signed range; the doubled
        // quotient can be one short, which the remainder check corrects. For example, -1
        // (18446744073709551615) gives 1844674407370955160 with remainder 15, corrected to
        // 1844674407370955161 and 5.
        long quotient = ((this.value >>> 1) / radix) << 1;
        long remainder = this.value - quotient * radix;
        if (remainder >= radix) {
            remainder -= radix;
            quotient += 1L;
        }

        AnimatorFactory.checkRadix(10);
        String quotientStr = Long.toString(quotient, 10);
        Intrinsics.checkNotNullExpressionValue(quotientStr, "toString(...)");
        AnimatorFactory.checkRadix(10);
        String remainderStr = Long.toString(remainder, 10);
        Intrinsics.checkNotNullExpressionValue(remainderStr, "toString(...)");
        // After correction the remainder is a single digit from 0 to 9, so appending it to the
        // quotient gives the full decimal text.
        return quotientStr.concat(remainderStr);
    }
}
