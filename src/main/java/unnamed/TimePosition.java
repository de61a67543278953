/*
 * Immutable pair of a time in microseconds and a position, compared by value. ZERO is a shared
 * instance with both values 0.
 */
package unnamed;

public final class TimePosition {
    public static final TimePosition ZERO = new TimePosition(0L, 0L);
    public final long timeUs;
    public final long position;

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match; since the class is final, this only rejects objects of
        // other types.
        if (TimePosition.class != o.getClass()) {
            return false;
        }

        TimePosition other = (TimePosition) o;
        long timeUs1 = this.timeUs;
        long otherTimeUs = other.timeUs;
        if (timeUs1 != otherTimeUs) {
            return false;
        }
        long position1 = this.position;
        long otherPosition = other.position;
        if (position1 != otherPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int timeProd = 31;
        long timeUs = this.timeUs;
        // Both longs are cut to their low 32 bits. timeUs 1000000 and position 2 give 31*1000000 +
        // 2 = 31000002, and a timeUs of 2^32 hashes the same as 0.
        int timeInt = (int) timeUs;
        int i = timeProd * timeInt;
        long position = this.position;
        int intPos = (int) position;
        int result = i + intPos;
        return result;
    }

    @Override
    public final String toString() {
        // Produces, for example, [timeUs=1000000, position=2].
        StringBuilder sb = new StringBuilder("[timeUs=");
        long timeUs = this.timeUs;
        StringBuilder s1 = sb.append(timeUs);

        String posSuffix = ", position=";
        StringBuilder s2 = s1.append(posSuffix);

        long pos = this.position;
        StringBuilder s3 = s2.append(pos);

        String suffix = "]";
        StringBuilder s4 = s3.append(suffix);

        String str = s4.toString();
        return str;
    }
}
