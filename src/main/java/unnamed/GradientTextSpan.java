/*
 * Replacement span that draws its text with a horizontal linear gradient from startColor to
 * endColor across the text's measured width. getSize measures and stores textWidth, and draw reads
 * it, so draw relies on getSize having run first. Before that, textWidth is 0 and the gradient has
 * zero length.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public final class GradientTextSpan extends ReplacementSpan {
    public final int endColor;
    public final int startColor;
    public int textWidth;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // CLAMP holds the end colours beyond the gradient's ends. The shader is set on the passed
        // paint and stays there after drawing.
        paint.setShader(new LinearGradient(x, 0.0f, x + this.textWidth, 0.0f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        this.textWidth = Math.round(paint.measureText(text, start, end));
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        // fontMetricsInt may be null when only the width is wanted. Copying the paint's own
        // metrics keeps the line height the same as for unstyled text.
        if (fontMetricsInt != null) {
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.textWidth;
    }
}
