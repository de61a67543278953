/*
 * Parses base-10 text into an Integer or a Long. Each parser returns null instead of throwing for
 * empty text, a lone sign, any non-digit or a value out of range. throwNumberFormatError is the
 * throwing counterpart.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class NumberParserUtils extends FloatingPointValidator {
    public static final void throwNumberFormatError(String text) {
        // Example: the text 12a gives the message Invalid number format: '12a'.
        throw new NumberFormatException(MiscUtils2.concatWithSuffix('\'', "Invalid number format: '", text));
    }

    // Digits are accumulated as a negative value so that the minimum value parses without overflow
    public static Integer parseIntOrNull(String text) {
        boolean isNegative;
        int index;
        Intrinsics.checkNotNullParameter(text, "<this>");
        AnimatorFactory.checkRadix(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        char firstChar = text.charAt(0);
        // The limit is the most negative total allowed: minus Integer.MAX_VALUE for a positive
        // result, and Integer.MIN_VALUE after a minus sign.
        int limit = -2147483647;
        int result = 0;
        // Only a first character below '0' is treated as a possible sign; other non-digits fail
        // later in Character.digit, which also accepts non-ASCII Unicode digits.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                index = 1;
                isNegative = false;
            } else if (firstChar != '-') {
                return null;
            } else {
                isNegative = true;
                index = 1;
                limit = Integer.MIN_VALUE;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        int limitBeforeMultiply = -59652323;
        while (index < length) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Crossing the first threshold recomputes it once as limit / 10; a second crossing, or
            // a total already below limit / 10, means the next multiply would overflow.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int multiplied = result * 10;
            int lowest = limit + digit;
            // Example: 2147483648 reaches -214748364 after nine digits, and -2147483640 is below
            // limit + 8 = -2147483639, so the result is null; -2147483648, with limit
            // Integer.MIN_VALUE, passes exactly.
            if (multiplied < lowest) {
                return null;
            }
            result = multiplied - digit;
            index++;
        }
        // Negation cannot overflow for a positive result, because its limit keeps the total at or
        // above minus Integer.MAX_VALUE.
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    /**
     * Follows the same steps with Long limits; for example, 9223372036854775808 returns null and
     * -9223372036854775808 returns Long.MIN_VALUE.
     */
    public static Long parseLongOrNull(String text) {
        boolean isNegative;
        int index;
        Intrinsics.checkNotNullParameter(text, "<this>");
        AnimatorFactory.checkRadix(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        char firstChar = text.charAt(0);
        long limit = -9223372036854775807L;
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                isNegative = false;
                index = 1;
            } else if (firstChar != '-') {
                return null;
            } else {
                isNegative = true;
                index = 1;
                limit = Long.MIN_VALUE;
            }
        } else {
            isNegative = false;
            index = 0;
        }
        long limitBeforeMultiply = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long multiplied = result * 10;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
