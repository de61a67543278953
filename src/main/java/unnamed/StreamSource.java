package unnamed;

/** A media source to be prepared before its samples are read. */
public interface StreamSource {
}
