/*
 * Immutable entry pairing a video renderer and a codec wrapper with an int position; the long
 * constructor argument is not stored.
 */
package unnamed;

public final class SlotEntry {
    public final VideoRenderer owner;
    public final CodecWrapper item;
    public final int position;

    public SlotEntry(VideoRenderer videoRenderer, CodecWrapper wrapper, int i, long j) {
        this.owner = videoRenderer;
        this.item = wrapper;
        this.position = i;
    }
}
