/*
 * Stores sample bytes in a chain of BufferNode objects, each covering a fixed-size range of
 * absolute positions and backed by a BufferAllocation from a shared BufferAllocator. prepareWrite
 * attaches memory to the write node and links the next empty node, and discardUpTo returns fully
 * consumed nodes to the allocator's free list. The static readers walk the chain from a given
 * node, copying ranges that can span node boundaries. readSampleData uses them to decode optional
 * crypto headers and supplemental data before the payload. Each reader returns the node where it
 * stopped, so the next read can start there.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
    public final BufferAllocator allocator;
    public final int allocationSize;
    /**
     * First node still holding an allocation; discardUpTo frees nodes from here.
     */
    public BufferNode readHead;
    public BufferNode writeHead;
    /**
     * Never left behind readHead: discardUpTo moves it forward when the nodes it pointed at are
     * freed.
     */
    public BufferNode lastReadHead;
    public long readPosition;
    public final ByteScratchBuffer scratch = new ByteScratchBuffer(32);

    public SampleDataQueue(BufferAllocator allocator) {
        this.allocator = allocator;
        this.allocationSize = allocator.allocationSize;
        // The chain starts as one empty node covering positions 0 up to allocationSize.
        BufferNode node = new BufferNode(0, this.allocationSize);
        this.readHead = node;
        this.lastReadHead = node;
        this.writeHead = node;
    }

    public final void discardUpTo(long timeUs) {
        // -1 means there is nothing to discard.
        if (timeUs == -1) {
            return;
        }
        // Frees each node whose end is at or below the position. With allocationSize 65536 and
        // position 70000, the node ending at 65536 is freed and the one ending at 131072 stays.
        while (timeUs >= this.readHead.endPosition) {
            BufferAllocator allocator = this.allocator;
            BufferAllocation allocation = (BufferAllocation) this.readHead.allocation;
            // hand the allocation back to the allocator's free list
            synchronized (allocator) {
                // notifyAll wakes any thread waiting on the allocator's monitor.
                allocator.availableAllocations[allocator.availableCount++] = allocation;
                allocator.allocatedCount--;
                allocator.notifyAll();
            }
            BufferNode current = this.readHead;
            // The freed node drops its allocation and its link so it no longer references the
            // chain.
            current.allocation = null;
            BufferNode next = (BufferNode) current.next;
            current.next = null;
            this.readHead = next;
        }
        // Keeps lastReadHead from pointing at a freed node.
        if (this.lastReadHead.startPosition < this.readHead.startPosition) {
            this.lastReadHead = this.readHead;
        }
    }

    public final int prepareWrite(int maxSize) {
        BufferNode node = this.writeHead;
        // Memory is attached only once per node; later calls reuse it.
        if (node.allocation == null) {
            BufferAllocator allocator = this.allocator;
            BufferAllocation alloc;
            // reuse a free allocation or create a new one
            synchronized (allocator) {
                // allocatedCount counts outstanding allocations and rises before the free list is
                // checked.
                int allocated = ++allocator.allocatedCount;
                int available = allocator.availableCount;
                if (available > 0) {
                    BufferAllocation[] allocations = allocator.availableAllocations;
                    available--;
                    allocator.availableCount = available;
                    alloc = allocations[available];
                    // The popped slot is nulled so the free list holds no stale reference.
                    allocator.availableAllocations[allocator.availableCount] = null;
                } else {
                    alloc = new BufferAllocation(new byte[allocator.allocationSize], 0);
                    BufferAllocation[] allocations = allocator.availableAllocations;
                    // The free-list array grows to stay at least as long as the number of
                    // allocations handed out, so discardUpTo has a slot for each one pushed back.
                    if (allocated > allocations.length) {
                        allocator.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
                    }
                }
            }
            // The next node starts where this one ends, so positions run on without gaps.
            BufferNode nextNode = new BufferNode(this.writeHead.endPosition, this.allocationSize);
            node.allocation = alloc;
            node.next = nextNode;
        }
        // Caps the write at the bytes left before writeHead's end, measured from readPosition. End
        // 65536, readPosition 65000 and maxSize 4096 give 536.
        return Math.min(maxSize, (int) (this.writeHead.endPosition - this.readPosition));
    }

    public static BufferNode readSampleData(BufferNode last, DecoderInputBuffer buffer, SampleHolder extrasHolder, ByteScratchBuffer scratchSpace) {
        BufferNode currentNode = last;
        // With flag bit 1073741824 set, a header precedes the payload: a signal byte, an IV and an
        // optional subsample table.
        if (buffer.hasFlag(1073741824)) {
            long offset = extrasHolder.offset;
            scratchSpace.reset(1);
            BufferNode node = readIntoArray(currentNode, offset, scratchSpace.data, 1);
            long offset2 = offset + 1;
            byte signalByte = scratchSpace.data[0];
            // The top bit of the signal byte selects a subsample table; the low 7 bits give the IV
            // length.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;
            CryptoData cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // The IV array is reused and zero-filled, or created with 16 bytes, so a shorter IV
            // such as 8 bytes leaves the rest zero.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            currentNode = readIntoArray(node, offset2, cryptoInfo.iv, ivSize);
            offset2 += ivSize;
            int subsampleCount;
            if (subsampleEncryption) {
                scratchSpace.reset(2);
                currentNode = readIntoArray(currentNode, offset2, scratchSpace.data, 2);
                offset2 += 2;
                // A 2-byte count of subsamples follows the IV.
                subsampleCount = scratchSpace.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            int[] clearData = cryptoInfo.clearBytes;
            // Existing arrays are reused when long enough, so they may be longer than
            // subsampleCount; subSampleCount tells readers how many entries are valid.
            if (clearData == null || clearData.length < subsampleCount) {
                clearData = new int[subsampleCount];
            }
            int[] encryptedData = cryptoInfo.encryptedBytes;
            if (encryptedData == null || encryptedData.length < subsampleCount) {
                encryptedData = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes: a 2-byte clear length, then a 4-byte encrypted
                // length.
                int sizes = 6 * subsampleCount;
                scratchSpace.reset(sizes);
                currentNode = readIntoArray(currentNode, offset2, scratchSpace.data, sizes);
                offset2 += sizes;
                scratchSpace.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearData[i] = scratchSpace.readUnsignedShort();
                    encryptedData[i] = scratchSpace.readInt();
                }
            } else {
                clearData[0] = 0;
                // Without a table, the whole rest of the sample is one encrypted run. Size 1000
                // with signal byte 0x08 means 9 header bytes, so 991 encrypted bytes.
                encryptedData[0] = extrasHolder.size - ((int) (offset2 - extrasHolder.offset));
            }
            CryptoParams cryptoData = (CryptoParams) extrasHolder.cryptoSource;
            String defaultString = DefaultValues.text;
            byte[] key = cryptoData.key;
            byte[] iv2 = cryptoInfo.iv;
            cryptoInfo.subSampleCount = subsampleCount;
            cryptoInfo.clearBytes = clearData;
            cryptoInfo.encryptedBytes = encryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv2;
            cryptoInfo.mode = cryptoData.mode;
            int blocksToEncrypt = cryptoData.encryptedBlocks;
            cryptoInfo.encryptBlocks = blocksToEncrypt;
            int blocksToSkip = cryptoData.skippedBlocks;
            cryptoInfo.skipBlocks = blocksToSkip;
            // The same values are mirrored into the platform MediaCodec.CryptoInfo, including the
            // block pattern.
            MediaCodec.CryptoInfo platformInfo = cryptoInfo.cryptoInfo;
            platformInfo.numSubSamples = subsampleCount;
            platformInfo.numBytesOfClearData = clearData;
            platformInfo.numBytesOfEncryptedData = encryptedData;
            platformInfo.key = key;
            platformInfo.iv = iv2;
            platformInfo.mode = cryptoData.mode;
            PatternHolder patternHolder = cryptoInfo.patternHolder;
            MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.pattern;
            pattern.set(blocksToEncrypt, blocksToSkip);
            ((MediaCodec.CryptoInfo) patternHolder.frameworkCryptoInfo).setPattern(pattern);
            // The header bytes are consumed, so afterwards offset and size describe only the
            // remaining sample.
            int bytesRead = (int) (offset2 - extrasHolder.offset);
            extrasHolder.offset += bytesRead;
            extrasHolder.size -= bytesRead;
        }
        // With flag bit 268435456, a 4-byte length splits the rest into the main sample and
        // trailing supplemental data.
        if (buffer.hasFlag(268435456)) {
            scratchSpace.reset(4);
            BufferNode node = readIntoArray(currentNode, extrasHolder.offset, scratchSpace.data, 4);
            int sampleSize = scratchSpace.readInt();
            extrasHolder.offset += 4;
            extrasHolder.size -= 4;
            buffer.ensureSize(sampleSize);
            BufferNode node2 = readIntoBuffer(node, extrasHolder.offset, buffer.data, sampleSize);
            extrasHolder.offset += sampleSize;
            extrasHolder.size -= sampleSize;
            // supplementalData is replaced only when it is too small; otherwise it is cleared and
            // refilled in place.
            if (buffer.supplementalData == null || buffer.supplementalData.capacity() < extrasHolder.size) {
                buffer.supplementalData = ByteBuffer.allocate(extrasHolder.size);
            } else {
                buffer.supplementalData.clear();
            }
            currentNode = readIntoBuffer(node2, extrasHolder.offset, buffer.supplementalData, extrasHolder.size);
        } else {
            // Without that flag, all remaining bytes go to the main buffer.
            buffer.ensureSize(extrasHolder.size);
            currentNode = readIntoBuffer(currentNode, extrasHolder.offset, buffer.data, extrasHolder.size);
        }
        return currentNode;
    }

    public static BufferNode readIntoBuffer(BufferNode bufferNode, long offset, ByteBuffer target, int length) {
        BufferNode current = bufferNode;
        // Skips nodes ending at or before offset. The range must already be written, since the
        // walk follows next without a null check.
        while (offset >= current.endPosition) {
            current = (BufferNode) current.next;
        }
        int remaining = length;
        while (remaining > 0) {
            // Each copy stops at the node's end. With allocationSize 100, offset 150 and length
            // 80, it copies 50 bytes from the node covering 100 to 200, then 30 from the next.
            int chunkSize = Math.min(remaining, (int) (current.endPosition - offset));
            BufferAllocation alloc = (BufferAllocation) current.allocation;
            // alloc.offset is added because an allocation can start partway into its array.
            target.put(alloc.data, alloc.offset + ((int) (offset - current.startPosition)), chunkSize);
            remaining -= chunkSize;
            offset += chunkSize;
            // Moving on exactly at a boundary makes the returned node the one holding the next
            // unread byte.
            if (offset == current.endPosition) {
                current = (BufferNode) current.next;
            }
        }
        return current;
    }

    public static BufferNode readIntoArray(BufferNode bufferNode, long offset, byte[] target, int length) {
        BufferNode current = bufferNode;
        while (offset >= current.endPosition) {
            current = (BufferNode) current.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int chunkSize = Math.min(remaining, (int) (current.endPosition - offset));
            BufferAllocation alloc = (BufferAllocation) current.allocation;
            // length - remaining is the count already copied, so bytes land in target from index 0
            // onward.
            System.arraycopy(alloc.data, alloc.offset + ((int) (offset - current.startPosition)), target, length - remaining, chunkSize);
            remaining -= chunkSize;
            offset += chunkSize;
            if (offset == current.endPosition) {
                current = (BufferNode) current.next;
            }
        }
        return current;
    }
}
