/*
 * Per-track state handed to BaseTrack with the track output and the constant 6: two flags, a
 * sample count, a header-sized scratch buffer, a four-byte length buffer and an index.
 */
package unnamed;

public final class ImageBufferTrack extends BaseTrack {
    public boolean configured;
    public boolean started;
    public int sampleCount;
    public final ByteScratchBuffer headerBuffer = new ByteScratchBuffer(HeaderConstants.HEADER_BYTES);
    public final ByteScratchBuffer lengthBuffer = new ByteScratchBuffer(4);
    public int bufferIndex;

    public ImageBufferTrack(TrackOutput trackOutput) {
        super(trackOutput, 6);
    }
}
