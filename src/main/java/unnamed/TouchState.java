package unnamed;

/** What a touch on the blur overlay is moving: nothing, the band, the circle, the band's rotation, or a pinch. */
public enum TouchState {
    NONE,
    LINEAR,
    RADIAL,
    ROTATE,
    PINCH
}
