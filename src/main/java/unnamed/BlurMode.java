package unnamed;

/** Blur tool shapes: none, whole picture, a circle (radial) or a band (linear). The order is the controller's switch. */
public enum BlurMode {
    NONE,
    NORMAL,
    RADIAL,
    LINEAR
}
