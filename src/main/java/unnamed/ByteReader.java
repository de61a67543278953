package unnamed;

/** A source of bytes that is read in order (PeekableInput builds peeking and skipping on it). */
public interface ByteReader {
}
