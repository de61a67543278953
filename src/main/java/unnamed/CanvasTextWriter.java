/*
 * Draws text runs at a moving pen position on the renderer's canvas. Each run is filled, stroked
 * or both, according to the current PaintState.
 */
package unnamed;

import android.graphics.Canvas;

public class CanvasTextWriter extends CurveInterpolator {
    public final Scope renderer;
    public float x;
    public float y;

    public CanvasTextWriter(Scope svgRenderer, float f, float f2) {
        this.renderer = svgRenderer;
        this.x = f;
        this.y = f2;
    }

    @Override
    public void renderText(String str) {
        if (this.renderer.shouldRender()) {
            if (((PaintState) this.renderer.state).fillEnabled) {
                ((Canvas) this.renderer.canvas).drawText(str, this.x, this.y, ((PaintState) this.renderer.state).fillPaint);
            }
            // Stroke is drawn after fill, so the outline lands on top of the filled glyphs.
            if (((PaintState) this.renderer.state).strokeEnabled) {
                ((Canvas) this.renderer.canvas).drawText(str, this.x, this.y, ((PaintState) this.renderer.state).strokePaint);
            }
        }
        // The pen advances by the fill paint's measured width even when shouldRender is false, so
        // later runs keep their place. For example, a run measuring 40 drawn at x 10 leaves x at
        // 50.
        this.x += ((PaintState) this.renderer.state).fillPaint.measureText(str);
    }
}
