package unnamed;

/**
 * The values of the body tool's sliders last applied to the photo (0 = untouched) and which parts of the body they
 * were applied to; EditLogger reports the used ones when the photo is saved (EditorUtils clears them).
 */
public final class AdjustmentValues {
    public float brightness;
    public float contrast;
    public float saturation;
    public float sharpness;
    public float warmth;
    public float tint;
    public float vignette;
    public float grain;
    public float blur;
    public float exposure;
    public float highlights;
    public float shadows;
    public float fade;
    public boolean face;
    public boolean skin;
    public boolean body;
    public boolean eyes;
    public boolean mouth;
    public boolean general;
}
