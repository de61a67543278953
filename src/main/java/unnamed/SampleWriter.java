/*
 * Tracks timing and flag state for samples written to one TrackOutput; flush turns the pending
 * times and keyframe flag into a single sampleMetadata call.
 */
package unnamed;

public final class SampleWriter {
    public boolean closed;
    public boolean keyframeSeen;
    public int pendingFlags;
    public long pendingSize;
    public boolean hasPending;
    public long lastFlushedTimeUs;
    public long startTimeUs;
    public long lastTimeUs;
    public final TrackOutput output;
    public boolean ready;
    public boolean keyframe;
    public boolean flushing;
    public boolean endOfStream;

    public SampleWriter(TrackOutput trackOutput) {
        output = trackOutput;
    }

    // Writes the metadata of the pending sample, if there is one
    public final void flush(int i) {
        // Nothing is written while startTimeUs holds the sentinel -9223372036854775807 or no time
        // has passed since the last flush; flush itself never changes lastFlushedTimeUs.
        if (!(startTimeUs == -9223372036854775807L || lastTimeUs == lastFlushedTimeUs)) {
            int i2;
            if (keyframe) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            // The size argument is the time difference, so lastTimeUs 5000 and lastFlushedTimeUs
            // 3000 give 2000; the flags are 1 for a keyframe and 0 otherwise.
            output.sampleMetadata(startTimeUs, i2, (int) (lastTimeUs - lastFlushedTimeUs), i, null);
        }
    }
}
