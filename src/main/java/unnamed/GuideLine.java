package unnamed;

import android.graphics.PointF;

/** A straight edge of a collage cell, from start to end (its slope and whether it is horizontal or vertical). */
public final class GuideLine {
    public final PointF start;
    public final PointF end;
    /** dy/dx; NaN for a vertical edge. */
    public final float slope;
    public final boolean horizontal;
    public final boolean vertical;

    public GuideLine(PointF start, PointF end) {
        this.start = start;
        this.end = end;
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        this.vertical = Math.abs(dx) < 1e-6F;
        this.horizontal = Math.abs(dy) < 1e-6F;
        this.slope = vertical ? Float.NaN : dy / dx;
    }

    public PointF getCenter() {
        return new PointF((start.x + end.x) / 2.0F, (start.y + end.y) / 2.0F);
    }
}
