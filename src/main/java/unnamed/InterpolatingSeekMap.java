package unnamed;

import android.util.Pair;

/**
 * A {@link FilterListener} that linearly interpolates between known seek positions.
 *
 */
public final class InterpolatingSeekMap implements FilterListener {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;


    /**
     * @param timesUs Sample times in the stream.
     * @param positions Positions in the stream corresponding to the sample times.
     * @param durationUs The duration of the stream, or -9223372036854775807 if it is not set.
     */
    public InterpolatingSeekMap(long[] timesUs, long[] positions, long durationUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs =
                durationUs == -9223372036854775807L
                        ? DefaultValues.toDurationUs(positions[positions.length - 1])
                        : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public int getSeekFlags() {
        return -Integer.MAX_VALUE;
    }

    @Override
    public long getStartPositionUs() {
        return -1;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        timeUs = DefaultValues.clamp(timeUs, 0, durationUs);
        long tPrev = DefaultValues.toSampleTime(timeUs);

        Pair<Long, Long> positionUsTimeUs = interpolate(tPrev, positions, timesUs);
        // The seek points will be provided in microseconds.
        final TimePosition timePosition1 = new TimePosition(DefaultValues.toDurationUs(positionUsTimeUs.first), positionUsTimeUs.second);
        return new SeekPoints(timePosition1, timePosition1);
    }

    @Override
    public long getTimeUs(long position) {
        return DefaultValues.toDurationUs((long) interpolate(position, timesUs, positions).second);
    }
    /** Linearly interpolate between arrays of values and interpolation points. */
    public static Pair<Long, Long> interpolate(long t, long[] source, long[] result) {
        int prevIndex = DefaultValues.binarySearchFloor(source, t, true);
        long prevX = source[prevIndex];
        long prevY = result[prevIndex];
        if (prevIndex == source.length - 1) {
            return Pair.create(prevX, prevY);
        }
        long nextX = source[prevIndex + 1];
        long nextY = result[prevIndex + 1];
        double ratioX = nextX == prevX ? 0f : (((double) t - prevX) / (double) (nextX - prevX));
        long y = prevY + (long) (ratioX * (nextY - prevY));
        return Pair.create(t, y);
    }
}
