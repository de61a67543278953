package unnamed;

/**
 * Preferred bitmap formats.
 */
public enum BitmapFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    /**
     * The default format.
     */
    public static final BitmapFormat DEFAULT = PREFER_ARGB_8888;
}
