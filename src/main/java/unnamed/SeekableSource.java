/*
 * Answers seek queries in one of three modes. Mode 0 asks each track reader of a
 * MultiTrackExtractor held in data. Mode 1 maps a time to seek points through a StreamMetadata
 * seek table. Any other mode, including the 2 set by the one- and two-argument constructors, is
 * not seekable and returns the fixed pair stored at construction.
 */
package unnamed;

public class SeekableSource implements SeekInfo {

    public int mode;
    public final Object data;
    // In mode 1 this is the byte offset added to every seek position.
    public final long durationUs;

    public SeekableSource(long durationUs) {
        this(durationUs, 0L);
    }

    /**
     * A startPosition of 0 reuses TimePosition.ZERO. Otherwise both points of the fixed pair sit
     * at time 0 with position startPosition.
     */
    public SeekableSource(long durationUs, long startPosition) {
        this.mode = 2;
        this.durationUs = durationUs;
        TimePosition timePosition = startPosition == 0L ? TimePosition.ZERO : new TimePosition(0L, startPosition);
        this.data = new SeekPointPair(timePosition, timePosition);
    }

    public SeekableSource(Object data, long timeUs, int mode) {
        this.mode = mode;
        this.data = data;
        this.durationUs = timeUs;
    }

    @Override
    public final long getDurationUs() {
        switch (this.mode) {
            case 0:
                return this.durationUs;
            case 1:
                return ((StreamMetadata) this.data).getDurationUs();
            default:
                return this.durationUs;  // 默认行为
        }
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {

        switch (this.mode) {
            case 0:
                MultiTrackExtractor extractor = (MultiTrackExtractor) this.data;
                // Seeds with the first reader, so readers must not be empty. A later reader
                // replaces best only when its first point's position is strictly smaller, so ties
                // keep the earlier reader.
                SeekPointPair best = extractor.readers[0].getSeekPoints(timeUs);

                for (int i = 1; i < extractor.readers.length; ++i) {
                    SeekPointPair candidate = extractor.readers[i].getSeekPoints(timeUs);
                    if (candidate.first.position < best.first.position) {
                        best = candidate;
                    }
                }

                return best;
            case 1:
                StreamMetadata metadata = (StreamMetadata) this.data;
                ListUtils.checkNotNull(metadata.seekTable);
                ListenerHolder2 seekTable = metadata.seekTable;
                long[] sampleNumbers = (long[]) seekTable.first;
                // Converts microseconds to a sample index clamped to 0..totalSamples-1; for
                // example, 1,000,000 us at 44,100 Hz is sample 44,100.
                long target = MediaUtil.constrainValue(metadata.sampleRate * timeUs / 1000000L, 0L, metadata.totalSamples - 1L);
                int blockIndex = MediaUtil.binarySearchFloor(sampleNumbers, target, false);

                // A search result of -1 falls back to sample 0 at offset 0.
                long sampleNumber = blockIndex == -1 ? 0L : sampleNumbers[blockIndex];

                long[] offsets = (long[]) seekTable.second;
                long offset = blockIndex != -1 ? offsets[blockIndex] : 0L;
                int sampleRate = metadata.sampleRate;
                long seekTimeUs = sampleNumber * 1000000L / sampleRate;
                TimePosition startTime = new TimePosition(seekTimeUs, offset + this.durationUs);

                SeekPointPair seekPoints;
                // Example, with seek points every 4096 samples: if the search lands on block 10,
                // seekTimeUs is 40960*1000000/44100 = 928798. That differs from 1,000,000, so the
                // pair extends to block 11 at 1021678 us. An exact hit, or the last block, yields
                // one point repeated.
                if (seekTimeUs != timeUs && blockIndex != sampleNumbers.length - 1) {
                    blockIndex++;
                    long nextTimeUs = sampleNumbers[blockIndex] * 1000000L / sampleRate;
                    TimePosition endTime = new TimePosition(nextTimeUs, this.durationUs + offsets[blockIndex]);
                    seekPoints = new SeekPointPair(startTime, endTime);
                } else {
                    seekPoints = new SeekPointPair(startTime, startTime);
                }

                return seekPoints;
            default:
                return (SeekPointPair) this.data;
        }
    }

    @Override
    public final boolean isSeekable() {

        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }

    }
}
