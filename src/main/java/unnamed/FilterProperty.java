/*
 * Holds the whole look of one photo and answers whether any part of it differs from neutral. Each
 * adjust value is compared with its own neutral value within a small tolerance, and those checks
 * roll up through hasAdjustments, hasColorAdjust and hasEffects into hasEdits and isDefault. clone
 * makes deep copies of the nested parts, so a copy kept for history is unaffected by later edits.
 * copyAdjustments carries the adjustments over to another look while leaving its filter in place.
 * For a Parcel, the serializable form is written first, and the transient selective points follow
 * as key/value pairs in the same order that CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;

/**
 * The whole look of one photo: the chosen filter (LUT / effect) with its strength, the adjust values,
 * colour channels and tone scheme, selective points, tone curve and crop. The editor keeps one per photo,
 * clones it for history and hands it to the GL renderer.
 */
public class FilterProperty implements Cloneable, Serializable, Parcelable {
    private static final long serialVersionUID = 1L;
    /**
     * A value counts as changed only when it is more than 0.0005 from its neutral value, so a
     * contrast of 1.0004 reads as untouched and 1.001 as changed.
     */
    private static final float EPS = 0.0005f;

    /** The untouched look. */
    public static final FilterProperty DEFAULT = new FilterProperty();

    public FilterEffect effect = new FilterEffect();
    public FilterResource resource = new FilterResource();
    public FilterState state = new FilterState();
    public CropInfo cropInfo = new CropInfo();

    /**
     * hasLut treats both 0 and -1 as no look-up filter chosen.
     */
    public int resourceId;
    public FilterSpec filterSpec = new FilterSpec();
    public String filterTitle;
    /**
     * Once set by a curve edit, this keeps hasToneCurve true, even if the curve is dragged back to
     * the diagonal.
     */
    public boolean useCurve;
    /** A look from a downloaded pack (TemplateLoader) and the file its filter reads. */
    public boolean flagged;
    public String filePath;
    public ToneCurveSettings curve = new ToneCurveSettings();
    public String curveName;

    // adjust values; each at its neutral value
    public float brightness = 0.0f;
    public float contrast = 1.0f;
    public float highlights = 0.0f;
    public float saturation = 1.0f;
    public float shadows = 0.0f;
    public float hue = 1.0f;
    public float vibrance = 1.0f;
    public float temperature = 0.0f;
    public float sharpness = 0.0f;
    public float noise = 0.0f;
    public float exposure = 0.0f;
    public float grain = 0.0f;
    public float fade = 0.0f;
    public float tint = 0.0f;
    public float warmth = 0.0f;
    public float vignette = 0.0f;
    public float sharpen = 0.0f;
    public float clarity = 0.0f;
    public float overall = 0.0f;
    public float auto = 0.0f;
    /** Exposure handed to the renderer's exposure pass. */
    public float value = 0.0f;
    public float blur = 0.0f;
    public float emboss = 0.0f;
    public float pixelate = 0.0f;
    public float amount = 0.0f;
    public int level;
    public float offset = 0.0f;
    public int steps;

    public ChannelAdjust channelAdjust = new ChannelAdjust();
    public ToneSettings toneSettings = new ToneSettings();
    public CurveParams curveParams = new CurveParams();

    /** Selective (local) adjust points by key, and the key of the active one (-1: none). */
    public transient SparseArray<SelectiveParam> points = new SparseArray<>();
    /**
     * Copied as-is by copyAdjustments; this is valid because the point keys are copied unchanged,
     * so the index still names the same point.
     */
    public int selectedIndex = -1;
    /** Front/back points of the crop page. */
    public transient SparseArray<Object> frontBackPoints = new SparseArray<>();

    /**
     * Uses the absolute distance, so drift in either direction counts; for example, saturation
     * 0.999 against neutral 1.0 gives 0.001 > EPS, which counts as changed.
     */
    private static boolean differs(float value, float neutral) {
        return Math.abs(value - neutral) > EPS;
    }

    public boolean hasBrightness() { return differs(brightness, 0.0f); }
    public boolean hasContrast() { return differs(contrast, 1.0f); }
    public boolean hasHighlights() { return differs(highlights, 0.0f); }
    public boolean hasSaturation() { return differs(saturation, 1.0f); }
    public boolean hasShadows() { return differs(shadows, 0.0f); }
    public boolean hasHue() { return differs(hue, 1.0f); }
    public boolean hasVibrance() { return differs(vibrance, 1.0f); }
    public boolean hasTemperature() { return differs(temperature, 0.0f); }
    public boolean hasSharpness() { return differs(sharpness, 0.0f); }
    public boolean hasNoise() { return differs(noise, 0.0f); }
    public boolean hasExposure() { return differs(exposure, 0.0f); }
    public boolean hasGrain() { return differs(grain, 0.0f); }
    public boolean hasFade() { return differs(fade, 0.0f); }
    public boolean hasTint() { return differs(tint, 0.0f); }
    public boolean hasWarmth() { return differs(warmth, 0.0f); }
    public boolean hasVignette() { return differs(vignette, 0.0f); }
    public boolean hasSharpen() { return differs(sharpen, 0.0f); }
    public boolean hasClarity() { return differs(clarity, 0.0f); }
    public boolean hasOverall() { return differs(overall, 0.0f); }
    public boolean hasBlur() { return differs(blur, 0.0f); }
    public boolean hasEmboss() { return differs(emboss, 0.0f); }
    public boolean hasPixelate() { return differs(pixelate, 0.0f); }
    public boolean hasContrastBoost() { return hasContrast(); }
    public boolean hasHueShift() { return hasHue(); }
    /**
     * For example, resourceId 5 gives true, while 0 or -1 gives false.
     */
    public boolean hasLut() { return resourceId != 0 && resourceId != -1; }
    /**
     * Either flag is enough: a hand-edited curve sets useCurve, and curve parameters away from
     * identity also count.
     */
    public boolean hasToneCurve() { return useCurve || (curveParams != null && !curveParams.isIdentity()); }

    public boolean isBrightnessChanged() { return hasBrightness(); }
    public boolean isContrastChanged() { return hasContrast(); }
    public boolean isWarmthChanged() { return hasWarmth(); }
    /**
     * auto has no has-method of its own; it is checked only here and in hasAdjustments.
     */
    public boolean isAutoChanged() { return differs(auto, 0.0f); }
    public boolean isSaturationChanged() { return hasSaturation(); }
    public boolean isFadeChanged() { return hasFade(); }
    public boolean isHighlightsChanged() { return hasHighlights(); }
    public boolean isShadowsChanged() { return hasShadows(); }
    public boolean isVignetteChanged() { return hasVignette(); }
    public boolean isTintChanged() { return hasTint(); }
    public boolean isGrainChanged() { return hasGrain(); }
    public boolean isSharpenChanged() { return hasSharpen(); }

    /** Any of the adjust values moved. */
    public boolean hasAdjustments() {
        // Only the listed values count; blur, emboss, pixelate, amount, level, offset, steps and
        // value are not checked here, even though the first three have has-methods.
        return hasBrightness() || hasContrast() || hasHighlights() || hasSaturation() || hasShadows() || hasHue()
                || hasVibrance() || hasTemperature() || hasSharpness() || hasNoise() || hasExposure() || hasGrain()
                || hasFade() || hasTint() || hasWarmth() || hasVignette() || hasSharpen() || hasClarity() || hasOverall()
                || isAutoChanged();
    }

    /** The colour channels, tone scheme, curve or selective points were changed. */
    public boolean hasColorAdjust() {
        // Any stored selective point counts, even one whose own values are neutral, because only
        // the array size is tested.
        return hasAdjustments() || (channelAdjust != null && !channelAdjust.isDefault())
                || (toneSettings != null && !toneSettings.isIdentity()) || hasToneCurve()
                || (points != null && points.size() > 0);
    }

    /** A filter or effect is applied. */
    public boolean hasEffects() {
        // An effect counts as soon as its filterId is non-null, whatever its strength or alpha.
        return hasLut() || (effect != null && effect.filterId != null);
    }

    public boolean hasEdits() {
        return hasEffects() || hasColorAdjust();
    }

    /** Nothing differs from the untouched look. */
    public boolean isDefault() {
        return !hasEdits();
    }

    /**
     * Takes over the adjustments of other (adjust values, colour channels, tone scheme, curve, selective points),
     * keeping this look's filter/effect: picking a filter keeps what the user adjusted.
     */
    public void copyAdjustments(FilterProperty other) throws CloneNotSupportedException {
        // A null source leaves this look unchanged.
        if (other == null) {
            return;
        }
        brightness = other.brightness;
        contrast = other.contrast;
        highlights = other.highlights;
        saturation = other.saturation;
        shadows = other.shadows;
        hue = other.hue;
        vibrance = other.vibrance;
        temperature = other.temperature;
        sharpness = other.sharpness;
        noise = other.noise;
        exposure = other.exposure;
        grain = other.grain;
        fade = other.fade;
        tint = other.tint;
        warmth = other.warmth;
        vignette = other.vignette;
        sharpen = other.sharpen;
        clarity = other.clarity;
        overall = other.overall;
        auto = other.auto;
        useCurve = other.useCurve;
        curveName = other.curveName;
        // curve may be null and is guarded; the next three parts and other.points are not, so
        // other must have them non-null or this throws a NullPointerException.
        curve = other.curve == null ? null : other.curve.clone();
        channelAdjust = other.channelAdjust.clone();
        toneSettings = other.toneSettings.clone();
        curveParams = other.curveParams.clone();
        // Builds a fresh array with cloned points, so later edits to either look's points don't
        // reach the other.
        points = new SparseArray<>();
        for (int i = 0; i < other.points.size(); i++) {
            points.put(other.points.keyAt(i), (SelectiveParam) other.points.valueAt(i).clone());
        }
        selectedIndex = other.selectedIndex;
    }

    @Override
    public FilterProperty clone() throws CloneNotSupportedException {
        // super.clone copies primitives and references only; every mutable nested part is replaced
        // below so that a history copy stays fixed while the live look changes.
        FilterProperty copy = (FilterProperty) super.clone();
        copy.effect = effect.clone();
        copy.resource = resource.clone();
        copy.state = state.clone();
        copy.cropInfo = cropInfo.clone();
        // filterSpec and curve may be null and are copied as null; the other nested parts are
        // assumed non-null.
        copy.filterSpec = filterSpec == null ? null : filterSpec.clone();
        copy.curve = curve == null ? null : curve.clone();
        copy.channelAdjust = channelAdjust.clone();
        copy.toneSettings = toneSettings.clone();
        copy.curveParams = curveParams.clone();
        copy.points = new SparseArray<>();
        for (int i = 0; i < points.size(); i++) {
            copy.points.put(points.keyAt(i), (SelectiveParam) points.valueAt(i).clone());
        }
        // SparseArray.clone copies the key and value arrays, but the value objects themselves are
        // shared with the original.
        copy.frontBackPoints = frontBackPoints.clone();
        return copy;
    }

    /**
     * During deserialization, field initializers do not run, so both transient arrays arrive null;
     * without this, hasColorAdjust would be fine but clone, copyAdjustments and createFromParcel
     * would throw on points.
     */
    private Object readResolve() {
        if (points == null) points = new SparseArray<>();
        if (frontBackPoints == null) frontBackPoints = new SparseArray<>();
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every non-transient field; points follow as a count and then key/parcelable
        // pairs; frontBackPoints is not written and comes back empty.
        dest.writeSerializable(this);
        dest.writeInt(points.size());
        for (int i = 0; i < points.size(); i++) {
            dest.writeInt(points.keyAt(i));
            dest.writeParcelable(points.valueAt(i), flags);
        }
    }

    public static final Creator<FilterProperty> CREATOR = new Creator<FilterProperty>() {
        @Override
        public FilterProperty createFromParcel(Parcel source) {
            // readSerializable runs readResolve, so points is a non-null empty array before the
            // loop adds to it.
            FilterProperty property = (FilterProperty) source.readSerializable();
            // Reads in exactly the order that writeToParcel wrote: the count, then for each entry
            // its key and then its parcelable value.
            int count = source.readInt();
            for (int i = 0; i < count; i++) {
                int key = source.readInt();
                // Uses SelectiveParam's class loader, so the entries are recreated as that class.
                property.points.put(key, source.readParcelable(SelectiveParam.class.getClassLoader()));
            }
            return property;
        }

        @Override
        public FilterProperty[] newArray(int size) {
            return new FilterProperty[size];
        }
    };
}
