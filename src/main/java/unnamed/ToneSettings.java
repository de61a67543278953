/*
 * Holds seven hue/saturation/luminance triples. isIdentity reports whether every triple is zero
 * within a small tolerance. clone copies each array so the copy can be edited on its own.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/** Colour scheme: hue, saturation and luminance shifts for master, R, G, B and the tonal ranges. */
public class ToneSettings implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public float[] master = new float[3];
    public float[] red = new float[3];
    public float[] green = new float[3];
    public float[] blue = new float[3];
    public float[] shadows = new float[3];
    public float[] midtones = new float[3];
    public float[] highlights = new float[3];

    /**
     * A null array counts as zero. Values within 0.0005 of zero, such as 0.0004, are treated as no
     * shift.
     */
    private static boolean zero(float[] v) {
        if (v == null) return true;
        for (float f : v) if (Math.abs(f) > 0.0005f) return false;
        return true;
    }

    public boolean isIdentity() {
        return zero(master) && zero(red) && zero(green) && zero(blue) && zero(shadows) && zero(midtones) && zero(highlights);
    }

    @Override
    public ToneSettings clone() throws CloneNotSupportedException {
        ToneSettings t = (ToneSettings) super.clone();
        // Each array is copied, because super.clone would otherwise leave both objects sharing the
        // same arrays.
        t.master = Arrays.copyOf(master, 3);
        t.red = Arrays.copyOf(red, 3);
        t.green = Arrays.copyOf(green, 3);
        t.blue = Arrays.copyOf(blue, 3);
        t.shadows = Arrays.copyOf(shadows, 3);
        t.midtones = Arrays.copyOf(midtones, 3);
        t.highlights = Arrays.copyOf(highlights, 3);
        return t;
    }
}
