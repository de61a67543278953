/*
 * Seeks in a stream by locating frame headers. readSyncPosition scans byte by byte for a two-byte
 * marker equal to syncByte that Flowable.checkFrameHeader accepts. load reads two consecutive
 * header positions and decides whether the target lies before, between or after them. The shared
 * searchBuffer holds the value from the last accepted header.
 */
package unnamed;

public final class SyncSeeker implements SourceLoader {

	public final FaceModel searchBuffer;
	public final StreamInfo syncPattern;
	public final int syncByte;

	public SyncSeeker(StreamInfo syncPattern, int syncByte) {
		this.syncPattern = syncPattern;
		this.syncByte = syncByte;
		this.searchBuffer = new FaceModel(0);
	}

	// Scans forward one byte at a time until a valid frame header is found or the end is near.
	public final long readSyncPosition(PeekableInput input) {
		long length;
		FaceModel holder;
		StreamInfo streamInfo;
		while (true) {
			long peekPosition = input.getPeekPosition();
			length = input.length;
			holder = this.searchBuffer;
			streamInfo = this.syncPattern;
			// Stops scanning once fewer than 6 bytes remain before the end.
			if (peekPosition >= length - 6L) {
				break;
			}
			long frameStart = input.getPeekPosition();
			byte[] header = new byte[2];
			input.peekFully(header, 0, 2, false);
			// Big-endian: the bytes 0x12 and 0x34 give 0x1234.
			int marker = (header[0] & 0xff) << 8 | header[1] & 0xff;
			int syncByte = this.syncByte;
			boolean found;
			if (marker == syncByte) {
				ByteScratchBuffer buffer = new ByteScratchBuffer(16);
				System.arraycopy(header, 0, buffer.data, 0, 2);
				byte[] data = buffer.data;
				int total;
				int read;
				// Peeks up to 14 more bytes after the marker into the 16-byte buffer; a -1 from
				// the stream ends the loop early.
				for (total = 0; total < 14; total += read) {
					read = input.peekInto(2 + total, 14 - total, data);
					if (read == -1) {
						break;
					}
				}
				buffer.setLimit(total);
				// Rewinds the peek to frameStart so the next step is measured from the candidate's
				// first byte.
				input.peekOffset = 0;
				input.advancePeek((int) (frameStart - input.position), false);
				found = Flowable.checkFrameHeader(buffer, streamInfo, syncByte, holder);
			} else {
				input.peekOffset = 0;
				input.advancePeek((int) (frameStart - input.position), false);
				found = false;
			}
			if (found) {
				break;
			}
			// Not a valid header, so the scan moves on one byte and tries again.
			input.advancePeek(1, false);
		}
		// Near the end, the remaining bytes are skipped and the stream's total sample count is
		// returned in place of a header value.
		if (input.getPeekPosition() >= length - 6L) {
			input.advancePeek((int) (length - input.getPeekPosition()), false);
			return streamInfo.totalSamples;
		}
		// The value written by checkFrameHeader for the header that was accepted.
		return holder.nativeHandle;
	}

	@Override
	public final SearchResult load(PeekableInput input, long targetTimestamp) {
		long startPosition = input.position;
		long readSyncPosition = readSyncPosition(input);
		long peekPosition = input.getPeekPosition();
		// Skips at least 6 bytes, or the minimum frame size if that is larger, so the second scan
		// finds the next header rather than the same one.
		input.advancePeek(Math.max(6, this.syncPattern.minFrameSize), false);
		long readSyncPosition2 = readSyncPosition(input);
		long peekPosition2 = input.getPeekPosition();
		// Example: header values 1000 and 2000 with target 1500 give kind 0 at the first header's
		// position; target 2500 gives kind -2 with the second header; target 500 gives kind -1
		// with the start position.
		if (readSyncPosition <= targetTimestamp && readSyncPosition2 > targetTimestamp) {
			return new SearchResult(0, -9223372036854775807L, peekPosition);
		}
		if (readSyncPosition2 <= targetTimestamp) {
			return new SearchResult(-2, readSyncPosition2, peekPosition2);
		}
		return new SearchResult(-1, readSyncPosition, startPosition);
	}
}
