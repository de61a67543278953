package unnamed;

/**
 * What a touch on the crop view moves: image and window (ALL), the image only (DRAG), zoom (SCALE), or nothing
 * (OUTSIDE); RESIZING while an edge or corner of the crop window is dragged, IDLE once that drag has ended,
 * TRANSFORMING while the view animates to a new crop.
 */
public enum CropState {
    ALL,
    DRAG,
    SCALE,
    OUTSIDE,
    RESIZING,
    IDLE,
    TRANSFORMING
}
