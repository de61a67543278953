package unnamed;

/** Undo record of the crop page's result: how the photo was turned (state) and the name of the step (labelRes). */
public final class CropRecord extends IntRecord {
    public final CropTransform state;
    public final int labelRes;

    public CropRecord(CropTransform state, int labelRes) {
        super(0, labelRes);
        this.state = state;
        this.labelRes = labelRes;
    }
}
