package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * One brush stroke on a mask (cutout, eraser): the path through its points, its width and softness
 * (blur radius from the hardness), and whether it erases or restores. An AI cutout step is kept as a
 * stroke with {@link #isAiCutout} set and no points.
 */
public class BrushStroke extends Path {
    public final ArrayList<PointF> points = new ArrayList<>();
    public PointF point;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth;
    public float blurRadius;
    public boolean erase;
    public boolean isAiCutout;
    public BrushMode brushMode = BrushMode.RESTORE;

    public BrushStroke() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Starts the stroke at the point, or continues it there. */
    public void addPoint(PointF p) {
        if (points.isEmpty()) {
            moveTo(p.x, p.y);
        } else {
            PointF last = points.get(points.size() - 1);
            quadTo(last.x, last.y, (last.x + p.x) / 2.0F, (last.y + p.y) / 2.0F);
        }
        points.add(p);
        point = p;
    }

    public void append(PointF p) {
        addPoint(p);
    }

    public void setWidth(float width) {
        strokeWidth = width;
        paint.setStrokeWidth(width);
    }

    /** Hardness 0..1: the softer the brush, the larger the blur at its edge. */
    public void setHardness(float hardness) {
        float h = Math.max(0.0F, Math.min(1.0F, hardness));
        blurRadius = (1.0F - h) * strokeWidth / 2.0F;
        paint.setMaskFilter(blurRadius > 0.0F ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
    }
}
