package unnamed;

import android.graphics.RectF;

/** Geometry of the perspective (skew) crop. */
public final class PolygonUtils {
    private PolygonUtils() {
    }

    /**
     * The largest rectangle of the given aspect (width / height), centred on the origin, whose corners stay
     * within the corners of the quadrilateral {@code points} (x0,y0 .. x3,y3, around the origin).
     */
    public static void fitRect(RectF out, float[] points, float aspect) {
        float halfWidth = Float.MAX_VALUE;
        for (int i = 0; i < 8; i += 2) {
            halfWidth = Math.min(halfWidth, Math.abs(points[i]));
            halfWidth = Math.min(halfWidth, Math.abs(points[i + 1]) * aspect);
        }
        float halfHeight = halfWidth / aspect;
        out.set(-halfWidth, -halfHeight, halfWidth, halfHeight);
    }
}
