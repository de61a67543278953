/*
 * Draws a round colour swatch that can show a selection ring. setColor stores the colour, marks it
 * dark if it is one of the two values in DARK_COLORS, and redraws. onDraw then chooses a look: a
 * transparent colour (0) shows the alpha drawable over the whole view, a dark colour gets a
 * ringColor disc one pixel larger behind it, and the selected state adds a stroked ring around a
 * smaller filled disc.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;

import unnamed.ArrayUtils;
import unnamed.DimensionUtils;
import unnamed.ViewUtils2;
import unnamed.LazyInitializer;
import kotlin.Lazy;
import unnamed.StringCipher;
import unnamed.StringHelper;

public final class SimpleColorView extends View {
    /**
     * Width of the selection ring; it also sets how far the inner disc is inset.
     */
    public final int strokeWidth;
    public final int gap;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Colour of the rim drawn behind dark swatches; setStrokeColor changes it.
     */
    public int ringColor = Color.parseColor(StringCipher.decode("", ""));
    /**
     * Ring colour used only when a transparent swatch is selected.
     */
    public final int selectedColor = Color.parseColor(StringCipher.decode("", ""));
    public int color = Color.parseColor(StringCipher.decode("", ""));
    /**
     * Built on first access; it may be null, so every use checks.
     */
    public final Lazy alphaDrawable$delegate = ViewUtils2.lazy(new LazyInitializer(this, 5));
    public boolean isDark;
    /**
     * Colours for which setColor turns on the rim; they are compared as boxed Integers.
     */
    public static final Set DARK_COLORS = ArrayUtils.toSet(new Integer[]{-16777216, -14606047});

    private final Drawable getMAlphaDrawable() {
        return (Drawable)this.alphaDrawable$delegate.getValue();
    }

    public SimpleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strokeWidth = DimensionUtils.dpToPx(context, 4.0F);
        this.gap = DimensionUtils.dpToPx(context, 2.0F);
    }

    public final String getColor() {
        // Integer.toHexString drops leading zeros, so the result has eight hex digits only when
        // alpha is 0x10 or more; colour 0 gives "#0".
        return StringHelper.concat("#", Integer.toHexString(this.color));
    }

    public final int getColorInt() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = this.getWidth() >> 1;
        int cy = this.getHeight() >> 1;
        // Half the smaller side, so the circle fits inside the view.
        int radius = Math.min(cx, cy);
        int color = this.getColorInt();
        Paint paint = this.fillPaint;
        if (color == 0) {
            Drawable alphaDrawable = this.getMAlphaDrawable();
            if (alphaDrawable != null) {
                alphaDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
            }

            Drawable drawableToDraw = this.getMAlphaDrawable();
            if (drawableToDraw != null) {
                drawableToDraw.draw(canvas);
            }

            if (this.isSelected()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.selectedColor);
                paint.setStrokeWidth((float)this.strokeWidth);
                // The ring is centred at half the radius plus half the stroke, so its inner edge
                // sits at radius/2.
                canvas.drawCircle((float)cx, (float)cy, (float)((radius >> 1) + (this.strokeWidth >> 1)), paint);
            }
        } else {
            if (this.isDark) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.ringColor);
                // Fills the full circle in ringColor, then shrinks the radius by one pixel so a
                // one-pixel rim of it shows around the swatch.
                canvas.drawCircle((float)cx, (float)cy, (float)radius, paint);
                --radius;
            }

            paint.setColor(this.color);
            if (this.isSelected()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float)this.strokeWidth);
                // A stroke centred at radius minus half the stroke keeps the ring's outer edge at
                // radius. Example: radius 60, stroke 12 and gap 6 put the ring from 48 to 60 and
                // give the inner disc radius 60 - 12 - 6 - 6 = 36.
                canvas.drawCircle((float)cx, (float)cy, (float)(radius - (this.strokeWidth >> 1)), paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((float)cx, (float)cy, (float)(radius - this.strokeWidth - this.gap - (this.strokeWidth >> 1)), paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((float)cx, (float)cy, (float)radius, paint);
            }
        }

    }

    public final void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        this.setColor(Color.parseColor(color));
    }

    public final void setColor(int color) {
        this.color = color;
        if (color == 0) {
            Drawable alphaDrawable = this.getMAlphaDrawable();
            if (alphaDrawable != null) {
                alphaDrawable.getAlpha();
            }
        }

        this.fillPaint.setColor(color);
        // Recomputed on every call, so switching to any other colour removes the rim.
        this.isDark = DARK_COLORS.contains(color);
        this.invalidate();
    }

    public final void setStrokeColor(String color) {
        // The new rim colour only shows while isDark is true.
        this.ringColor = Color.parseColor(color);
        this.invalidate();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
