/*
 * Paints blurred regions taken from face landmarks into a mask bitmap. The constructor adopts the
 * given bitmap as maskBitmap, fills it with one color, and builds maskPaint with a blur radius
 * derived from the distance between landmarks 87 and 98. draw picks landmark groups according to
 * mode and smooths them with CurveMath. It hands each resulting point list to drawPolygon, which
 * scales coordinates by the bitmap size and fills the path on maskCanvas. When the bitmap is null
 * or recycled, every field except mode stays null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;

public final class MaskPathRenderer {
    /**
     * Fixed at construction; 0 selects the two-region drawing and any other value the
     * outline-and-contour drawing.
     */
    public final int mode;
    public Bitmap maskBitmap;
    public FaceLandmarks landmarks;
    public Canvas maskCanvas;
    public Paint maskPaint;

    public MaskPathRenderer(FaceLandmarks landmarks, Bitmap bitmap, int mode) {
        this.mode = mode;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.maskBitmap = bitmap;
            this.landmarks = landmarks;
            this.maskCanvas = new Canvas(this.maskBitmap);
            this.maskCanvas.drawColor(-16777216);
            this.maskPaint = new Paint();
            this.maskPaint.setDither(true);
            this.maskPaint.setStyle(Paint.Style.FILL);
            this.maskPaint.setAntiAlias(true);
            // Landmark coordinates are scaled by the bitmap width and height below, so the
            // distance is measured in pixels.
            float[] points0 = this.landmarks.getPoint(87);
            float[] points1 = this.landmarks.getPoint(98);
            int vx = bitmap.getWidth();
            int vy = bitmap.getHeight();
            double dx = (double) (((float) vx) * (points0[0] - points1[0]));
            double dy = (double) (((float) vy) * (points0[1] - points1[1]));
            // blur radius scales with the distance between the two reference landmarks
            float maskRate = 0.3f * ((float) Math.sqrt((dy * dy) + (dx * dx)));
            // Example: on a 1000x800 bitmap with points (0.40, 0.50) and (0.60, 0.50), dx = -200
            // and dy = 0, so the distance is 200 and the radius is 60. If the two landmarks
            // coincide the radius would be 0, and Math.max raises it to 1.
            this.maskPaint.setMaskFilter(new BlurMaskFilter(Math.max(1.0f, maskRate), BlurMaskFilter.Blur.NORMAL));
        }
    }

    public final void draw(Canvas canvas, Paint paint, float[] points) {
        switch (mode) {
            // Mode 0 fills two closed regions, landmarks 48 to 59 and 60 to 71, each smoothed
            // separately by CurveMath.toCurve.
            case 0:
                paint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.INNER));
                float[] firstRegion = CurveMath.toCurve(this.getLandmarkPoints(new int[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59}));
                paint.setColor(-65536);
                drawPolygon(canvas, paint, firstRegion);
                float[] secondRegion = CurveMath.toCurve(this.getLandmarkPoints(new int[]{60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71}));
                paint.setColor(-65536);
                drawPolygon(canvas, paint, secondRegion);
                return;
            // Any other mode fills the two outlines 99 to 109 and 110 to 120 as one path, then
            // fills the closed contour through landmarks 122 to 136.
            default:
                float[] upperPoints = CurveMath.toCurve(getOutlinePoints(new int[]{99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109}));
                float[] lowerPoints = CurveMath.toCurve(getOutlinePoints(new int[]{110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120}));
                // Concatenating the two curves makes drawPolygon trace the first outline and then
                // the second as a single path, closed back to the first point.
                float[] combined = new float[(upperPoints.length + lowerPoints.length)];
                System.arraycopy(upperPoints, 0, combined, 0, upperPoints.length);
                System.arraycopy(lowerPoints, 0, combined, upperPoints.length, lowerPoints.length);
                // Clears the canvas passed in to full transparency; drawPolygon itself draws on
                // maskCanvas.
                canvas.drawColor(-16777216, PorterDuff.Mode.CLEAR);
                paint.setColor(-65536);
                drawPolygon(canvas, paint, combined);
                float[] contourPath = null;
                PointF[] p = getOutlinePoints(new int[]{122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136});
                // With fewer than three landmarks no smooth contour is built, so contourPath stays
                // null and drawPolygon draws nothing.
                if (p.length >= 3) {
                    // Holds 12 floats per landmark, one segment each, because every segment copies
                    // its samples minus the final x,y pair, which is where the next segment
                    // starts. Example: 15 landmarks give 180 floats.
                    float[] pathPoints = new float[((p.length + (p.length * 5)) * 2)];
                    int offset = 0;
                    PointF[] nps = new PointF[2];
                    PointF[] nps2 = new PointF[2];
                    // join consecutive landmarks with bezier segments into a closed contour
                    for (int i = 0; i < p.length; i++) {
                        PointF p0 = p[i % p.length];
                        PointF p1 = p[(i + 1) % p.length];
                        PointF[] result = CurveMath.controlPoints(p0, p[(i + 2) % p.length], p1);
                        nps2[1] = result[0];
                        // The first iteration emits nothing: the segment from p[0] to p[1] needs
                        // the control point left by the last iteration, so this iteration's first
                        // control is saved in nps[1] and that segment is drawn after the loop.
                        if (i == 0) {
                            nps[1] = nps2[1];
                        } else {
                            // Segment from p[i] to p[i+1], using the control carried over from the
                            // previous iteration in nps[0] and this iteration's result[0].
                            float[] points2 = CurveMath.bezierPoints(p0, p1, nps[0], nps2[1], 7);
                            System.arraycopy(points2, 0, pathPoints, offset, points2.length - 2);
                            offset += points2.length - 2;
                        }
                        nps[0] = result[1];
                        nps2[1] = null;
                    }
                    nps2[0] = nps[0];
                    // Closing segment from p[0] to p[1], pairing the last iteration's outgoing
                    // control with the first iteration's saved one, so every landmark pair gets
                    // exactly one segment.
                    float[] closePoint = CurveMath.bezierPoints(p[0], p[1], nps2[0], nps[1], 7);
                    System.arraycopy(closePoint, 0, pathPoints, offset, closePoint.length - 2);
                    contourPath = pathPoints;
                }
                paint.setColor(-16777216);
                drawPolygon(canvas, paint, contourPath);
                return;
        }
    }

    /**
     * Builds a path from x,y pairs scaled by the mask bitmap size and fills it with maskPaint on
     * maskCanvas; a null list draws nothing. It moves to the first point, lines through every pair
     * (the first one again included), and then returns to the start. Example: the pair (0.5, 0.25)
     * on a 200x400 bitmap lands at (100, 100). With an odd-length array the last lone value is
     * ignored.
     */
    public final void drawPolygon(Canvas canvas, Paint paint, float[] points) {
        if (points != null) {
            Path p = new Path();
            p.moveTo(points[0] * ((float) this.maskBitmap.getWidth()), points[1] * ((float) this.maskBitmap.getHeight()));
            for (int i = 0; i < points.length / 2; i++) {
                p.lineTo(points[i * 2] * ((float) this.maskBitmap.getWidth()), points[(i * 2) + 1] * ((float) this.maskBitmap.getHeight()));
            }
            p.lineTo(points[0] * ((float) this.maskBitmap.getWidth()), points[1] * ((float) this.maskBitmap.getHeight()));
            this.maskCanvas.drawPath(p, this.maskPaint);
        }
    }

    /**
     * Copies the first two values of each landmark into a new PointF, keeping the order of
     * indices; if landmarks is null, every slot stays null.
     */
    public PointF[] getLandmarkPoints(int[] indices) {
        PointF[] points = new PointF[indices.length];
        for (int i = 0; i < points.length; i++) {
            if (this.landmarks != null) {
                float[] point = this.landmarks.getPoint(indices[i]);
                PointF p = new PointF();
                p.x = point[0];
                p.y = point[1];
                points[i] = p;
            }
        }
        return points;
    }

    /**
     * Same lookup as getLandmarkPoints, used for the outline and contour groups.
     */
    public PointF[] getOutlinePoints(int[] indices) {
        PointF[] points = new PointF[indices.length];
        for (int i = 0; i < points.length; i++) {
            if (this.landmarks != null) {
                float[] point = this.landmarks.getPoint(indices[i]);
                PointF p = new PointF();
                p.x = point[0];
                p.y = point[1];
                points[i] = p;
            }
        }
        return points;
    }
}
