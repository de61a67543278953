/*
 * Declares byte input with a read position and a separate peek position, plus full read, peek and
 * skip calls, some taking an end-of-input flag and returning a boolean.
 */
package unnamed;

public interface PeekableInput extends ByteReader {
	void advancePeekPosition(int length);

	long getLength();

	long getPeekPosition();

	long getPosition();

	void peekFully(byte[] target, int offset, int length);

	boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

	void readFully(byte[] target, int offset, int length);

	boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

	void resetPeekPosition();

	void skipFully(int length);
}
