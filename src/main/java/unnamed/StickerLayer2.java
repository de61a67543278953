/*
 * Draws an editable bitmap layer. The bitmap's rectangle is stored as nine points, the four
 * corners, four edge midpoints and the centre, in 18 floats, and draw maps them through a matrix
 * rebuilt each frame from scale, flips, rotation and translation. draw then notes when the layer
 * leaves the view and paints an optional shadow, the bitmap, an optional border and a selection
 * frame, dividing sizes by scale so they keep their on-screen thickness. Centre, scale,
 * hit-testing and pinch limits read the mapped points from the last draw or contains call;
 * sourcePoints stays null until a valid bitmap has been measured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

public final class StickerLayer2 extends EditItem {
    public float cornerCount;
    /**
     * Set once the layer has left the view, so its translation is saved only once per exit;
     * cleared when it becomes visible again.
     */
    public boolean wasOutOfBounds;
    public TemplateInfo listener;
    public final Paint bitmapPaint;
    public final BitmapCache bitmapHolder;
    public final float strokeWidth;
    /**
     * True from the frame the layer leaves the view until it is visible again.
     */
    public boolean outOfBounds;
    /** Its rotation is held at a right angle while two fingers turn it (ItemView). */
    public boolean snapped;
    public int lastScale;
    public final Paint cornerPaint;
    public float offsetY;
    public boolean fixedSize;
    public int intTranslateY;
    public GalleryItem galleryItem;
    public boolean locked;
    public boolean mirrored;
    public final float guideStrokeWidth;
    public final float baseScale;
    public float displayScale;
    /**
     * -20 means no border: the constructor then zeroes borderWidth, and draw skips the stroke.
     */
    public int borderColor;
    public float offsetX;
    public int viewWidth;
    public int viewHeight;
    public float translateY;
    public final Matrix tempMatrix;
    public float scale;
    /**
     * Used in place of scale for border, shadow and inset sizes when fixedSize is set, because the
     * matrix then leaves scale out.
     */
    public float aspectFactor;
    public final float handleSize;
    public final float baseSize;
    /**
     * Four border segments of x1, y1, x2, y2 each: top, bottom, left and right. The horizontal
     * segments reach half a stroke past each side so the corners are filled.
     */
    public float[] cornerPoints;
    public int intTranslateX;
    public RelativePoint imageSize;
    /**
     * sourcePoints after the last transform; indices 16 and 17 hold the centre.
     */
    public float[] mappedPoints;
    /**
     * Nine untransformed points, clockwise from the top-left: corners at indices 0, 4, 8 and 12,
     * edge midpoints between them, and the centre at 16 and 17.
     */
    public float[] sourcePoints;
    public Matrix transformMatrix;
    public int borderWidth;
    public int shadowWidth;
    public final Paint borderPaint;
    public final RectF bounds;
    public float translateX;
    public float rotation;
    public RectF contentBounds;

    /**
     * Reads border width, shadow width and border colour from preferences, taking the colour from
     * EditorHolder when it overrides them, and prepares three paints. Paint(3) turns on
     * anti-aliasing and bitmap filtering; Paint(2) turns on bitmap filtering only.
     */
    public StickerLayer2() {
        scale = 1.0f;
        baseScale = 1.0f;
        translateX = 0.0f;
        translateY = 0.0f;
        displayScale = 1.0f;
        outOfBounds = false;
        tempMatrix = new Matrix();
        transformMatrix = new Matrix();
        bounds = new RectF();
        aspectFactor = 1.0f;
        cornerPaint = new Paint(3);
        locked = false;
        bitmapHolder = new BitmapCache();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = new Paint(2);
        bitmapPaint = paint;
        paint.setFilterBitmap(true);
        // handleSize and baseSize are the same unit length; borderWidth and shadowWidth count
        // multiples of it.
        handleSize = ViewUtils2.dpToPx(context, 10.0f) / 100.0f;
        borderWidth = AppPrefs.getPreferences(context).getInt(Strings.decode("", ""), 0);
        shadowWidth = AppPrefs.getPreferences(context).getInt(Strings.decode("", ""), 0);
        baseSize = handleSize;
        if (EditorHolder.getInstance().borderOverride) {
            borderColor = EditorHolder.getInstance().borderColor;
        } else {
            borderColor = AppPrefs.getPreferences(context).getInt(Strings.decode("", ""), -1);
        }
        if (borderColor == -20) {
            borderWidth = 0;
        }
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth * baseSize);
        Paint.Style STROKE = Paint.Style.STROKE;
        borderPaint.setStyle(STROKE);
        borderPaint.setDither(true);
        borderPaint.setShadowLayer(baseSize * borderWidth, 7.0f, 4.0f, 1711276032);
        strokeWidth = ViewUtils2.dpToPx(context, 1.5f);
        guideStrokeWidth = ViewUtils2.dpToPx(context, 2.0f);
        cornerPaint.setColor(context.getResources().getColor(photoeditor.ai.photo.editor.photoeditorpro.R.color.a1c));
        cornerPaint.setStyle(STROKE);
    }

    /**
     * The pivot is ignored, because applyScale always scales about the layer's current mapped
     * centre.
     */
    @Override
    public final void onScale(float factor, float pivotX, float pivotY) {
        applyScale(factor);
    }

    /** The canvas's resize handle scales the photo as a pinch does. */
    @Override
    public final void scaleBy(float factor, float pivotX, float pivotY) {
        onScale(factor, pivotX, pivotY);
    }

    @Override
    public final float getScale() {
        return getCurrentScale();
    }

    @Override
    public final float getBoundsWidth() {
        return getWidth();
    }

    @Override
    public final float getBoundsHeight() {
        return getHeight();
    }

    @Override
    public final void onBitmapChanged(Bitmap bitmap) {
    }

    /**
     * Casting truncates toward zero; e.g. -12.7 is stored as -12.
     */
    @Override
    public final void saveTranslation() {
        intTranslateX = (int) translateX;
        intTranslateY = (int) translateY;
    }

    /**
     * Returns null and leaves the earlier geometry untouched when the bitmap is invalid. Otherwise
     * it rebuilds cornerPoints and sourcePoints from the bitmap's pixel size, plus a separate copy
     * in mappedPoints. The returned rectangle has that size and sits at the origin.
     */
    public final RectF computeContentBounds() {
        BitmapCache cache = bitmapHolder;
        if (!BitmapUtils2.isValid(cache.getBitmap())) {
            return null;
        }
        int width = cache.getBitmap().getWidth();
        int height = cache.getBitmap().getHeight();
        float halfBorder;
        // The half stroke is divided by scale because the draw matrix multiplies it back; e.g.
        // handleSize 0.3, borderWidth 10 and scale 2 give 0.75 here and 1.5 on screen.
        if (fixedSize) {
            halfBorder = (aspectFactor * handleSize * borderWidth) / 2.0f;
        } else {
            halfBorder = (handleSize * borderWidth) / 2.0f / scale;
        }
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        float outerLeft = rectF.left - halfBorder;
        float outerTop = rectF.top;
        float outerRight = rectF.right + halfBorder;
        float outerBottom = rectF.bottom;
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;

        // Border line segments: top, bottom, left, right
        cornerPoints = new float[]{
                outerLeft, outerTop, outerRight, outerTop,
                outerLeft, outerBottom, outerRight, outerBottom,
                left, top, left, bottom,
                right, top, right, bottom};
        // These differences equal the bitmap's width and height, because the vertical segments lie
        // exactly on the bitmap's edges.
        float contentWidth = cornerPoints[12] - cornerPoints[10];
        float contentHeight = cornerPoints[11] - cornerPoints[9];
        float halfWidth = contentWidth / 2.0f;
        float halfHeight = contentHeight / 2.0f;
        float[] source = new float[18];

        source[0] = 0.0f;
        source[1] = 0.0f;

        source[2] = halfWidth;
        source[3] = 0.0f;

        source[4] = contentWidth;
        source[5] = 0.0f;
        source[6] = contentWidth;

        source[7] = halfHeight;
        source[8] = contentWidth;
        source[9] = contentHeight;
        source[10] = halfWidth;

        source[11] = contentHeight;
        source[12] = 0.0f;

        source[13] = contentHeight;
        source[14] = 0.0f;

        source[15] = halfHeight;
        source[16] = halfWidth;
        source[17] = halfHeight;

        sourcePoints = source;
        mappedPoints = (float[]) source.clone();
        return new RectF(0.0f, 0.0f, contentWidth, contentHeight);
    }

    @Override
    public final void release() {
    }

    /**
     * Tries the factor on a copy of the current matrix about the mapped centre, then measures the
     * result's height (point 0 to 12) and width (point 0 to 4). Growth is accepted only while the
     * longer side fits within the longer view side; shrinking is always accepted. E.g. a layer
     * 1800 px wide in a 1080×1920 view refuses 1.1 (1980 px) but accepts 0.9. Only scale changes;
     * the matrix picks it up on the next draw. sourcePoints must already exist.
     */
    public final void applyScale(float factor) {
        Matrix prevMatrix = new Matrix(transformMatrix);
        prevMatrix.postScale(factor, factor, mappedPoints[16], mappedPoints[17]);
        float[] transformed = (float[]) sourcePoints.clone();
        prevMatrix.mapPoints(transformed, sourcePoints);
        float d1 = distance(transformed[0], transformed[1], transformed[12], transformed[13]);
        float d2 = distance(transformed[0], transformed[1], transformed[4], transformed[5]);
        boolean inViewport = Math.max(d1, d2) <= Math.max(viewHeight, viewWidth);
        if (inViewport || factor < 1.0f) {
            scale *= factor;
        }
    }

    /**
     * Centres the bitmap on imageSize, taken as a fraction of the view; e.g. imageSize (0.5, 0.5),
     * a 1000×800 view and a 400×300 bitmap give offsets (300, 250) and a centre at (500, 400). A
     * null or recycled bitmap is ignored, and imageSize must already be set.
     */
    public final void setBitmap(Bitmap bitmap, int strokeColor) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmapHolder.setCurrent(bitmap);
            contentBounds = computeContentBounds();
            if (contentBounds != null) {
                offsetX = imageSize.x * viewWidth - contentBounds.width() / 2.0f;
                offsetY = imageSize.y * viewHeight - contentBounds.height() / 2.0f;
            }
        }
    }

    @Override
    public final boolean isInsideEdge(PointF start, PointF end, PointF point) {
        // Any positive result, or a NaN one, counts as inside the edge.
        double c = ColorMath.multiplyAdd(end.y, start.y, point.y - start.y, (point.x - start.x) * (end.x - start.x));
        return c > 0.0d || Double.isNaN(c);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Geometry is rebuilt every frame, so a new bitmap size takes effect at once; with no
        // valid bitmap, only a log line is written.
        RectF contentBounds = computeContentBounds();
        this.contentBounds = contentBounds;
        if (contentBounds == null) {
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        canvas.save();
        // Transform order: scale (left out for fixedSize) and flips about the content centre, then
        // rotation about that centre, then translation by the user's move plus the placement
        // offset.
        this.transformMatrix.reset();
        if (!this.fixedSize) {
            Matrix matrix = this.transformMatrix;
            float scale = this.scale;
            matrix.postScale(scale, scale, this.contentBounds.width() / 2.0f, this.contentBounds.height() / 2.0f);
        }
        this.transformMatrix.postScale(this.flipH ? -1.0f : 1.0f, this.flipV ? -1.0f : 1.0f, this.contentBounds.width() / 2.0f, this.contentBounds.height() / 2.0f);
        this.transformMatrix.postRotate(this.rotation, this.contentBounds.width() / 2.0f, this.contentBounds.height() / 2.0f);
        this.transformMatrix.postTranslate(this.translateX + this.offsetX, this.translateY + this.offsetY);
        this.transformMatrix.mapPoints(this.mappedPoints, this.sourcePoints);

        // Remember the translation once the sticker is moved completely out of the view
        float[] points = this.mappedPoints;
        // The layer counts as visible if its centre lies inside the view or, failing that, if any
        // of the eight outline points, pulled to 75% of their distance from the centre, does. An
        // outline that only just overlaps the view's edge therefore counts as outside.
        boolean insideFrame = points[16] > 0.0f && points[16] < this.viewWidth
                && points[17] > 0.0f && points[17] < this.viewHeight;
        if (!insideFrame) {
            float[] scaledPoints = new float[18];
            Matrix matrix = this.tempMatrix;
            matrix.reset();
            matrix.postScale(0.75f, 0.75f, points[16], points[17]);
            matrix.mapPoints(scaledPoints, points);
            for (int i = 0; i < 16 && !insideFrame; i += 2) {
                insideFrame = scaledPoints[i] > 0.0f && scaledPoints[i] < this.viewWidth
                        && scaledPoints[i + 1] > 0.0f && scaledPoints[i + 1] < this.viewHeight;
            }
        }
        // The translation is saved only on the first frame outside; later frames find
        // wasOutOfBounds set and skip it.
        if (insideFrame) {
            this.wasOutOfBounds = false;
            this.outOfBounds = false;
        } else if (!this.wasOutOfBounds) {
            this.outOfBounds = true;
            saveTranslation();
            this.wasOutOfBounds = true;
        }

        canvas.concat(this.transformMatrix);
        RectF rectF = this.bounds;
        // Points 0 and 8 are opposite corners, so this is the whole bitmap rectangle in local
        // coordinates.
        rectF.set(this.sourcePoints[0], this.sourcePoints[1], this.sourcePoints[8], this.sourcePoints[9]);
        // A negative inset grows the rectangle by half a border on every side, divided by scale as
        // in computeContentBounds. Locked layers keep the bare bitmap rectangle.
        float borderInset = -((((float) this.borderWidth) * this.handleSize) / this.scale / 2.0f);
        if (this.fixedSize) {
            borderInset = -(this.aspectFactor * this.handleSize * ((float) this.borderWidth) / 2.0f);
            this.borderPaint.setAntiAlias(false);
        } else {
            this.borderPaint.setAntiAlias(true);
        }
        if (!this.locked) {
            rectF.inset(borderInset, borderInset);
        }
        // A transparent filled rectangle with a shadow layer, so only the shadow shows; it is
        // drawn only on API 28 or later and never when locked.
        if (this.shadowWidth > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !this.locked) {
            this.borderPaint.setColor(Color.TRANSPARENT);
            this.borderPaint.setStyle(Paint.Style.FILL);
            // Offsets are given in the layer's rotated frame, so each 90° sector picks signs that
            // keep the shadow below and to the right on screen; e.g. 180° uses (-7, -4), which the
            // rotation turns into (7, 4). Flips are undone the same way. A rotation below -360
            // leaves angle negative, which falls to the last branch.
            float angle = (this.rotation + 360.0f) % 360.0f;
            float shadowDx;
            float shadowDy;
            if ((angle >= 0.0f && angle < 45.0f) || angle >= 315.0f) {
                shadowDx = 7.0f;
                shadowDy = 4.0f;
            } else if (angle >= 45.0f && angle < 135.0f) {
                shadowDx = 7.0f;
                shadowDy = -4.0f;
            } else if (angle >= 135.0f && angle < 225.0f) {
                shadowDx = -7.0f;
                shadowDy = -4.0f;
            } else {
                shadowDx = -7.0f;
                shadowDy = 4.0f;
            }
            if (this.flipH) {
                shadowDx = -shadowDx;
            }
            if (this.flipV) {
                shadowDy = -shadowDy;
            }
            // With fixedSize the offsets are multiplied by aspectFactor and scale; otherwise the
            // blur radius is divided by scale to cancel the matrix's scaling.
            if (this.fixedSize) {
                float shadowScale = this.aspectFactor * this.scale;
                float scaledDx = shadowDx * shadowScale;
                float scaledDy = shadowScale * shadowDy;
                this.borderPaint.setStrokeWidth(1.0f);
                this.borderPaint.setShadowLayer(this.aspectFactor * this.baseSize * ((float) this.shadowWidth), scaledDx, scaledDy, -1728053248);
            } else {
                this.borderPaint.setStrokeWidth(1.0f);
                this.borderPaint.setShadowLayer((this.baseSize * ((float) this.shadowWidth)) / this.scale, shadowDx, shadowDy, -1728053248);
            }
            canvas.drawRect(rectF, this.borderPaint);
        }
        if (this.bitmapHolder != null && !this.bitmapHolder.isStale()) {
            Bitmap bitmap = this.bitmapHolder.getBitmap();
            if (BitmapUtils2.isValid(bitmap)) {
                // A failing drawBitmap is logged and reported instead of thrown, so the border and
                // selection frame are still drawn.
                try {
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
                } catch (RuntimeException e) {
                    Logger2.log(Strings.decode("", ""), Strings.decode("", "") + e.getMessage());
                    FeedbackUtils.reportException(e);
                }
            }
        }
        if (!(this.borderColor == -20 || this.borderWidth <= 0 || this.locked)) {
            // Border and shadow share one paint, so the shadow set above must be cleared or the
            // border would carry it.
            this.borderPaint.clearShadowLayer();
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setColor(this.borderColor);
            if (this.fixedSize) {
                this.borderPaint.setStrokeWidth(this.handleSize * this.aspectFactor * ((float) this.borderWidth));
            } else {
                this.borderPaint.setStrokeWidth((this.handleSize * ((float) this.borderWidth)) / this.scale);
            }
            canvas.drawLines(this.cornerPoints, this.borderPaint);
        }
        // The frame's stroke and corner radius are divided by scale so they look the same at any
        // zoom; fixedSize layers get no frame.
        if (this.selected && !this.fixedSize) {
            this.cornerPaint.setStrokeWidth(this.strokeWidth / this.scale);
            canvas.drawRoundRect(rectF, this.guideStrokeWidth / this.scale, this.guideStrokeWidth / this.scale, this.cornerPaint);
        }
        canvas.restore();
    }

    @Override
    public final PointF getCenter() {
        // Reflects the last draw or contains call, and needs mappedPoints to exist.
        return new PointF(mappedPoints[16], mappedPoints[17]);
    }

    @Override
    public final float getCurrentScale() {
        // Ratio of the mapped top edge's length to the untransformed one, so flips and rotation
        // leave it unchanged; e.g. scale 2 with a 30° turn still gives 2.
        return MathUtils.distance(mappedPoints[0], mappedPoints[1], mappedPoints[4], mappedPoints[5]) / MathUtils.distance(sourcePoints[0], sourcePoints[1], sourcePoints[4], sourcePoints[5]);
    }

    @Override
    public final int getHeight() {
        // Uses the scale field rather than the mapped points, ignores rotation and truncates to
        // int; getWidth works the same way.
        return (int) (distance(sourcePoints[0], sourcePoints[1], sourcePoints[12], sourcePoints[13]) * scale);
    }

    @Override
    public final int getWidth() {
        return (int) (distance(sourcePoints[0], sourcePoints[1], sourcePoints[4], sourcePoints[5]) * scale);
    }

    @Override
    public final RectF getBoundingRect() {
        // Axis-aligned rectangle of the unscaled bitmap size around the mapped centre, ignoring
        // scale and rotation.
        return new RectF(mappedPoints[16] - (Math.abs(sourcePoints[4] - sourcePoints[0]) / 2.0f), mappedPoints[17] - (Math.abs(sourcePoints[9] - sourcePoints[5]) / 2.0f), mappedPoints[16] + (Math.abs(sourcePoints[4] - sourcePoints[0]) / 2.0f), mappedPoints[17] + (Math.abs(sourcePoints[9] - sourcePoints[5]) / 2.0f));
    }

    @Override
    public final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((double) (((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))));
    }

    @Override
    public final String getName() {
        return Strings.decode("", "");
    }

    @Override
    public final boolean hasNaN(float[] values) {
        for (float f : values) {
            if (Float.isNaN(f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remaps the points with the matrix from the last draw and stores them, then requires the
     * touch to pass isInsideEdge for each edge taken clockwise, from point 0 to 4, 8, 12 and back
     * to 0. With no geometry yet, nothing is hit; a NaN in any mapped point counts as a hit and
     * leaves mappedPoints unchanged.
     */
    @Override
    public final boolean contains(float x, float y) {
        if (this.sourcePoints == null) {
            return false;
        }
        float[] mapped = this.sourcePoints.clone();
        this.transformMatrix.mapPoints(mapped, this.sourcePoints);
        if (hasNaN(mapped)) {
            return true;
        }
        this.mappedPoints = mapped;
        return isInsideEdge(new PointF(this.mappedPoints[0], this.mappedPoints[1]), new PointF(this.mappedPoints[4], this.mappedPoints[5]), new PointF(x, y)) && isInsideEdge(new PointF(this.mappedPoints[4], this.mappedPoints[5]), new PointF(this.mappedPoints[8], this.mappedPoints[9]), new PointF(x, y)) && isInsideEdge(new PointF(this.mappedPoints[8], this.mappedPoints[9]), new PointF(this.mappedPoints[12], this.mappedPoints[13]), new PointF(x, y)) && isInsideEdge(new PointF(this.mappedPoints[12], this.mappedPoints[13]), new PointF(this.mappedPoints[0], this.mappedPoints[1]), new PointF(x, y));
    }
}
