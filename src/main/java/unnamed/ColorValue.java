package unnamed;

/** A paint of the SVG style (fill, stroke, stop colour...): a colour, the current colour or a paint reference. */
public abstract class ColorValue {
}
