package unnamed;

/** Mutable holder of the values a {@link Stamp} copies. */
public final class StampBuilder {
    public long timeMillis;
    public float scale;
    public long sizeBytes;
}
