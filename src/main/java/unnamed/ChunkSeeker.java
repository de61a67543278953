/*
 * Holds the read state that a chunk-parsing subclass works on: the seeker, a ChunkBuffer, data
 * start and current position, a target position, a state code and a rate. Subclasses supply
 * parseChunk and readTimestamp, reset returns the shared fields to a starting point, and
 * setPosition moves the current position.
 */
package unnamed;

/**
 * 按块读取数据的抽象基类, 保存读取状态和位置.
 */
public abstract class ChunkSeeker {
    public StreamSeeker seeker;
    public ChunkBuffer buffer = new ChunkBuffer();
    public long dataStart;
    public long position;
    public boolean indexReady;
    public boolean headerReady;
    public long targetPosition;
    public RenderTarget target;
    public OutputSink sink;
    public long chunkLength;
    public int state;
    public final PacketReader reader = new PacketReader();
    public int rate;

    public abstract boolean parseChunk(ByteScratchBuffer data, long presentationTimeUs, ChunkBuffer output) throws ChunkParseException;

    public abstract long readTimestamp(ByteScratchBuffer data);

    // 为 true 时同时清空已读数据和起始位置
    public void reset(boolean startSeekOperation) {
        if (startSeekOperation) {
            this.buffer = new ChunkBuffer();
            this.dataStart = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        // Both reset paths set targetPosition to -1 and position to 0; only the flag decides the
        // state code, 0 for a full reset and 1 otherwise.
        this.targetPosition = -1L;
        this.position = 0L;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
