/*
 * Pairs a long value with an int index, filled either by parsing decimal digits from a string or
 * by peeking eight bytes from an input.
 */
package unnamed;

public final class ParsedLong {

    public final long value;
    public final int endIndex;

    public ParsedLong(int endIndex, long value) {
        this.endIndex = endIndex;
        this.value = value;
    }

    public ParsedLong(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * Reads ASCII digits ('0' to '9' are 48 to 57) from start up to end or the first non-digit.
     * For example, "42x" with start 0 and end 3 gives value 42 and endIndex 2. Returns null when
     * start is not below end or when no digit is read.
     */
    public static ParsedLong parseDigits(int start, int end, String value) {
        if (start < end) {
            long result = 0;
            int index;
            for (index = start; index < end; index++) {
                int digit = value.charAt(index);
                if (digit >= 48 && digit <= 57) {
                    result = ((result * 10) + digit) - 48;
                    // Guard against overflow.
                    if (result > Integer.MAX_VALUE) return null;
                } else break;
            }
            return index == start ? null : new ParsedLong(result, index);
        }
        return null;
    }

    public static ParsedLong readPair(PeekableInput input, ByteScratchBuffer scratch) {
        input.peekFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int num1 = scratch.readInt();
        long num2 = scratch.readLittleEndianUnsignedInt();
        // The (int, long) constructor is the one chosen here, so the first int becomes endIndex
        // and the following little-endian unsigned int becomes value.
        return new ParsedLong(num1, num2);
    }
}
