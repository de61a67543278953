package unnamed;

/** A width and a height (image size from the file header, a version pair, ...). */
public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height (0 when the height is 0). */
    public float aspectRatio() {
        return height == 0 ? 0.0F : width / (float) height;
    }
}
