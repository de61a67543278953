package unnamed;

/** What a touch on the crop view moves: image and window (ALL), the image only (DRAG), zoom (SCALE), or nothing (OUTSIDE). */
public enum CropState {
    ALL,
    DRAG,
    SCALE,
    OUTSIDE
}
