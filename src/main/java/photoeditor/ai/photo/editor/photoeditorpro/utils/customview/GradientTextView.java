/*
 * Paints a text view's glyphs with a two-color gradient that runs diagonally from the top-left to
 * the bottom-right corner. Both colors are read from styled attributes once, in the constructor,
 * and fall back to 0 when absent.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleableAttrs;

public final class GradientTextView
extends AppCompatTextView {
    public final int startColor;
    public final int endColor;

    public GradientTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.GradientTextView);
        this.startColor = typedArray.getColor(3, 0);
        this.endColor = typedArray.getColor(2, 0);
        typedArray.recycle();
    }

    /**
     * The shader's end point is the view's width and height, so it is rebuilt only when layout
     * reports that the bounds changed. The superclass lays out first so getWidth and getHeight
     * hold the new size.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight(), this.startColor, this.endColor, Shader.TileMode.CLAMP);
            TextPaint textPaint = this.getPaint();
            textPaint.setShader(linearGradient);
        }
    }
}
