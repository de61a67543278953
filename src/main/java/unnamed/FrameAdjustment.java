package unnamed;

/** The adjustments of a photo's edit settings that are not filters (EditParams.adjustment): its frame. */
public final class FrameAdjustment {
    public PhotoFrame frame = new PhotoFrame();

    public FrameAdjustment copy() {
        FrameAdjustment adjustment = new FrameAdjustment();
        adjustment.frame = frame.copy();
        return adjustment;
    }
}
