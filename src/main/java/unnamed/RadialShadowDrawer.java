/*
 * Draws the soft shadow for an arc segment. It builds a radial gradient from transparent through
 * the painter's three shadow colors, scales the canvas so the circle fills the oval bounds of the
 * shape, and paints a pie wedge. The color and stop arrays are static fields of ShadowPainter, so
 * each draw overwrites the values the previous one left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends ShadowDrawer {
    public final ArcShape shape;

    public RadialShadowDrawer(ArcShape shape) {
        this.shape = shape;
    }

    @Override
    public final void draw(Matrix transform, ShadowPainter painter, int offset, Canvas canvas) {
        float startAngle = this.shape.startAngle;
        float sweepAngle = this.shape.sweepAngle;
        RectF bounds = new RectF(this.shape.left, this.shape.top, this.shape.right, this.shape.bottom);
        // A negative sweep reverses the color order and skips building the path, growing the
        // bounds and clipping.
        boolean shouldMirror = sweepAngle < 0.0F;
        Path path = painter.path;
        int[] colors = ShadowPainter.endColors;
        if (shouldMirror) {
            colors[0] = 0;
            colors[1] = painter.endShadowColor;
            colors[2] = painter.midShadowColor;
            colors[3] = painter.shadowColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // Insetting by the negative offset grows the bounds by offset on every side, so a
            // 100-wide oval with offset 10 becomes 120 wide.
            float inset = (float)(-offset);
            bounds.inset(inset, inset);
            colors[0] = 0;
            colors[1] = painter.shadowColor;
            colors[2] = painter.midShadowColor;
            colors[3] = painter.endShadowColor;
        }

        float radius = bounds.width() / 2.0F;
        // Empty or inverted bounds give a radius of zero or less, and nothing is drawn; this also
        // keeps the division below from dividing by zero.
        if (radius > 0.0F) {
            // The stop is a fraction of the radius: with radius 60 and offset 10 it is 1 - 10/60,
            // about 0.83, so the color change sits in the outer band that is offset wide.
            float innerStop = 1.0F - (float)offset / radius;
            float midStop = ColorMath.interpolate(1.0F, innerStop, 2.0F, innerStop);
            float[] stops = ShadowPainter.endOffsets;
            stops[1] = innerStop;
            stops[2] = midStop;
            RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, stops, Shader.TileMode.CLAMP);
            Paint cornerPaint = painter.cornerPaint;
            cornerPaint.setShader(gradient);
            canvas.save();
            canvas.concat(transform);
            // The gradient is a circle with a radius of half the width, and scaling y by
            // height/width stretches it to the oval of the bounds.
            canvas.scale(1.0F, bounds.height() / bounds.width());
            if (!shouldMirror) {
                // Clipping out the arc path keeps the shadow outside the shape itself before the
                // path is painted with the painter's clearPaint.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, painter.clearPaint);
            }

            canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
            canvas.restore();
        }
    }
}
