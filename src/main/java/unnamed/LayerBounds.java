package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The cell of one photo in a collage layout: its corners in percent of the collage (percentPoints), the gap
 * between cells (borderPercent, percent of the shorter side) and the corner rounding (cornerPercent). update() lays
 * the cell out for a size; path is the outline (ShapePath), points its corners in pixels, displayRect its bounds.
 */
public class LayerBounds implements Cloneable {
    public ArrayList percentPoints = new ArrayList<>();
    public ArrayList segments = new ArrayList<>();
    public float borderPercent;
    public float cornerPercent;
    public ShapePath path;
    /** The corners in pixels, as laid out last. */
    public ArrayList<PointF> points = new ArrayList<>();
    /** The corners kept before a drag moved them. */
    public ArrayList<PointF> savedPoints = new ArrayList<>();
    public RectF displayRect = new RectF();
    public boolean locked;

    /** Lays the cell out: the corners (percent) in an area of width x height (the area's container: containerW x containerH). */
    public void update(List list, float width, float height, float border, float corner, float containerW, float containerH) {
        if (list != null && list != percentPoints) {
            percentPoints = new ArrayList<>(list);
        }
        borderPercent = border;
        cornerPercent = corner;
        path = createPath(width, height, border, corner);
        points = new ArrayList<>(path.points);
        segments = new ArrayList<>(path.edges);
        displayRect.set(path.getBounds());
    }

    public ArrayList<PointF> getPoints() {
        return points;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * The outline for an area of width x height: the corners scaled from percent, every edge moved inwards by half
     * the gap (border percent of the shorter side), the corners rounded by corner percent of the cell's shorter side.
     */
    public ShapePath createPath(float width, float height, float border, float corner) {
        int n = percentPoints.size();
        PointF[] corners = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p = (PointF) percentPoints.get(i);
            corners[i] = new PointF(p.x * width / 100.0F, p.y * height / 100.0F);
        }
        float inset = Math.min(width, height) * border / 100.0F / 2.0F;
        if (inset > 0.0F && n >= 3) {
            corners = insetPolygon(corners, inset);
        }
        ShapePath shape = new ShapePath(width, height);
        for (PointF point : corners) {
            shape.addPoint(point);
        }
        shape.close();
        if (corner > 0.0F && n >= 3) {
            RectF cell = shape.getBounds();
            float radius = Math.min(cell.width(), cell.height()) * corner / 100.0F / 2.0F;
            Path rounded = roundCorners(corners, radius);
            shape.rewind();
            shape.addPath(rounded);
        }
        return shape;
    }

    /** Moves every edge of the convex polygon inwards by d and joins the moved edges at their crossings. */
    private static PointF[] insetPolygon(PointF[] poly, float d) {
        int n = poly.length;
        float area = 0.0F;
        for (int i = 0; i < n; i++) {
            PointF a = poly[i];
            PointF b = poly[(i + 1) % n];
            area += a.x * b.y - b.x * a.y;
        }
        float side = area > 0.0F ? 1.0F : -1.0F;
        float[][] lines = new float[n][4];
        for (int i = 0; i < n; i++) {
            PointF a = poly[i];
            PointF b = poly[(i + 1) % n];
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float len = (float) Math.hypot(dx, dy);
            if (len == 0.0F) {
                len = 1.0F;
            }
            float nx = -dy / len * side;
            float ny = dx / len * side;
            lines[i] = new float[] {a.x + nx * d, a.y + ny * d, dx, dy};
        }
        PointF[] out = new PointF[n];
        for (int i = 0; i < n; i++) {
            float[] l1 = lines[(i - 1 + n) % n];
            float[] l2 = lines[i];
            float cross = l1[2] * l2[3] - l1[3] * l2[2];
            if (Math.abs(cross) < 1e-6F) {
                out[i] = new PointF(l2[0], l2[1]);
            } else {
                float t = ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / cross;
                out[i] = new PointF(l1[0] + l1[2] * t, l1[1] + l1[3] * t);
            }
        }
        return out;
    }

    /** The polygon with each corner replaced by a curve that starts and ends radius away from it. */
    private static Path roundCorners(PointF[] poly, float radius) {
        Path path = new Path();
        int n = poly.length;
        for (int i = 0; i < n; i++) {
            PointF prev = poly[(i - 1 + n) % n];
            PointF cur = poly[i];
            PointF next = poly[(i + 1) % n];
            PointF in = towards(cur, prev, radius);
            PointF out = towards(cur, next, radius);
            if (i == 0) {
                path.moveTo(in.x, in.y);
            } else {
                path.lineTo(in.x, in.y);
            }
            path.quadTo(cur.x, cur.y, out.x, out.y);
        }
        path.close();
        return path;
    }

    private static PointF towards(PointF from, PointF to, float distance) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float len = (float) Math.hypot(dx, dy);
        float t = len == 0.0F ? 0.0F : Math.min(distance, len / 2.0F) / len;
        return new PointF(from.x + dx * t, from.y + dy * t);
    }

    @Override
    public Object clone() {
        try {
            LayerBounds copy = (LayerBounds) super.clone();
            copy.percentPoints = new ArrayList<>(percentPoints);
            copy.segments = new ArrayList<>(segments);
            copy.points = new ArrayList<>(points);
            copy.savedPoints = new ArrayList<>(savedPoints);
            copy.path = path == null ? null : new ShapePath(path);
            copy.displayRect = new RectF(displayRect);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
