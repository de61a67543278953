/*
 * Parcelable, cloneable settings for one selective-adjustment point: two position points, float
 * adjustments with neutral defaults, mask shape fields and UI flags. Each hasX method compares one
 * adjustment with its neutral value using a tolerance of 0.0005, and isModified ORs eleven of
 * them. writeToParcel writes only part of the fields, in a fixed order that CREATOR must read back
 * the same way. equals compares offsetPoint, type, color, the curve's name, twelve floats within
 * the tolerance and inverted; hashCode mixes centerPoint, offsetPoint, type, color and the random
 * id.
 */
package unnamed

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.UUID
import kotlin.math.abs

class SelectiveParam : Parcelable, Cloneable {
    @JvmField
    val id: String = UUID.randomUUID().toString()
    @JvmField
    var centerPoint: PointF
    @JvmField
    var offsetPoint: PointF

    @JvmField
    var type = 0
    @JvmField
    var color = 0
    @JvmField
    var hue = 0.25f
    @JvmField
    var softness = 0.8f
    @JvmField
    var brightness = 0.0f
    @JvmField
    var contrast = 1.0f
    @JvmField
    var exposure = 0.0f
    @JvmField
    var vibrance = 1.0f
    @JvmField
    var saturation = 0.0f
    @JvmField
    var temperature = 1.0f
    @JvmField
    var sharpness = 1.0f
    @JvmField
    var shadows = 0.0f
    @JvmField
    var highlights = 0.0f
    @JvmField
    var noise = 0.0f

    @JvmField
    var inverted: Boolean = false

    /**
     * Eleven slider positions, the first starting at 50 and the rest at 0; clone shares this array
     * with the copy.
     */
    @JvmField
    var progressValues: IntArray = intArrayOf(50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var selectedChannel = -1
    @JvmField
    var curve: FilterCache
    @JvmField
    var mode: AdjustType = AdjustType.NONE
    @JvmField
    var order: Int = 1
    @JvmField
    var range = 0.25f
    @JvmField
    var textureId = -1
    @JvmField
    var typeIndex = 0
    @JvmField
    var dragging = false
    /** The key of the point this one was duplicated from (SelectivePointPopup), -1 for a point placed by hand. */
    @JvmField
    var parentKey = -1

    // Shape of the mask pass (OverlayFilter2) and the parcel layout ParcelCreator2 case 23 reads.
    @JvmField
    var center: PointF = PointF(0f, 0f)
    @JvmField
    var anchor: PointF = PointF(-0.5f, -0.5f)
    @JvmField
    var scale = 1.0f
    @JvmField
    var rotation = 0.0f
    @JvmField
    var translateX = 0.0f
    @JvmField
    var translateY = 0.0f
    @JvmField
    var width = 0.0f
    @JvmField
    var height = 0.0f
    @JvmField
    var alpha = 1.0f
    /** The point was just added: its mask pulses once (SelectivePointView, AnimatorEndListener kind 7). */
    @JvmField
    var highlighted = false
    @JvmField
    var blur = 0.0f
    @JvmField
    var feather = 0.0f
    @JvmField
    var radius = 0.0f
    @JvmField
    var intensity = 0.0f
    @JvmField
    var progress = 0.0f
    @JvmField
    var adjustType: AdjustType = AdjustType.NONE
    @JvmField
    var imageWidth = 0
    @JvmField
    var imageHeight = 0
    @JvmField
    var imageSource: ImageSource3? = null
    @JvmField
    var name: String? = null

    init {
        centerPoint = PointF(0f, 0f)
        offsetPoint = PointF(-0.5f, -0.5f)
        curve = FilterCache()
    }

    /**
     * softness and range are not part of this check, so changing only them leaves a point
     * unmodified.
     */
    val isModified: Boolean
        get() = hasHue() || hasBrightness() || hasShadows() || hasExposure() || hasSaturation() || hasHighlights() || hasNoise() || hasContrast() || hasTemperature() || hasSharpness() || hasVibrance()

    /**
     * Counts as changed only beyond 0.0005 from 0.25: 0.2504 differs by 0.0004 and is unchanged,
     * while 0.251 differs by 0.001 and is changed.
     */
    fun hasRange(): Boolean {
        return abs(0.25f - range) > 0.0005f
    }

    /**
     * Hue shares the 0.25 neutral value and tolerance with range.
     */
    fun hasHue(): Boolean {
        return abs(0.25f - hue) > 0.0005f
    }

    /**
     * Brightness, exposure, saturation, shadows, highlights and noise are neutral at 0.
     */
    fun hasBrightness(): Boolean {
        return abs(brightness) > 0.0005f
    }

    fun hasExposure(): Boolean {
        return abs(exposure) > 0.0005f
    }

    /**
     * Contrast, vibrance, temperature and sharpness are neutral at 1.0.
     */
    fun hasContrast(): Boolean {
        return abs(1.0f - contrast) > 0.0005f
    }
    fun hasSaturation(): Boolean {
        return abs(saturation) > 0.0005f
    }

    fun hasVibrance(): Boolean {
        return abs(1.0f - vibrance) > 0.0005f
    }

    fun hasTemperature(): Boolean {
        return abs(1.0f - temperature) > 0.0005f
    }

    fun hasSharpness(): Boolean {
        return abs(1.0f - sharpness) > 0.0005f
    }

    fun hasShadows(): Boolean {
        return abs(shadows) > 0.0005f
    }

    fun hasHighlights(): Boolean {
        return abs(highlights) > 0.0005f
    }

    fun hasNoise(): Boolean {
        return abs(noise) > 0.0005f
    }

    /** The point's grain (the adjust screen's name for its noise amount). */
    var grain: Float
        get() = noise
        set(value) {
            noise = value
        }

    fun hasGrain(): Boolean {
        return hasNoise()
    }

    public override fun clone(): Any {
        // Object.clone copies every field. Only the two PointF fields then get their own copies,
        // so moving the clone's points leaves the original's alone, while center, anchor, curve,
        // progressValues and imageSource stay shared.
        val param = super.clone() as SelectiveParam
        param.centerPoint = PointF(centerPoint.x, centerPoint.y)
        param.offsetPoint = PointF(offsetPoint.x, offsetPoint.y)
        return param
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader depends on this exact order; noise is written before highlights, unlike their
     * declaration order. id, range, progressValues, selectedChannel and the mask shape fields are
     * not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(centerPoint, flags)
        dest.writeParcelable(offsetPoint, flags)
        dest.writeFloat(hue)
        dest.writeFloat(softness)
        dest.writeFloat(brightness)
        dest.writeFloat(contrast)
        dest.writeFloat(exposure)
        dest.writeFloat(vibrance)
        dest.writeFloat(saturation)
        dest.writeFloat(temperature)
        dest.writeFloat(sharpness)
        dest.writeFloat(shadows)
        dest.writeFloat(noise)
        dest.writeFloat(highlights)
        // The Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (inverted) 1 else 0)
        dest.writeSerializable(mode)
        dest.writeInt(order)
        dest.writeInt(type)
        dest.writeInt(color)
        dest.writeParcelable(curve, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as SelectiveParam
        // offsetPoint is compared exactly through PointF equality, while the floats below only
        // need to be within 0.0005. For example, hue 0.2500 and 0.2504 count as equal.
        if (offsetPoint != that.offsetPoint) return false
        if (type != that.type) return false
        if (color != that.color) return false
        // Curves are compared by name only, so two curves with the same name count as equal.
        if (!TextUtils.equals(curve.name, that.curve.name)) return false
        if (abs(hue - that.hue) > 0.0005f) return false
        if (abs(softness - that.softness) > 0.0005f) return false
        if (abs(brightness - that.brightness) > 0.0005f) return false
        if (abs(contrast - that.contrast) > 0.0005f) return false
        if (abs(exposure - that.exposure) > 0.0005f) return false
        if (abs(vibrance - that.vibrance) > 0.0005f) return false
        if (abs(saturation - that.saturation) > 0.0005f) return false
        if (abs(temperature - that.temperature) > 0.0005f) return false
        if (abs(sharpness - that.sharpness) > 0.0005f) return false
        if (abs(shadows - that.shadows) > 0.0005f) return false
        if (abs(noise - that.noise) > 0.0005f) return false
        if (abs(highlights - that.highlights) > 0.0005f) return false
        return inverted == that.inverted
    }

    override fun hashCode(): Int {
        // Folds in centerPoint and offsetPoint with factor 31, then type and color through
        // hashCombine, and finally adds the instance's random id hash.
        var result = centerPoint.hashCode() * 31
        result = (offsetPoint.hashCode() + result) * 31
        result = MiscUtils2.hashCombine(type, result, 31)
        result = MiscUtils2.hashCombine(color, result, 31)
        return id.hashCode() + result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectiveParam> = ParcelCreator2(23) as Parcelable.Creator<SelectiveParam>
    }
}
