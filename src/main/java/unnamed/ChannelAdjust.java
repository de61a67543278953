/*
 * Each of the seven colours holds a three-value array. isDefault treats a colour as untouched when
 * its array is null or every value lies within 0.0005 of zero. clone gives the copy its own
 * arrays, so editing one object does not change the other.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/** Per-colour (red ... purple) shifts of hue, saturation and lightness; all zero = untouched. */
public class ChannelAdjust implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public float[] red = new float[3];
    public float[] orange = new float[3];
    public float[] yellow = new float[3];
    public float[] green = new float[3];
    public float[] cyan = new float[3];
    public float[] blue = new float[3];
    public float[] purple = new float[3];

    /**
     * Example: {0.0004, 0, -0.0003} counts as zero, {0.001, 0, 0} does not.
     */
    private static boolean zero(float[] v) {
        if (v == null) return true;
        for (float f : v) if (Math.abs(f) > 0.0005f) return false;
        return true;
    }

    public boolean isDefault() {
        return zero(red) && zero(orange) && zero(yellow) && zero(green) && zero(cyan) && zero(blue) && zero(purple);
    }

    @Override
    public ChannelAdjust clone() throws CloneNotSupportedException {
        // super.clone shares the arrays, so each is replaced by a copy; copyOf with length 3 pads
        // a shorter array with zeros and cuts a longer one to three values.
        ChannelAdjust c = (ChannelAdjust) super.clone();
        c.red = Arrays.copyOf(red, 3);
        c.orange = Arrays.copyOf(orange, 3);
        c.yellow = Arrays.copyOf(yellow, 3);
        c.green = Arrays.copyOf(green, 3);
        c.cyan = Arrays.copyOf(cyan, 3);
        c.blue = Arrays.copyOf(blue, 3);
        c.purple = Arrays.copyOf(purple, 3);
        return c;
    }
}
