/*
 * Draws a circular progress ring around an image and, once a value has been set, shows that value
 * as centred text instead of the image. setCurrent stores the value, measures its text into
 * textBounds and sets the changed flag. onDraw reads that flag to choose between the number and
 * the normal image drawing. setSelected clears the flag, so selecting or deselecting the view
 * brings the image back. One stroke paint is shared by the faint background ring and the
 * full-opacity arc.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.DimensionUtils;
import unnamed.NullChecks;
import unnamed.ObfuscatedStrings;

public final class CropRotateImageView extends AppCompatImageView {
    public int min;
    public int max;
    public int current;
    public boolean changed;
    public final Rect textBounds = new Rect();
    public final TextPaint textPaint;
    public final Paint strokePaint;

    /**
     * Redraws at once so the switch between number and image shows on the next frame.
     */
    private void setChanged(boolean changed) {
        this.changed = changed;
        invalidate();
    }

    public final int getCurrent() {
        return this.current;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        NullChecks.checkParameterNotNull(canvas, "canvas");
        Paint paint = this.strokePaint;
        // Faint background ring; its radius is half the width minus the stroke width, keeping the
        // stroke inside the view.
        paint.setAlpha(0x33);
        canvas.drawCircle(((float) this.getWidth()) / 2.0F, ((float) this.getHeight()) / 2.0F, ((float) this.getWidth()) / 2.0F - paint.getStrokeWidth(), paint);
        // Alpha must be restored because the same paint draws the arc, which would otherwise be as
        // faint as the ring; for example, current 45 with max 90 sweeps 180° clockwise from the
        // top.
        paint.setAlpha(0xFF);
        // Progress arc starting at the top, sweeping current / max of a full circle
        canvas.drawArc(paint.getStrokeWidth(), paint.getStrokeWidth(), ((float) this.getWidth()) - paint.getStrokeWidth(), ((float) this.getHeight()) - paint.getStrokeWidth(), 270.0F, ((float) this.current) / ((float) this.max) * 360.0F, false, paint);
        if (!this.changed) {
            super.onDraw(canvas);
        } else {
            // Centred from the measured bounds: with a height of 100 and a 20-pixel-tall number,
            // the baseline lands at (100 + 20) / 2 = 60.
            canvas.drawText(String.valueOf(this.current), (((float) this.getWidth()) - ((float) this.textBounds.width())) / 2.0F, (((float) this.getHeight()) + ((float) this.textBounds.height())) / 2.0F, this.textPaint);
        }

    }

    public final void setCurrent(int i) {
        this.current = i;
        // Bounds are measured here rather than in onDraw, so each redraw reuses them.
        this.textPaint.getTextBounds(String.valueOf(i), 0, String.valueOf(i).length(), this.textBounds);
        this.setChanged(true);
        this.invalidate();

    }

    public final void setMax(int i) {
        this.max = i;
        this.invalidate();
    }

    public final void setMin(int i) {
        this.min = i;
        this.invalidate();

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Clearing the flag makes onDraw fall back to drawing the image.
        this.setChanged(false);

    }

    public CropRotateImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        NullChecks.checkParameterNotNull(context, ObfuscatedStrings.decode("Wm8edAt4dA==", "Xye0hR3K"));
        NullChecks.checkParameterNotNull(context, ObfuscatedStrings.decode("Wm85dFd4dA==", "JuhMtNGI"));
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DimensionUtils.spToPx(context, 13));
        paint.setColor(context.getColor(R.color.cq));
        this.textPaint = paint;
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint = strokePaint;
        TextPaint textPaint = this.textPaint;
        String string = String.valueOf(this.current);
        // Measures the initial value, 0, so textBounds is filled before any setCurrent call.
        textPaint.getTextBounds(string, 0, String.valueOf(current).length(), this.textBounds);
    }
}
