package unnamed;

import android.graphics.PointF;

/**
 * The blur overlay's shape in content coordinates (0..1, y up): the circle's centre and size, the band's centre,
 * inner and outer half height and angle, and the last point touched on the band.
 */
public final class BlurState {
    public final BlurMode mode;
    public final PointF circleCenter;
    public final PointF lineCenter;
    public final PointF linearPoint;
    public final float circleSize;
    public final float lineSize;
    public final float lineOuterSize;
    public final float angle;

    public BlurState(BlurMode mode, PointF circleCenter, PointF lineCenter, PointF linearPoint, float circleSize,
                     float lineSize, float lineOuterSize, float angle) {
        this.mode = mode;
        this.circleCenter = circleCenter;
        this.lineCenter = lineCenter;
        this.linearPoint = linearPoint;
        this.circleSize = circleSize;
        this.lineSize = lineSize;
        this.lineOuterSize = lineOuterSize;
        this.angle = angle;
    }
}
