/*
 * Gives each edge of the rectangle a linear mix of start and end at the given fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/** Interpolates two rectangles; writes into reuseRect when it is set. */
public final class RectFEvaluator implements TypeEvaluator<RectF> {
    public final int kind;
    public RectF reuseRect;

    public RectFEvaluator(int kind) {
        this.kind = kind;
    }

    @Override
    public RectF evaluate(float fraction, RectF start, RectF end) {
        // With fraction 0.5, start.left 0 and end.left 100, the result has left 50.
        float left = start.left + (end.left - start.left) * fraction;
        float top = start.top + (end.top - start.top) * fraction;
        float right = start.right + (end.right - start.right) * fraction;
        float bottom = start.bottom + (end.bottom - start.bottom) * fraction;
        // Once reuseRect is set, every call returns that same object, so a rectangle returned
        // earlier is overwritten by the next frame.
        if (reuseRect == null) {
            return new RectF(left, top, right, bottom);
        }
        reuseRect.set(left, top, right, bottom);
        return reuseRect;
    }
}
