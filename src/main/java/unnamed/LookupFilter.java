/*
 * onEvent keeps the last non-null point set for each channel, rebuilds all four tables with
 * buildCurve and queues a FilterTask of kind 14. buildCurve sorts the points, scales them to
 * 0..255 and evaluates a natural cubic spline whose second derivatives come from
 * secondDerivatives. onPreDraw binds curveTextureId only once it holds a positive id. onDestroy
 * deletes that texture.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.Arrays;

/**
 * The tone-curve pass of the photo filter renderer (first member of its FilterList): the combined and the red,
 * green and blue curves (control points 0..1) are turned into 256-entry tables (offsets from the identity), which
 * a FilterTask of kind 14 uploads as a texture on unit 3 that the shader reads.
 */
public final class LookupFilter extends GlFilter implements Listener {
    /**
     * A one-element array because glDeleteTextures takes an array. -1 means there is no texture
     * yet, and onPreDraw and onDestroy act only on ids above 0.
     */
    public int[] curveTextureId = {-1};
    public PointF[] rgbCurvePoints;
    public PointF[] redCurvePoints;
    public PointF[] greenCurvePoints;
    public PointF[] blueCurvePoints;
    public float[] rgbCurve;
    public float[] redCurve;
    public float[] greenCurve;
    public float[] blueCurve;
    /**
     * Stays -1 until a location is set; onPreDraw skips the uniform while it is negative.
     */
    public int curveTextureLocation = -1;
    public int enabledLocation = -1;

    public LookupFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    /** The curve through the points (0..1) as 256 offsets from the identity, by a natural cubic spline. */
    public static float[] buildCurve(PointF[] points) {
        float[] curve = new float[256];
        if (points == null || points.length == 0) {
            return curve;
        }
        // Cloned before sorting, so the caller's array keeps its order.
        PointF[] sorted = points.clone();
        Arrays.sort(sorted, (a, b) -> Float.compare(a.x, b.x));
        int n = sorted.length;
        double[] xs = new double[n];
        double[] ys = new double[n];
        for (int i = 0; i < n; i++) {
            xs[i] = sorted[i].x * 255.0;
            ys[i] = sorted[i].y * 255.0;
        }
        double[] second = secondDerivatives(xs, ys);
        for (int x = 0; x < 256; x++) {
            double y;
            // Outside the first and last points the curve is flat at the end values. Points
            // (0.2,0.3) and (0.8,0.9) give y 76.5 for every x up to 51.
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                int k = 0;
                // Finds the segment that holds x. The cap at n-2 keeps k+1 a valid index.
                while (k < n - 2 && x > xs[k + 1]) {
                    k++;
                }
                double h = xs[k + 1] - xs[k];
                // Two points with the same x would divide by zero, so the left point's value is
                // used.
                if (h == 0) {
                    y = ys[k];
                } else {
                    // With only two points the second derivatives are all zero and this is a
                    // straight line. Points (0,0) and (1,1) give y equal to x, so every offset is
                    // 0.
                    double t = (x - xs[k]) / h;
                    double a = 1 - t;
                    y = a * ys[k] + t * ys[k + 1]
                            + ((a * a * a - a) * second[k] + (t * t * t - t) * second[k + 1]) * h * h / 6.0;
                }
            }
            // Clamped to 0..255 before the offset is taken, so table entries lie between -255 and
            // 255.
            y = Math.min(Math.max(y, 0.0), 255.0);
            curve[x] = (float) (y - x);
        }
        return curve;
    }

    private static double[] secondDerivatives(double[] xs, double[] ys) {
        int n = xs.length;
        double[] result = new double[n];
        // With fewer than three points all second derivatives stay zero and the spline is
        // piecewise linear.
        if (n < 3) {
            return result;
        }
        double[] u = new double[n];
        // Forward sweep of the tridiagonal system. Both ends keep a second derivative of 0, which
        // makes the spline natural.
        for (int i = 1; i < n - 1; i++) {
            double hPrev = xs[i] - xs[i - 1];
            double hNext = xs[i + 1] - xs[i];
            // A repeated x leaves that row at zero instead of dividing by zero.
            if (hPrev == 0 || hNext == 0) {
                continue;
            }
            double sig = hPrev / (xs[i + 1] - xs[i - 1]);
            double p = sig * result[i - 1] + 2.0;
            result[i] = (sig - 1.0) / p;
            double slope = (ys[i + 1] - ys[i]) / hNext - (ys[i] - ys[i - 1]) / hPrev;
            u[i] = (6.0 * slope / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p;
        }
        result[n - 1] = 0;
        // Back substitution from the right end, using the factors stored in result during the
        // sweep.
        for (int i = n - 2; i >= 0; i--) {
            result[i] = result[i] * result[i + 1] + u[i];
        }
        return result;
    }

    /** Takes the photo's tone curve; the tables are made anew and uploaded before the next draw when it changed. */
    @Override
    public void onEvent(FilterProperty property) {
        ToneCurveSettings curve = property != null ? property.curve : null;
        if (curve == null) {
            return;
        }
        // A channel without new points keeps its earlier ones. A channel that never had points
        // builds an all-zero, identity table.
        if (curve.rgbPoints != null) rgbCurvePoints = curve.rgbPoints;
        if (curve.redPoints != null) redCurvePoints = curve.redPoints;
        if (curve.greenPoints != null) greenCurvePoints = curve.greenPoints;
        if (curve.bluePoints != null) blueCurvePoints = curve.bluePoints;
        rgbCurve = buildCurve(rgbCurvePoints);
        redCurve = buildCurve(redCurvePoints);
        greenCurve = buildCurve(greenCurvePoints);
        blueCurve = buildCurve(blueCurvePoints);
        // The upload is queued with runOnDraw rather than done here, and it uses the tables just
        // built.
        runOnDraw(new FilterTask(this, 14));
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        if (curveTextureLocation >= 0 && curveTextureId[0] > 0) {
            // Unit 3 is used for the curve, then unit 0 is made active again so later binds go to
            // unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTextureId[0]);
            GLES20.glUniform1i(curveTextureLocation, 3);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
        if (enabledLocation >= 0) {
            // The shader gets 1 or 0 from the inherited enabled flag.
            GLES20.glUniform1f(enabledLocation, enabled ? 1.0F : 0.0F);
        }
    }

    @Override
    public void onDestroy() {
        if (curveTextureId[0] > 0) {
            GLES20.glDeleteTextures(1, curveTextureId, 0);
            // Reset to -1 so a later onPreDraw or a second onDestroy skips the deleted id.
            curveTextureId[0] = -1;
        }
    }
}
