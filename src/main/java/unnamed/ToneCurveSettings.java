/*
 * Holds four arrays of tone-curve control points, one combined and one per color channel, each
 * starting as the straight line from (0, 0) to (1, 1), plus an enabled flag. The point arrays are
 * transient, so Java serialization keeps only enabled, and clone rebuilds the default curves
 * before copying. equals compares the four arrays and ignores enabled.
 */
package unnamed;

import android.graphics.PointF;

import java.io.Serializable;
import java.util.Arrays;

public final class ToneCurveSettings implements Serializable, Cloneable {
    public transient PointF[] rgbPoints;
    public transient PointF[] redPoints;
    public transient PointF[] greenPoints;
    public transient PointF[] bluePoints;
    public boolean enabled;


    public ToneCurveSettings() {
        this.rgbPoints = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.redPoints = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.greenPoints = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.bluePoints = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.enabled = true;
    }

    @Override
    public final ToneCurveSettings clone() {
        try {
            ToneCurveSettings obj = (ToneCurveSettings) super.clone();
            // Transient points are lost after deserialization, so restore the defaults
            if (this.rgbPoints == null) {

                this.rgbPoints = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                this.redPoints = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                this.greenPoints = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                this.bluePoints = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};

            }
            PointF[] rgbPoints = this.rgbPoints;

            obj.rgbPoints = Arrays.copyOf(rgbPoints, rgbPoints.length);
            PointF[] redPoints = this.redPoints;
            obj.redPoints = Arrays.copyOf(redPoints, redPoints.length);
            PointF[] greenPoints = this.greenPoints;
            obj.greenPoints = Arrays.copyOf(greenPoints, greenPoints.length);
            PointF[] bluePoints = this.bluePoints;
            obj.bluePoints = Arrays.copyOf(bluePoints, bluePoints.length);
            return obj;
        } catch (CloneNotSupportedException e) {
            throw ToneCurveSettings.<RuntimeException>sneakyThrow(e);
        }
    }




    @Override
    public final boolean equals(Object other) {
        // Arrays.equals compares the arrays element by element using each PointF's equals, in rgb,
        // blue, green, red order; enabled plays no part.
        if (other != null && other instanceof ToneCurveSettings) {
            PointF[] filterName = this.rgbPoints;
            Object img = other;
            if (Arrays.equals(filterName, ((ToneCurveSettings) img).rgbPoints) && Arrays.equals(this.bluePoints, ((ToneCurveSettings) img).bluePoints) && Arrays.equals(this.greenPoints, ((ToneCurveSettings) img).greenPoints) && Arrays.equals(this.redPoints, ((ToneCurveSettings) img).redPoints)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rethrows a checked exception without declaring it: the cast to T is unchecked and erased,
     * and the RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
