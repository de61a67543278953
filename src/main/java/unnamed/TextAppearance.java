/*
 * Reads a text appearance style once at construction and applies it to a TextPaint: color, shadow,
 * size, letter spacing and typeface. The typeface takes the most work, because the font field and
 * the fontResolved flag are shared by every method. A font resource is used when it can be loaded
 * right away. Otherwise a family-name or built-in fallback is applied first, and the resource is
 * loaded asynchronously. Once fontResolved is set, loadTypeface returns the cached font without
 * trying again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface font;
    public boolean fontResolved = false;
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontFamilyResourceId;
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        // Attribute positions are indices into Styleables.textAppearanceAttrs, not resource ids.
        // The defaults given here apply when the style sets no value, for example textSize 0 and
        // typefaceIndex 1.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.textAppearanceAttrs);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = DescriptorFactory.getColorStateList(context, obtainStyledAttributes, 3);
        DescriptorFactory.getColorStateList(context, obtainStyledAttributes, 4);
        DescriptorFactory.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is preferred; fall back to index 10 when it is absent.
        int fontIndex = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            fontIndex = 10;
        }
        this.fontFamilyResourceId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        // The resource id and the raw string come from the same index. The id drives resource
        // loading, and the string feeds the family-name fallback and the log messages.
        this.fontFamily = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = DescriptorFactory.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Each TypedArray is recycled once it has been read. Letter spacing comes from a second
        // attribute array.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, Styleables.letterSpacingAttrs);
        // hasLetterSpacing records whether the style set a value, so that applyTypeface leaves the
        // paint's spacing alone when it did not.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void resolveFallbackTypeface() {
        Typeface typeface;
        String family = this.fontFamily;
        int style = this.textStyle;
        // A family name is tried only when no font is set yet, so an already loaded font is never
        // replaced here.
        if (this.font == null && family != null) {
            this.font = Typeface.create(family, style);
        }
        // Without a font, typefaceIndex picks a built-in family: 1 for sans-serif, 2 for serif, 3
        // for monospace and the default for anything else. Each is created with textStyle applied.
        if (this.font == null) {
            int index = this.typefaceIndex;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        typeface = Typeface.DEFAULT;
                    } else {
                        typeface = Typeface.MONOSPACE;
                    }
                } else {
                    typeface = Typeface.SERIF;
                }
            } else {
                typeface = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(typeface, style);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                // Missing resources and unsupported operations fall through silently to the
                // fallback, while other errors are logged first.
                Typeface loaded = FontResources.getFont(context, this.fontFamilyResourceId);
                // font is overwritten with the load result even when that is null, and the
                // fallback below fills the gap.
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        resolveFallbackTypeface();
        // The font is marked resolved even after a failure, so later calls return the fallback
        // without another load.
        this.fontResolved = true;
        return this.font;
    }

    public final void loadTypefaceAsync(Context context, TypefaceCallback callback) {
        // A usable font is set before any callback work: the loaded resource font when available,
        // otherwise the fallback.
        if (canLoadSync(context)) {
            loadTypeface(context);
        } else {
            resolveFallbackTypeface();
        }
        int resourceId = this.fontFamilyResourceId;
        // Resource id 0 means there is no font resource, so nothing is left to load
        // asynchronously.
        if (resourceId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // An already resolved font is delivered at once through the callback, with true as the
            // second argument.
            callback.onTypefaceLoaded(this.font, true);
            return;
        }
        try {
            ResourceFontCallback fontLoadCallback = new FontLoadCallback(this, callback);
            ThreadLocal typedValueHolder = FontResources.sharedTypedValue;
            if (context.isRestricted()) {
                // Restricted contexts cannot load the font, so the callback is told of failure
                // with code -4 and no load is started.
                fontLoadCallback.notifyFailed(-4);
            } else {
                FontResources.loadFont(context, resourceId, new TypedValue(), 0, fontLoadCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // Both failure paths mark the font resolved before reporting, so the fallback that was
            // already set stays in use.
            this.fontResolved = true;
            callback.onTypefaceFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            callback.onTypefaceFailed(-3);
        }
    }

    // True when the font is already available from cache without loading.
    public final boolean canLoadSync(Context context) {
        int resourceId = this.fontFamilyResourceId;
        if (resourceId != 0) {
            ThreadLocal typedValueHolder = FontResources.sharedTypedValue;
            Typeface typeface = null;
            if (!context.isRestricted()) {
                // A null result, a resource id of 0 or a restricted context all give false.
                typeface = FontResources.loadFont(context, resourceId, new TypedValue(), 0, null, false, true);
            }
            if (typeface != null) {
                return true;
            }
        }
        return false;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TypefaceCallback callback) {
        applyMeasureToPaint(context, textPaint, callback);
        ColorStateList color = this.textColor;
        // Colors are picked for the paint's current drawable state. Without a text color, the
        // paint becomes opaque black (-16777216 is 0xFF000000).
        textPaint.setColor(color != null ? color.getColorForState(textPaint.drawableState, color.getDefaultColor()) : -16777216);
        ColorStateList shadow = this.shadowColor;
        // Without a shadow color the value is 0, which is fully transparent, so the shadow layer
        // draws nothing visible.
        int shadowColorValue = shadow != null ? shadow.getColorForState(textPaint.drawableState, shadow.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }

    public final void applyMeasureToPaint(Context context, TextPaint textPaint, TypefaceCallback callback) {
        if (canLoadSync(context)) {
            applyTypeface(context, textPaint, loadTypeface(context));
        } else {
            resolveFallbackTypeface();
            // The fallback is applied at once so the paint has a typeface right away.
            // PaintUpdateCallback handles the result of the asynchronous load that follows.
            applyTypeface(context, textPaint, this.font);
            loadTypefaceAsync(context, new PaintUpdateCallback(this, context, textPaint, callback));
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = AlarmScheduler.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            // A non-null typeface adjusted for the current configuration replaces the one passed
            // in.
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface lacks are faked. For example, textStyle 3 (bold and italic) on a
        // bold typeface (style 1) leaves 2, so there is no fake bold but there is a -0.25 skew for
        // italic.
        int i = ~typeface.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
