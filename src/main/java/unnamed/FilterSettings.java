/*
 * Holds a mutable, cloneable set of filter parameters. createDefault supplies the starting values,
 * and clone gives a copy whose points array can be replaced or edited without touching the
 * original.
 */
package unnamed;

import java.util.ArrayList;

public final class FilterSettings implements Cloneable {
    public String pathName;
    public int shapeType;
    public BlendStyle shadowStyle;
    public Boolean enabled;
    public String textContent;
    public ColorValue glowColor;
    public ProxyConfig texture;
    public ArrayList layers;
    public Float radius;
    public Boolean smooth;
    public String presetName;
    /**
     * A plain new instance starts at 0, while createDefault sets -1, so the two begin with
     * different revisions.
     */
    public long revision = 0L;
    public Dimension scale;
    public Integer weight;
    public int wrapMode;
    public Float brightness;
    public Float maskOpacity;
    public Boolean visible;
    public Float saturation;
    public Dimension offset;
    public Float hue;
    public Float contrast;
    public ColorValue overlay;
    public Dimension[] points;
    public Float opacity;
    public ColorValue strokeColor;
    public ColorValue blendMode;
    public int tileMode;
    public int gradientType;
    public int flipMode;
    public String iconName;
    public int flipAxis;
    public Dimension dimensions;
    public int strokeType;
    public int filterType;
    public int colorMode;
    public int fillType;
    public String sourcePath;
    public ColorValue colorSpace;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy, so layers, the Dimension fields and the colour
        // fields still refer to the same objects as the original.
        FilterSettings clone = (FilterSettings) super.clone();
        Dimension[] points = this.points;
        if (points != null) {
            // Only the array itself is new; the Dimension elements inside it are still shared.
            clone.points = (Dimension[]) points.clone();
        }
        return clone;
    }

    public static FilterSettings createDefault() {
        FilterSettings filterSettings = new FilterSettings();
        filterSettings.revision = -1L;
        // The single BlendStyle.DEFAULT instance is assigned to colorSpace, shadowStyle and
        // glowColor.
        BlendStyle default_ = BlendStyle.DEFAULT;
        filterSettings.colorSpace = default_;
        filterSettings.shapeType = 1;
        // One boxed 1.0 is reused for saturation, brightness, opacity, hue, maskOpacity and
        // contrast; because Float is immutable, the shared box cannot change.
        Float one = 1.0f;
        filterSettings.saturation = one;
        // overlay, points, layers, texture, every string field, strokeColor and blendMode start as
        // null, so readers must handle that.
        filterSettings.overlay = null;
        filterSettings.brightness = one;
        filterSettings.scale = new Dimension(1.0f);
        filterSettings.wrapMode = 1;
        filterSettings.tileMode = 1;
        filterSettings.radius = 4.0f;
        filterSettings.points = null;
        filterSettings.offset = new Dimension(0.0f);
        filterSettings.opacity = one;
        filterSettings.shadowStyle = default_;
        filterSettings.layers = null;
        filterSettings.dimensions = new Dimension(12.0f, 7);
        filterSettings.weight = 400;
        filterSettings.filterType = 1;
        filterSettings.strokeType = 1;
        filterSettings.fillType = 1;
        filterSettings.gradientType = 1;
        // enabled, visible and smooth all start as TRUE, and every int mode field starts at 1.
        filterSettings.enabled = Boolean.TRUE;
        filterSettings.texture = null;
        filterSettings.pathName = null;
        filterSettings.presetName = null;
        filterSettings.iconName = null;
        filterSettings.visible = Boolean.TRUE;
        filterSettings.smooth = Boolean.TRUE;
        filterSettings.glowColor = default_;
        filterSettings.hue = one;
        filterSettings.textContent = null;
        filterSettings.colorMode = 1;
        filterSettings.sourcePath = null;
        filterSettings.strokeColor = null;
        filterSettings.maskOpacity = one;
        filterSettings.blendMode = null;
        filterSettings.contrast = one;
        filterSettings.flipMode = 1;
        filterSettings.flipAxis = 1;
        return filterSettings;
    }
}
