package unnamed;

/** How the page's photo is turned on the crop page: quarter turns, flipped across and flipped up-down. */
public final class CropTransform {
    public final int rotationQuarter;
    public final boolean flippedH;
    public final boolean flippedV;

    public CropTransform(int rotationQuarter, boolean flippedH, boolean flippedV) {
        this.rotationQuarter = rotationQuarter;
        this.flippedH = flippedH;
        this.flippedV = flippedV;
    }
}
