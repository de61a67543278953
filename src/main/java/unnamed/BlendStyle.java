package unnamed;

/** A plain colour paint of the SVG style; DEFAULT is opaque black, the initial fill and colour of a style. */
public final class BlendStyle extends ColorValue {
    public static final BlendStyle DEFAULT = new BlendStyle(0xff000000);

    public final int colour;

    public BlendStyle(int colour) {
        this.colour = colour;
    }
}
