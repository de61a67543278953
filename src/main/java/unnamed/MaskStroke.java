package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

/** One brush stroke on the removal editor's mask: its path through the touched points, brush width and mode. */
public class MaskStroke extends Path {
    public StrokeMode mode = StrokeMode.DRAW;
    public float width;
    public boolean isGlobal;
    private PointF last;

    public void setWidth(float width) {
        this.width = width;
    }

    /** Extends the path to the point, smoothing through the midpoint of the last one. */
    public void addPoint(PointF point) {
        if (last == null) {
            moveTo(point.x, point.y);
        } else {
            quadTo(last.x, last.y, (last.x + point.x) / 2f, (last.y + point.y) / 2f);
        }
        last = point;
    }
}
