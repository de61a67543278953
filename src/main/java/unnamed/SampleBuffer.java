package unnamed;

/** A buffer a media sample is read into; flags mark it (4 = end of stream). */
public class SampleBuffer {
    public int flags;
}
