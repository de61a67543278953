/*
 * A colour swatch drawn as a radio button. Unchecked, it is a filled disc of the larger radius.
 * Checked, it is a ring at that outer radius around a smaller filled dot. Selection is kept in its
 * own checked field through isSelected and setSelected. The centre point is set during measuring
 * and used by drawing, so onDraw relies on onMeasure having run.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableAttrs;
import unnamed.ViewUtils2;

public class ColoredRadioButton extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;

    public final Paint maskPaint;
    public final float selectedRadius;
    public final float unselectedRadius;
    public final float strokeWidth;
    public int color = Color.RED;
    public float centerX, centerY;
    public boolean checked;

    public ColoredRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray attr = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ColoredRadioButton, 0, 0);
        // Fallback radii and stroke are given in dp and converted here, while XML values arrive
        // already in pixels.
        selectedRadius = attr.getDimension(1, ViewUtils2.dpToPx(context, 5f));
        strokeWidth = attr.getDimension(3, ViewUtils2.dpToPx(context, 2f));
        unselectedRadius = attr.getDimension(2, ViewUtils2.dpToPx(context, 10f));
        color = attr.getColor(0, Color.RED);
        attr.recycle();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps only pixels where the destination is already opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        maskPaint.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public int getSecondaryColor() {
        // Always returns 0.
        return 0;
    }

    public final void setColor(int color) {
        this.color = color;
        fillPaint.setColor(this.color);
        strokePaint.setColor(this.color);
        maskPaint.setColor(this.color);
        // Each colour change switches the view to a software layer. postInvalidate lets this be
        // called from any thread.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        postInvalidate();
    }

    @Override
    public final boolean isSelected() {
        // Reads the checked field instead of View's own selected state.
        return checked;
    }

    @Override
    public void setSelected(boolean checked) {
        this.checked = checked;
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        strokePaint.setStrokeWidth(strokeWidth);
        if (checked) {
            // The ring's radius is reduced by half the stroke so its outer edge sits exactly at
            // unselectedRadius. With the defaults of 10dp and 2dp, the ring covers 8dp to 10dp and
            // leaves a gap around the 5dp dot.
            float fLeft = unselectedRadius - strokeWidth / 2F;
            canvas.drawCircle(centerX, centerY, fLeft, strokePaint);
        }
        canvas.drawCircle(centerX, centerY, checked ? selectedRadius : unselectedRadius, fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = widthMeasureSpec;
        // Sizes are taken from the specs whatever their mode, so the view fills what the parent
        // offers. The circle centre is recomputed from those sizes.
        int width = MeasureSpec.getSize(height);
        height = heightMeasureSpec;
        height = MeasureSpec.getSize(height);
        float center = width / 2F;
        centerX = center;
        center = height / 2F;
        centerY = center;
        setMeasuredDimension(width, height);

    }
}
