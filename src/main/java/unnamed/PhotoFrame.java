package unnamed;

/** A frame around the photo (EditParams.adjustment.frame): on or off, and its shape. */
public final class PhotoFrame {
    public boolean enabled;
    public FrameShape shape = new FrameShape();

    public boolean isEnabled() {
        return enabled;
    }

    public PhotoFrame copy() {
        PhotoFrame frame = new PhotoFrame();
        frame.enabled = enabled;
        frame.shape = shape.copy();
        return frame;
    }
}
