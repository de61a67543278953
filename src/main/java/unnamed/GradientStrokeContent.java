/*
 * Strokes a path with a linear or radial gradient whose color stops, start point and end point are
 * each animated. The constructor maps the model's cap and join ordinals to Paint constants and
 * wires up the three animations. At draw time a Shader is looked up by a key quantized from the
 * animations' progress, built and cached on a miss, set on the paint, and then the superclass
 * strokes the path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;

public final class GradientStrokeContent extends StrokeContentBase {
    /**
     * Shader caches for each gradient kind, keyed by getCacheKey; nothing here removes entries, so
     * frames that round to the same key reuse one shader.
     */
    public final LongKeyCache linearCache = new LongKeyCache();
    public final LongKeyCache radialCache = new LongKeyCache();
    public final RectF bounds = new RectF();
    public final String name;
    public final int gradientType;
    public final KeyedFrameAnimation colorStops; // colors
    public final KeyedFrameAnimation startPoint;
    public final KeyedFrameAnimation endPoint;
    public final int cacheSteps;
    public final boolean hidden;
    public CallbackFrameAnimation colorAnimation;

    public GradientStrokeContent(AnimatedValue animatedValue, Paint2 paint, GradientStrokeModel data) {
        int capIndex = BundleUtils.ordinalOf(data.capType);
        // Cap ordinal 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE.
        Paint.Cap cap = capIndex != 0 ? capIndex != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;

        int joinIndex = BundleUtils.ordinalOf(data.joinType);
        // Join ordinal 0 maps to MITER, 1 to ROUND, 2 to BEVEL; any other ordinal passes null to
        // the superclass.
        Paint.Join join = joinIndex != 0 ? joinIndex != 1 ? joinIndex != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;

        IntAnimatable lineData = data.opacity;
        ArrayList dashes = data.dashPattern;
        FloatAnimatable dashData = data.dashOffset;
        super(animatedValue, paint, cap, join, data.miterLimit, lineData, data.width, dashes, dashData);

        this.name = data.name;
        this.gradientType = data.gradientType;
        this.hidden = data.hidden;

        // Quantization steps for cache keys: a duration of 1000 gives 31 (31.25 truncated). A
        // duration under 32 gives 0, so every key is 17 and one shader per kind serves the whole
        // animation.
        this.cacheSteps = (int) (animatedValue.composition.duration() / 32.0F);

        // Colors
        FrameAnimation colorStopsAnim = data.colors.createAnimation();
        this.colorStops = (KeyedFrameAnimation) colorStopsAnim;
        // Registered with this content and with the paint layer; the start and end points below
        // get the same two registrations.
        colorStopsAnim.addUpdateListener(this);
        paint.addAnimation(colorStopsAnim);

        // Start Point
        FrameAnimation startPointAnim = data.startPoint.createAnimation();
        this.startPoint = (KeyedFrameAnimation) startPointAnim;
        startPointAnim.addUpdateListener(this);
        paint.addAnimation(startPointAnim);

        // End Point
        FrameAnimation endPointAnim = data.endPoint.createAnimation();
        this.endPoint = (KeyedFrameAnimation) endPointAnim;
        endPointAnim.addUpdateListener(this);
        paint.addAnimation(endPointAnim);
    }

    @Override
    public final void addValueCallback(ColorFilter filter, PathInterpolator2 callback) {
        super.addValueCallback(filter, callback);
        // Only the gradient-colors key installs a color override; an earlier override animation is
        // detached first so only the newest stays on the layer.
        if (filter == TextDefaults.GRADIENT_COLORS) {
            CallbackFrameAnimation existing = this.colorAnimation;
            Paint2 paint = this.layer;
            if (existing != null) {
                paint.removeAnimation(existing);
            }
            CallbackFrameAnimation newAnim = new CallbackFrameAnimation(callback, null);
            this.colorAnimation = newAnim;
            newAnim.addUpdateListener(this);
            paint.addAnimation(this.colorAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }

        RectF rectF = this.bounds;
        getBounds(rectF, matrix, false);

        int i = this.gradientType;
        FrameAnimation colorStops = this.colorStops;
        FrameAnimation endPoint = this.endPoint;
        FrameAnimation startPoint = this.startPoint;
        Shader shader;

        // Type 1 builds a LinearGradient; any other gradient type falls through to a
        // RadialGradient.
        if (i == 1) {
            long gradientHash = getCacheKey();
            LongKeyCache linearCache = this.linearCache;
            shader = (LinearGradient) linearCache.get(gradientHash);
            if (shader == null) {
                PointF start = (PointF) startPoint.getValue();
                PointF end = (PointF) endPoint.getValue();
                GradientColorValue colors = (GradientColorValue) colorStops.getValue();
                int[] resolvedColors = resolveColors(colors.colors);
                float startX = start.x;
                float startY = start.y;
                float endX = end.x;
                float endY = end.y;
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                float[] positions = colors.positions;
                shader = new LinearGradient(startX, startY, endX, endY, resolvedColors, positions, tileMode);
                linearCache.put(gradientHash, shader);
            }
        } else {
            long gradientHash = getCacheKey();
            LongKeyCache radialCache = this.radialCache;
            shader = (RadialGradient) radialCache.get(gradientHash);
            if (shader == null) {
                PointF start = (PointF) startPoint.getValue();
                PointF end = (PointF) endPoint.getValue();
                GradientColorValue colors = (GradientColorValue) colorStops.getValue();
                int[] resolvedColors = resolveColors(colors.colors);
                float startX = start.x;
                float startY = start.y;
                // Centered on the start point, with radius equal to the distance to the end point:
                // start (0, 0) and end (30, 40) give 50.
                float radius = (float) Math.hypot(end.x - start.x, end.y - start.y);
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                float[] positions = colors.positions;
                shader = new RadialGradient(startX, startY, radius, resolvedColors, positions, tileMode);
                radialCache.put(gradientHash, shader);
            }
        }

        // The shader has to be on the paint before the superclass strokes, or the stroke would not
        // use this frame's gradient.
        this.paint.setShader(shader);
        super.draw(canvas, matrix, parentAlpha);
    }

    public final int getCacheKey() {
        float startProgress = this.startPoint.progress;
        float steps = this.cacheSteps;
        // Each progress becomes a step index; with 31 steps, progress 0.5 gives round(15.5) = 16.
        int startHash = Math.round(startProgress * steps);
        int endHash = Math.round(this.endPoint.progress * steps);
        int colorHash = Math.round(this.colorStops.progress * steps);

        // Zero indices are skipped, not multiplied in. Example: start 16, end 16, color 0 gives
        // 527 × 16 = 8432, then 8432 × 31 × 16 = 4182272; all zero leaves 17.
        int resultHash = 17;
        if (startHash != 0) {
            resultHash = 527 * startHash;
        }
        if (endHash != 0) {
            resultHash = resultHash * 31 * endHash;
        }
        if (colorHash != 0) {
            resultHash = resultHash * 31 * colorHash;
        }
        return resultHash;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Without an override the model's colors pass through. With one, equal lengths overwrite the
     * given array in place; otherwise a new array of the override's length is returned, so three
     * stops with two override values give two colors.
     */
    public final int[] resolveColors(int[] colors) {
        CallbackFrameAnimation existing = this.colorAnimation;
        if (existing != null) {
            Integer[] integers = (Integer[]) existing.getValue();
            int len = colors.length;
            int animLen = integers.length;

            if (len == animLen) {
                for (int j = 0; j < colors.length; j++) {
                    Integer val = integers[j];
                    colors[j] = val.intValue();
                }
            } else {
                colors = new int[integers.length];
                for (int j = 0; j < integers.length; j++) {
                    colors[j] = integers[j].intValue();
                }
            }
        }
        return colors;
    }
}
