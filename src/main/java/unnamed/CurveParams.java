/*
 * Holds the curve pass's settings as a value that can be serialized and cloned, with mix at full
 * by default.
 */
package unnamed;

import java.io.Serializable;

/** Uniforms of the curve/tone GL pass; at their neutral values the pass is skipped. */
public class CurveParams implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public float strength = 0.0f;
    public float contrast = 0.0f;
    public float saturation = 0.0f;
    public float exposure = 0.0f;
    public float highlights = 0.0f;
    public float shadows = 0.0f;
    public float mix = 1.0f;

    public boolean isIdentity() {
        // Counts as identity when each of the six adjustments is within 0.0005 of zero; mix is not
        // checked, so mix 0.5 with all others zero still counts.
        return Math.abs(strength) < 0.0005f && Math.abs(contrast) < 0.0005f && Math.abs(saturation) < 0.0005f
                && Math.abs(exposure) < 0.0005f && Math.abs(highlights) < 0.0005f && Math.abs(shadows) < 0.0005f;
    }

    @Override
    public CurveParams clone() throws CloneNotSupportedException {
        // A shallow copy is enough, because every field is a primitive float.
        return (CurveParams) super.clone();
    }
}
