/*
 * Describes a stream split into chunks by four parallel arrays, one entry per chunk, and answers
 * seek requests from them. getSeekPoints looks up an entry in timesUs for the target time and
 * returns that chunk's start time and byte offset. When the target lies past that start and a
 * later chunk exists, it also returns the next chunk's position. The total duration is fixed at
 * construction from the last chunk.
 */
package unnamed;

import java.util.Arrays;

/**
 * Seek map over chunks described by parallel arrays of sizes, byte offsets, durations and start
 * times.
 */
public final class ChunkIndex implements AH0 {
    public final long durationUs;
    public final int length;
    public final long[] durationsUs;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    /**
     * The arrays are stored as given and are expected to share one length; length is taken from
     * sizes alone.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        // Total duration is the last chunk's start plus its duration. For example, times {0, 5000}
        // and durations {5000, 4000} give 9000; with no chunks it is 0.
        if (this.length > 0) {
            long durationUs = durationsUs[this.length - 1];
            durationUs += timesUs[length - 1];
            this.durationUs = durationUs;
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final zH0 getSeekPoints(long timeUs) {
        long[] timesUs = this.timesUs;
        int index = DefaultValues.findIndex(timesUs, timeUs, true);
        // The chosen entry's time and offset form the first seek position.
        long time = timesUs[index];
        long offset = offsets[index];
        TimePosition timePosition = new TimePosition(time, offset);
        // A second, later position is offered only when the chosen chunk starts before the target
        // and is not the last one. For example, times {0, 5000}, target 3000 and index 0 give the
        // points 0 and 5000; otherwise both points are the same position.
        if (time < timeUs && index != length - 1) {
            int index2 = index + 1;
            TimePosition timePosition2 = new TimePosition(timesUs[index2], offsets[index2]);
            return new zH0(timePosition, timePosition2);
        } else {
            return new zH0(timePosition, timePosition);
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final String toString() {
        return "ChunkIndex("
                + "length="
                + length
                + ", "
                + "sizes="
                + Arrays.toString(sizes)
                + ", "
                + "offsets="
                + Arrays.toString(offsets)
                + ", "
                + "timeUs="
                + Arrays.toString(timesUs)
                + ", "
                + "durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }
}
