/*
 * Draws a shadow along the straight segment from (offsetX, offsetY) to the gradientSource point.
 * It builds a rectangle as long as the segment in a local frame, then maps that frame onto the
 * segment with renderMatrix by translating to the start and rotating by the segment's angle. The
 * rectangle is filled with a linear gradient across its thickness using the ShadowPainter's three
 * colors. renderMatrix is inherited and overwritten on every draw call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientShadow extends ShadowOperation {
    public final LineToPath gradientSource;
    public final float offsetX;
    public final float offsetY;

    public LinearGradientShadow(LineToPath gradientSource, float offsetX, float offsetY) {
        this.gradientSource = gradientSource;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final float getAngle() {
        // Takes atan of dy/dx and converts it to degrees. For example, start (0,0) and end (3,3)
        // give atan(1), which is 45 degrees.
        return (float) Math.toDegrees(Math.atan((double) ((this.gradientSource.y - this.offsetY) / (this.gradientSource.x - this.offsetX))));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int shadowSize, Canvas canvas) {
        // Math.hypot(dy, dx) is the segment length. For example, from (0,0) to (3,4) it is 5, so
        // the rectangle first spans 0..5 on the local x axis with zero height.
        RectF shadowBounds = new RectF(
                0.0f,
                0.0f,
                (float) Math.hypot(
                        gradientSource.y - offsetY,
                        gradientSource.x - offsetX
                ),
                0.0f
        );

        this.renderMatrix.set(matrix);
        // preTranslate and preRotate act on points before the incoming matrix. So the rectangle is
        // rotated about the local origin first, then moved to the start point, then mapped by the
        // caller's matrix.
        this.renderMatrix.preTranslate(offsetX, offsetY);
        this.renderMatrix.preRotate(getAngle());

        // Growing bottom by shadowSize and then shifting up by shadowSize gives a band from
        // -shadowSize to 0. With shadowSize 8, for example, top is -8 and bottom is 0, placing the
        // shadow on the negative-y side of the rotated line.
        shadowBounds.bottom += (float) shadowSize;
        shadowBounds.offset(0.0f, -shadowSize);
        // startColors is a static array that is overwritten in place on every draw, just before
        // the gradient is built from it.
        int[] shadowColors = ShadowPainter.startColors;
        shadowColors[0] = shadowPainter.outerColor;
        shadowColors[1] = shadowPainter.middleColor;
        shadowColors[2] = shadowPainter.innerColor;

        Paint shadowPaint = shadowPainter.shadowPaint;
        // The gradient runs from the band's top to its bottom in local coordinates, which is
        // across the segment after rotation. CLAMP repeats the end colors beyond the band.
        shadowPaint.setShader(
                new LinearGradient(
                        shadowBounds.left,
                        shadowBounds.top,
                        shadowBounds.left,
                        shadowBounds.bottom,
                        shadowColors,
                        ShadowPainter.startOffsets,
                        Shader.TileMode.CLAMP
                )
        );

        // save and restore limit the concatenated matrix to this one rectangle, so the caller's
        // canvas transform is unchanged afterwards.
        canvas.save();
        canvas.concat(this.renderMatrix);
        canvas.drawRect(shadowBounds, shadowPaint);
        canvas.restore();
    }
}
