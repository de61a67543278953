/*
 * Integer base-2 logarithm of a double, plus tests for whole-number and power-of-two values that
 * work from the value's exponent and significand bits.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtils {
    public static final int ZERO_INT = 0;

    static {
        Math.log(2.0d);
    }

    /**
     * Takes the unbiased exponent (floor of log2) and adjusts it up according to the rounding mode
     * held in roundingMode, which is CEILING. Worked example: 5.0 has exponent 2 and is not a
     * power of two, so the result is 3; 8.0 gives 3. Zero, negative, infinite or NaN input fails
     * the check.
     */
    public static int log2(double d) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean z2 = false;
        ArgumentChecks.check("x must be positive and finite", d > 0.0d && DoubleBits.isFinite(d));
        int exponent = Math.getExponent(d);
        if (Math.getExponent(d) < -1022) {
            // Subnormal values are scaled up by 2^52 first.
            return log2(d * 4.503599627370496E15d) - 52;
        }
        switch (roundingMode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(d)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            case FLOOR:
                return z2 ? exponent + 1 : exponent;
            case CEILING:
                if (!isPowerOfTwo(d)) {
                    z2 = true;
                }
                return z2 ? exponent + 1 : exponent;
            case DOWN:
                if (exponent < 0 && !isPowerOfTwo(d)) {
                    z2 = true;
                }
                return z2 ? exponent + 1 : exponent;
            case UP:
                if (exponent >= 0 && !isPowerOfTwo(d)) {
                    z2 = true;
                }
                return z2 ? exponent + 1 : exponent;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                // Keeps the significand bits but sets the exponent to zero, giving m in [1, 2).
                // m*m > 2 means m > √2, so the true log2 lies past exponent + 0.5 and the result
                // rounds up.
                double longBitsToDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(d) & 0xfffffffffffffL) | 0x3ff0000000000000L);
                if (longBitsToDouble * longBitsToDouble > 2.0d) {
                    z2 = true;
                }
                return z2 ? exponent + 1 : exponent;
            default:
                throw new AssertionError();
        }
    }

    public static boolean isMathematicalInteger(double d) {
        // Zero counts as an integer. Otherwise, the count of significand bits below the lowest set
        // bit is compared with the exponent, so no set bit may remain below the binary point.
        return DoubleBits.isFinite(d) && (d == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(d)) <= Math.getExponent(d));
    }

    public static boolean isPowerOfTwo(double d) {
        if (d > 0.0d && DoubleBits.isFinite(d)) {
            long u = DoubleBits.getSignificand(d);
            // u & (u - 1) clears the lowest set bit, so the result is 0 only when the significand
            // has at most one set bit.
            if ((u & (u - 1)) == 0) {
                return true;
            }
        }
        return false;
    }
}
