/*
 * An immutable pair of non-negative long offsets. The constructor passes each bound's sign check
 * to ListUtils.require. Two ranges are equal only when both the class and both fields match
 * exactly.
 */
package unnamed;

public final class ByteRange {
    public static final ByteRange ZERO;
    public final long start;
    public final long end;

    static {
        ByteRange zero = new ByteRange(0L, 0L);
        new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ByteRange(Long.MAX_VALUE, 0L);
        new ByteRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public ByteRange(long start, long end) {
        ListUtils.require(start >= 0L);
        ListUtils.require(end >= 0L);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ByteRange.class == other.getClass()) {
            ByteRange range = (ByteRange) other;
            return this.start == range.start && this.end == range.end;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each bound is cut to its low 32 bits before mixing, so ranges that differ only above bit
        // 31 share a hash; a start of 2^32+1 hashes like 1.
        return (int) this.start * 31 + (int) this.end;
    }
}
