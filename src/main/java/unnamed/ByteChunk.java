/*
 * Immutable holder pairing a byte array with an integer type and a completeness flag.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int type;
    public final boolean complete;

    public ByteChunk(byte[] data, int type, boolean complete) {
        this.type = type;
        this.data = data;
        this.complete = complete;
    }
}
