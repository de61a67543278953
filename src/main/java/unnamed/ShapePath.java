package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The outline of a collage cell: a closed polygon (points added in order), with its edges, its centre (pivot) and
 * the size of the area it lies in (originX/originY; a point outside of the area starts the inside test's ray).
 */
public class ShapePath extends Path {
    public final float originX;
    public final float originY;
    public final ArrayList<PointF> points = new ArrayList<>();
    public final ArrayList<GuideLine> edges = new ArrayList<>();
    public final PointF pivot = new PointF();

    public ShapePath(float width, float height) {
        this.originX = width;
        this.originY = height;
    }

    public ShapePath(ShapePath source) {
        super(source);
        this.originX = source.originX;
        this.originY = source.originY;
        for (PointF point : source.points) {
            points.add(new PointF(point.x, point.y));
        }
        edges.addAll(source.edges);
        pivot.set(source.pivot);
    }

    /** The next corner of the polygon. */
    public void addPoint(PointF point) {
        if (points.isEmpty()) {
            moveTo(point.x, point.y);
        } else {
            PointF last = points.get(points.size() - 1);
            lineTo(point.x, point.y);
            edges.add(new GuideLine(last, point));
        }
        points.add(point);
    }

    /** Closes the polygon (last corner to the first) and finds its centre. */
    @Override
    public void close() {
        super.close();
        if (points.size() > 1) {
            edges.add(new GuideLine(points.get(points.size() - 1), points.get(0)));
        }
        float x = 0.0F;
        float y = 0.0F;
        for (PointF point : points) {
            x += point.x;
            y += point.y;
        }
        if (!points.isEmpty()) {
            pivot.set(x / points.size(), y / points.size());
        }
    }

    public RectF getBounds() {
        RectF bounds = new RectF();
        computeBounds(bounds, true);
        return bounds;
    }
}
