/*
 * Paints a text view's glyphs with a three-color gradient, running horizontally or vertically
 * depending on the orientation attribute. Colors and orientation come from styled attributes, or
 * from matching built-in defaults when no attribute set is given. applyGradient rebuilds the
 * shader before every draw and after any layout change, so the gradient always spans the current
 * size.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleableAttrs;

public final class GradientTextView2
extends AppCompatTextView {
    public final int startColor;
    public final int middleColor;
    public final int endColor;
    public final int orientation;

    public GradientTextView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With no attribute set, the fields take the same values used as attribute fallbacks, so
        // both paths behave alike.
        if (attributeSet != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.GradientTextView, 0, 0);
            this.startColor = typedArray.getColor(3, -6231393);
            this.middleColor = typedArray.getColor(1, -12924485);
            this.endColor = typedArray.getColor(2, -13774371);
            // Any orientation other than 0 or 90 is stored but makes applyGradient leave the paint
            // as it was.
            this.orientation = typedArray.getInt(0, 0);
            typedArray.recycle();
        } else {
            this.startColor = -6231393;
            this.middleColor = -12924485;
            this.endColor = -13774371;
            this.orientation = 0;
        }
    }

    /**
     * applyGradient runs before the superclass draws the text, so the shader is on the paint for
     * this frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        this.applyGradient();
        super.onDraw(canvas);
    }

    // 0 draws the gradient horizontally, 90 vertically; other values leave the paint untouched
    public final void applyGradient() {
        LinearGradient linearGradient;
        // Skips a zero width or height, as before the first layout, and leaves the paint's current
        // shader in place.
        if (this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }
        int angle = this.orientation;
        if (angle == 0) {
            // Null positions spread the three colors evenly: start at the left edge, middle at
            // half the width, end at the right edge. The vertical branch does the same over the
            // height.
            linearGradient = new LinearGradient(0.0f, 0.0f, (float)this.getWidth(), 0.0f, new int[]{this.startColor, this.middleColor, this.endColor}, null, Shader.TileMode.CLAMP);
            this.getPaint().setShader(linearGradient);
        } else if (angle == 90) {
            linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float)this.getHeight(), new int[]{this.startColor, this.middleColor, this.endColor}, null, Shader.TileMode.CLAMP);
            this.getPaint().setShader(linearGradient);
        }
    }

    /**
     * Also rebuilds the gradient after a layout change, as well as before each draw.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.applyGradient();
        }
    }
}
