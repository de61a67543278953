package unnamed;

/**
 * The adjustments of the adjust, selective-adjust and filter tools. The order matters: the selective
 * seek bar switches on the ordinal (3 brightness ... 14 range).
 */
public enum AdjustType {
    NONE,
    AUTO,
    OVERALL,
    BRIGHTNESS,
    CONTRAST,
    HIGHLIGHTS,
    SATURATION,
    SHADOWS,
    HUE,
    VIBRANCE,
    TEMPERATURE,
    SHARPNESS,
    NOISE,
    EXPOSURE,
    RANGE,
    COLOR,
    HSL,
    PRIMARY,
    TONE_CURVE,
    FADE,
    GRAIN,
    SHARPEN,
    TINT,
    VIGNETTE,
    WARMTH
}
