package unnamed;

import com.collage.gakit.GAEffectSliderConfig;

import java.io.Serializable;

/** The filter/effect chosen for a photo: where its files are, how it blends and how strong it is. */
public class FilterEffect implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public String filterId;
    public String name;
    public String label;
    /** Main file of the filter (a LUT image, a shader package or a GAKit effect). */
    public String filePath;
    public String lookupPath;
    public String texturePath;
    public String gaEffectPath;
    /** Slider settings read from a GAKit effect file (read once, not saved). */
    public transient GAEffectSliderConfig[] sliderConfigs;
    /** Strength in 0..100 is used when true, else the alpha 0..1. */
    public boolean usesStrength;
    public float strength = 100.0f;
    public float alpha = 1.0f;
    public int blendType;
    public EffectOverlay overlay = new EffectOverlay();

    /** The effect is run by GAKit rather than by the LUT pipeline. */
    public boolean isGaEffect() {
        return gaEffectPath != null && gaEffectPath.length() > 0;
    }

    @Override
    public FilterEffect clone() throws CloneNotSupportedException {
        FilterEffect copy = (FilterEffect) super.clone();
        copy.overlay = overlay.clone();
        return copy;
    }
}
