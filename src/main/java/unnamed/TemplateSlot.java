package unnamed;

/** One photo slot of a free-collage page template (res/xml, read by TemplateLoader2): centre and size in percent, tilt in degrees. */
public final class TemplateSlot {
    public int id;
    public int angle;
    public float size;
    public float x;
    public float y;
}
