package unnamed;

/**
 * What a touch on the crop view moves: image and window (ALL), the image only (DRAG), zoom (SCALE), or nothing
 * (OUTSIDE); RESIZING while an edge or corner of the crop window is dragged, IDLE once that drag has ended,
 * TRANSFORMING while the view animates to a new crop.
 * The AI face editor (FaceEditorView, through CropStateListener) reports with the same type how its frame lies on
 * the faces: VALID (a face fills the frame), CROP_TOO_SMALL (every face is larger than the frame), NO_FACE_IN_CROP,
 * IMAGE_SCALED_DOWN (the picture is zoomed out too far).
 */
public enum CropState {
    ALL,
    DRAG,
    SCALE,
    OUTSIDE,
    RESIZING,
    IDLE,
    TRANSFORMING,
    VALID,
    CROP_TOO_SMALL,
    NO_FACE_IN_CROP,
    IMAGE_SCALED_DOWN
}
