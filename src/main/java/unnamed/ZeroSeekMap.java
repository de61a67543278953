/*
 * Seek map that reports itself seekable with an unset duration. It answers each seek with one
 * point at the requested time, used as both halves of the pair.
 */
package unnamed;

public final class ZeroSeekMap implements MediaSeekMap {
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        // sentinel value for an unset duration
        return -9223372036854775807L;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        // The same point fills both sides of the pair, so no seek falls between two points.
        TimePosition point = new TimePosition(timeUs, 0L);
        return new SeekPointPair(point, point);
    }
}
