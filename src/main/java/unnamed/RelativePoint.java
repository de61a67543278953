package unnamed;

/**
 * Where a photo of the free collage sits on its page (StickerLayer2.imageSize, from a slot of the page template):
 * its centre as fractions of the page width and height, its size as a fraction of the page and its tilt in degrees.
 */
public final class RelativePoint {
    public float x;
    public float y;
    public float size;
    public int angle;
}
