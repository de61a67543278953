/*
 * Walks an SVG element's text span by span, with the mode fixed by the constructor used. The
 * four-argument form appends each visible span's glyph outlines to the given Path at the running
 * cursor, while the three-argument form unions each visible span's bounds into its own RectF.
 * setSourceName advances cursorX by the measured width after every span, visible or not, so each
 * span starts where the previous text ended. accepts decides whether a child element is walked and
 * rejects textPath children in both modes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class SvgTextPathRenderer extends CurveInterpolator {
    // 0: appends the text outlines to a Path, 1: accumulates the text bounds into a RectF
    public final int mode;
    /**
     * Holds a Path in mode 0 and a RectF in mode 1, and the casts in both methods rely on this
     * pairing.
     */
    public final Object bounds;
    public float cursorX;
    public final float baselineY;
    public final Scope context;

    public SvgTextPathRenderer(Scope context, float x, float y) {
        this.mode = 1;
        this.context = context;
        this.bounds = new RectF();
        this.cursorX = x;
        this.baselineY = y;
    }

    public SvgTextPathRenderer(Scope context, float x, float y, Path bounds) {
        this.mode = 0;
        this.context = context;

        this.cursorX = x;
        this.baselineY = y;
        this.bounds = bounds;
    }

    @Override
    public final void setSourceName(String str) {
        switch (this.mode) {
            case 0:
                Scope renderer = this.context;
                if (renderer.isVisible()) {
                    Path spanPath = new Path();
                    ((SvgPaintState) renderer.state).fillPaint.getTextPath(str, 0, str.length(), this.cursorX, this.baselineY, spanPath);
                    ((Path) this.bounds).addPath(spanPath);
                }
                this.cursorX = ((SvgPaintState) renderer.state).fillPaint.measureText(str) + this.cursorX;
                return;
            default:
                Scope measureRenderer = this.context;
                if (measureRenderer.isVisible()) {
                    Rect spanBounds = new Rect();
                    ((SvgPaintState) measureRenderer.state).fillPaint.getTextBounds(str, 0, str.length(), spanBounds);
                    RectF bounds = new RectF(spanBounds);
                    // getTextBounds measures from an origin on the baseline, so the rectangle is
                    // shifted to the cursor. For example, bounds (0,-10,30,2) at cursor 40 and
                    // baseline 100 become (40,90,70,102).
                    bounds.offset(this.cursorX, this.baselineY);
                    ((RectF) this.bounds).union(bounds);
                }
                this.cursorX = ((SvgPaintState) measureRenderer.state).fillPaint.measureText(str) + this.cursorX;
                return;
        }
    }

    @Override
    public final boolean accepts(SvgElement ge) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                if (ge instanceof SvgTextPathElement) {
                    Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                    z = false;
                } else
                    z = true;
                return z;
            default:
                // In measuring mode a textPath adds the bounds of its referenced path, transformed
                // by that path's matrix, instead of glyph bounds. Returning false keeps its text
                // from being walked.
                if (ge instanceof SvgTextPathElement) {
                    SvgTextPathElement elem = (SvgTextPathElement) ge;
                    BaseQuery refElem = ge.document.getElementById(elem.href);
                    if (refElem == null) {
                        Scope.warn("TextPath path reference '%s' not found", elem.href);
                    } else {
                        SvgPathElement svgPath = (SvgPathElement) refElem;
                        Path path = new SvgPathBuilder(svgPath.pathData).path;
                        Matrix matrix = svgPath.transform;
                        if (matrix != null) {
                            path.transform(matrix);
                        }
                        RectF pathBounds = new RectF();
                        path.computeBounds(pathBounds, true);
                        ((RectF) this.bounds).union(pathBounds);
                    }
                    return false;
                }
                return true;
        }
    }
}
