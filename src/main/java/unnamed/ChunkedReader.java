/*
 * Reassembles length-prefixed chunks from packets and passes each complete one to the output. A
 * start packet's pointer byte marks where the next chunk begins, and while skipping, input is
 * dropped until such a packet arrives. Each chunk collects in the scratch buffer, three header
 * bytes then the body, before it is emitted and readOffset is reset to zero.
 */
package unnamed;

public final class ChunkedReader implements ChunkConsumer {
    public int chunkLength;
    public boolean isFinalChunk;
    public final ChunkOutput output;

    public final ByteScratchBuffer buffer = new ByteScratchBuffer(32);
    /**
     * Bytes of the current chunk gathered so far, header included; below 3 the header is still
     * incomplete.
     */
    public int readOffset;
    /**
     * Set on startDecode, on seek, on a 0xFF first byte or on a failed checksum; cleared only by
     * the next start packet.
     */
    public boolean skipping;

    public ChunkedReader(ChunkOutput output) {
        this.output = output;
    }

    @Override
    public void startDecode(StreamInfo streamInfo, ParserConfig parserConfig, FW0 headerBuffer) {
        output.startDecode(streamInfo, parserConfig, headerBuffer);
        skipping = true;
    }

    @Override
    public void seek() {
        skipping = true;
    }

    @Override
    public void consume(int flags, ByteScratchBuffer data) {
        boolean isStart = (flags & 1) != 0;
        // the pointer byte is read first, so the end is measured from the position after it
        int payloadEnd = isStart ? data.readUnsignedByte() + data.position : -1;

        if (skipping) {
            if (!isStart) {
                return;
            }
            skipping = false;
            data.setPosition(payloadEnd);
            readOffset = 0;
        }

        while (data.bytesLeft() > 0) {
            if (readOffset < 3) {
                if (readOffset == 0) {
                    int possibleRefIdc = data.readUnsignedByte();
                    // Step back so this byte is also copied as header byte 0.
                    data.setPosition(data.position - 1);

                    // A leading 0xFF byte ends useful data in this packet, so the rest is dropped
                    // until the next start packet.
                    if (possibleRefIdc == 0xFF) {
                        skipping = true;
                        return;
                    }
                }

                int remaining = Math.min(data.bytesLeft(), 3 - readOffset);
                data.readBytes(buffer.data, readOffset, remaining);
                readOffset += remaining;

                if (readOffset == 3) {
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skip(1);
                    int lengthHi = buffer.readUnsignedByte();
                    int lengthLo = buffer.readUnsignedByte();
                    isFinalChunk = (lengthHi & 0x80) != 0;
                    // The low 4 bits of the second header byte and the third byte form a 12-bit
                    // body length, plus 3 for the header: bytes 0x81 0x02 give a final chunk of 3
                    // + 258 = 261.
                    chunkLength = 3 + (((lengthHi & 0x0F) << 8) | lengthLo);

                    if (buffer.data.length < chunkLength) {
                        // Growth is capped at 4098, which is 3 + 4095, the largest length the
                        // header can give.
                        int newSize = Math.min(4098, Math.max(chunkLength, buffer.data.length * 2));
                        buffer.ensureCapacity(newSize);
                    }
                }
            } else {
                int remaining = Math.min(data.bytesLeft(), chunkLength - readOffset);
                data.readBytes(buffer.data, readOffset, remaining);
                readOffset += remaining;

                if (readOffset == chunkLength) {
                    if (isFinalChunk) {
                        // A final chunk must check out to 0 over all its bytes, or it is dropped
                        // and skipping resumes; its last 4 bytes are then left out of the emitted
                        // limit.
                        int checksum = DefaultValues.verifyChecksum(0, chunkLength, -1, buffer.data);
                        if (checksum != 0) {
                            skipping = true;
                            return;
                        }
                        buffer.setLimit(chunkLength - 4);
                    } else {
                        buffer.setLimit(chunkLength);
                    }
                    buffer.setPosition(0);
                    output.emit(buffer);
                    readOffset = 0;
                }
            }
        }
    }
}
