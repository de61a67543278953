/*
 * Shows one photo inside a polygon cell of a layout and can save it again at full size. initLayout
 * or updateLayout turns the layout's percent points into the cell's LayerBounds shape, fixes the
 * margin and sizes, and sets that shape's path as the clip. loadImage and reloadImage decode the
 * photo at the shape size, set its corner points, can reset the matrix and build a backdrop for
 * translucent photos, and shrink and centre it when the layout is smaller than the shape.
 * drawContent takes the full or preview bitmap from the thumbnail cache and draws it through
 * drawMasked (mask image) or drawShape (clip path and optional border). drawToBitmap redraws the
 * source bitmap for export at the target canvas size, and contains hit-tests the cell polygon by
 * ray casting.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * The matrix, points, mappedPoints, image and source sizes, mode, thumbnail cache and the other
 * fields used here without a declaration are inherited from BaseImageEditor.
 */
public class PhotoMaskView extends BaseImageEditor {
    /**
     * Tag for every Logger2 call made about this layer; getLogTag returns it.
     */
    public static final String LOG_TAG2 = StringCodec.decode("", "");
    /**
     * Layout-sized ARGB working bitmap. drawMasked draws the photo onto it and then puts it over
     * the mask image with SRC_IN. drawContent makes it again whenever its size no longer matches
     * layoutWidth x layoutHeight.
     */
    public Bitmap maskBitmap;
    /**
     * Size of the whole layout container. It turns percent points into pixels, and it is the limit
     * the available size is checked against before a load shrinks the photo.
     */
    public int containerWidth;
    /**
     * Mask-sized bitmap used in saving. prepareMask fills it from maskBitmap, and drawToBitmap
     * replaces it at the export shape's bounds size.
     */
    public Bitmap exportMaskBitmap;
    public int containerHeight;
    /**
     * Canvas over maskBitmap. It is made whenever maskBitmap is made, or in drawMasked if it is
     * still null.
     */
    public Canvas maskCanvas;
    /**
     * Width given to initLayout/updateLayout minus twice marginSize, that is the room left for the
     * shape inside the border.
     */
    public int availableWidth;
    public int availableHeight;
    /**
     * Shape path bounds rounded to whole pixels. The photo is decoded at this size, and initMatrix
     * fits the photo into it.
     */
    public int shapeWidth;
    public int shapeHeight;
    public float pendingScale;
    /**
     * Off-screen layer from createBorderLayer. drawShape clears it and strokes the border into it
     * on each frame; while it is null the border is stroked straight onto the view canvas.
     */
    public Canvas borderCanvas;
    public Bitmap borderBitmap;
    public float pendingX;
    public float pendingY;
    public float[] pendingPoints;
    /**
     * Half of the border, in pixels: (shorter side × border percent / 100) / 2, truncated at each
     * step. For 1000 x 800 and 5 %, 800 × 5 / 100 = 40, so marginSize = 20 and 40 px are taken off
     * each dimension.
     */
    public int marginSize;
    /**
     * Saved offsets, scale, flips and rotation. resetSavedState clears all of them to zero/false,
     * and saveTransform(true) only fills the flips and rotation while they still hold those
     * cleared values.
     */
    public float savedOffsetX;
    public float savedOffsetY;
    public float savedScale;
    public boolean savedFlipX;
    public boolean savedFlipY;
    public float savedRotation;
    /**
     * Flips and rotation as they were at the last saveTransform(false) call.
     */
    public boolean lastFlipX;
    public boolean lastFlipY;
    public float lastRotation;
    public ProgressCallback pendingCropState;
    public EditParams pendingAdjustState;
    /**
     * True when the last reloadImage could not decode the photo.
     */
    public boolean loadFailed;
    /**
     * The cell's shape, built by initLayout. Most methods read shape.path without a null check, so
     * initLayout has to run before any load, draw or export; only getShapeBounds, contains and
     * setMarginPercent check for null.
     */
    public LayerBounds shape;
    /**
     * What the transform page (TransformFragment / CanvasZoomController) changed since it opened: the pan, the zoom
     * factor and rotation added, the zoom before and after, and the matrix values to go back to on reset.
     */
    public float offsetX;
    public float offsetY;
    public float rotationDelta;
    /**
     * Starts at 1 because it is a factor: a zoom that has not changed multiplies by one.
     */
    public float scaleDelta = 1.0F;
    public float[] cornerPoints;
    public float previousScale;
    public float currentScale;
    /** The transform page changed the photo: its cached drawing is redone. */
    public boolean invalidated;

    /**
     * baseScale is held as a double and narrowed to float here.
     */
    public float getBaseScale() {
        return (float) baseScale;
    }

    public void setState(int state) {
        this.state = state;
    }
    /** The crop/rotate page (RotateFragment): its start (rotation reset, matrix redone) and its end (saved crop state dropped). */
    public void setRotationAngle(float angle) { setRotation(angle); }

    /** The border (margin) of the photo's shape, in percent of its shorter side (the shape's borderPercent). */
    public void setMarginPercent(float percent) {
        if (this.shape != null) {
            this.shape.borderPercent = percent;
        }
    }
    /**
     * Crop page hooks: a new crop redraws through refresh(), and finishing clears the saved crop
     * transform.
     */
    public void invalidateCrop() { refresh(); }
    public void finishCrop() { resetSavedState(); }
    /**
     * Holds the same Path object as shape.path after initLayout or updateLayout. drawShape clips
     * to it except in transform mode and mode 7.
     */
    public Path clipPath;
    public boolean pendingLayout;
    /**
     * When set, drawShape and drawToBitmap stroke a rectangle just inside the photo's edges in
     * borderColor.
     */
    public boolean showBorder;
    /**
     * Backdrop made by prepareBackground when the photo has translucent pixels. In mode 7 it is
     * drawn behind the photo, clipped to the photo's mapped bounds.
     */
    public Bitmap backgroundBitmap;
    /**
     * Changes the outline colour drawSelection uses for a selected layer.
     */
    public boolean highlighted;
    /** The filter screen showed its compare hint for this photo (it is shown once). */
    public boolean compareHintShown;
    public String maskPath;
    public Bitmap maskSourceBitmap;
    /**
     * Paint flag 3 is ANTI_ALIAS_FLAG (1) | FILTER_BITMAP_FLAG (2), so bitmaps are smoothed when
     * scaled.
     */
    public final Paint bitmapPaint = new Paint(3);
    public Paint drawPaint = new Paint(3);
    /**
     * Border width in the units drawShape works in. The stroke is borderWidth × 1.1 / 20 ×
     * strokeWidth, so the default 50 gives 2.75 × strokeWidth.
     */
    public int borderWidth = 50;
    /**
     * -1 is 0xFFFFFFFF, opaque white.
     */
    public int borderColor = -1;
    public final ArrayList pointList = new ArrayList<>();
    public final ArrayList lineList = new ArrayList<>();
    public int layoutIndex = 0;
    public boolean locked = false;
    public boolean custom = false;
    public int selectedIndex = -1;
    public boolean dragging = false;
    /**
     * Set by initLayout from its argument and cleared by updateLayout. loadImage reads it to
     * decide whether to reset the matrix and rebuild the backdrop, and then always clears it.
     */
    public boolean resetOnLoad = false;
    /**
     * While the layer is selected, swapping forces the resource colour in drawSelection; while it
     * is not selected, swapping alone is enough to draw the outline.
     */
    public boolean swapping = false;
    public float zoom = 1.0F;
    public final Matrix tempMatrix = new Matrix();
    public final ArrayList pathList = new ArrayList<>();
    public final ArrayList rectList = new ArrayList<>();
    /**
     * When false, drawContent draws nothing and leaves currentBitmap unchanged.
     */
    public boolean drawEnabled = true;
    /**
     * Makes drawContent use the cache's preview bitmap, as previewMode does, unless showOriginal
     * is set.
     */
    public boolean usePreview = false;
    /** 0: load from the source on apply (unless restored); 1: already loaded by the page. */
    public int loadMode;
    public boolean restored;
    /** The last touch hit this layer. */
    public boolean isHit;
    /** The photo of the layer was replaced (undo/redo of a replace): it loads again. */
    public boolean replaced;
    /** The layout changed: the layer is rebuilt when it loads next. */
    public boolean needsRebuild;
    /** Undo/redo of the layer's whole state (restoreState mode 4). */
    public final ArrayList stateUndoStack = new ArrayList<>();
    public final ArrayList stateRedoStack = new ArrayList<>();
    /**
     * Rect and path reused by the border drawing on each frame so no objects are allocated while
     * drawing; each use rewinds or resets them first.
     */
    public final RectF borderRect = new RectF();
    public final Path borderPath = new Path();
    public final Rect backgroundRect = new Rect();
    public final Matrix backgroundMatrix = new Matrix();
    /**
     * Reused by drawMasked and drawToBitmap: it holds the photo matrix shifted so that the mask
     * bitmap's origin sits at the shape's top-left.
     */
    public final Matrix maskMatrix = new Matrix();
    /**
     * Bitmap picked by the last drawContent call. drawMasked and drawShape draw from it.
     */
    public Bitmap currentBitmap = null;
    public final Matrix drawMatrix = new Matrix();
    /**
     * 2 dp in pixels. It is the selection outline width and the unit for the border stroke and
     * inset.
     */
    public final int strokeWidth = DimensionUtils.dpToPx(context, 2.0F);
    public final Paint basePaint = new Paint(3);
    public final Paint strokePaint = new Paint(3);
    /**
     * Starts as a copy of basePaint. drawToBitmap turns anti-aliasing off when it draws with a
     * mask and on when it draws with a clip path.
     */
    public Paint exportPaint;
    public final Paint backgroundPaint;
    /**
     * SRC_IN keeps the pixels being drawn only where the layer already has alpha. That is how the
     * photo is cut to the mask image or to the shape path drawn first.
     */
    public final PorterDuffXfermode srcInMode;

    /**
     * The export and background paints copy basePaint, so they start with the same anti-alias and
     * filter flags.
     */
    public PhotoMaskView() {
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.exportPaint = new Paint(this.basePaint);
        this.backgroundPaint = new Paint(this.basePaint);
        this.backgroundPaint.setColor(Color.parseColor(StringCodec.decode("", "")));
        this.borderColor = -1;
        this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Stretches the whole bitmap into dst without keeping its aspect. It draws with a null paint
     * and reports any exception instead of throwing it, so one bad frame does not stop the draw
     * pass.
     */
    public static void drawStretched(Bitmap bitmap, Canvas canvas, RectF dst) {
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            if (BitmapUtils.isValid(bitmap)) {
                canvas.drawBitmap(bitmap, src, dst, null);
            }
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
        }
    }

    /**
     * Scale that maps source onto target while taking the photo's aspect into account, with width
     * and height swapped when the photo is quarter-turned. In every case it is the plain width or
     * height ratio, or that ratio corrected by imageRatio / sourceRatio.
     */
    public final float computeFitScale(RectF source, RectF target) {
        float width = this.imageWidth;
        float height = this.imageHeight;
        if (isRotated()) {
            width = this.imageHeight;
            height = this.imageWidth;
        }
        float widthScale = target.width() / source.width();
        float heightScale = target.height() / source.height();
        float imageRatio = width / height;
        float targetRatio = target.width() / target.height();
        float sourceRatio = source.width() / source.height();
        float numerator;
        float denominator;
        // Mode 2 (fill). Example: source 100x100 (ratio 1), target 200x100 (ratio 2), photo ratio
        // 1.5. Since 2 > 1.5 and 1.5 > 1, the result is 200 / (100 × 1.5 / 1) ≈ 1.33 rather than
        // the widthScale of 2.
        if (this.mode == 2) {
            if (targetRatio > imageRatio) {
                if (!(imageRatio > sourceRatio)) {
                    return widthScale;
                }
                numerator = target.width();
                denominator = source.width() * imageRatio / sourceRatio;
            } else {
                if (!(imageRatio < sourceRatio)) {
                    return heightScale;
                }
                numerator = target.height();
                denominator = source.height() * sourceRatio / imageRatio;
            }
        } else if (!(targetRatio > imageRatio)) {
            if (!(imageRatio < sourceRatio)) {
                return widthScale;
            }
            numerator = target.width();
            denominator = source.width() * imageRatio / sourceRatio;
        } else {
            if (!(imageRatio > sourceRatio)) {
                return heightScale;
            }
            numerator = target.height();
            denominator = source.height() * sourceRatio / imageRatio;
        }
        return numerator / denominator;
    }

    /** The longer side of the photo's source image, in pixels. */
    public final int getMaxSide() {
        return Math.max(this.sourceWidth, this.sourceHeight);
    }

    /** The photo's width share of its longer side (width = getScaleFactor() * side); 1 while the size is unknown. */
    public final float getScaleFactor() {
        int side = getMaxSide();
        return side == 0 ? 1.0F : (float) this.sourceWidth / side;
    }

    /**
     * Factor from photo pixels to shape pixels. In mode 2 it covers the shape (the photo's shorter
     * relative side fills it); otherwise it fits the photo inside. For a 400x200 photo and a
     * 300x300 shape, mode 2 gives 300 / 200 = 1.5 (600x300, overflowing sideways), and other modes
     * give 300 / 400 = 0.75 (300x150).
     */
    public final float computeShapeScale() {
        float width = this.imageWidth;
        float height = this.imageHeight;
        if (isRotated()) {
            width = this.imageHeight;
            height = this.imageWidth;
        }
        RectF bounds = this.shape.path.getBounds();
        float imageRatio = width / height;
        float shapeRatio = bounds.width() / bounds.height();
        String tag = LOG_TAG2;
        // A zero ratio is only logged; the scale is still computed from it.
        if (imageRatio == 0.0F) {
            StringBuilder builder = new StringBuilder();
            StringHelper.appendFloat(width, "", "", builder);
            Logger2.log(tag, builder.append(StringCodec.decode("", "")).append(height).toString());
        }
        if (shapeRatio == 0.0F) {
            Logger2.log(tag, StringCodec.decode("", "") + bounds);
        }
        if (this.mode == 2) {
            if (!(shapeRatio > imageRatio)) {
                return bounds.height() / height;
            }
        } else {
            if (shapeRatio > imageRatio) {
                return bounds.height() / height;
            }
        }
        return bounds.width() / width;
    }

    /**
     * The mask layer is drawn only when both the working bitmap and the mask image are valid. The
     * mask image is stretched over the shape bounds in a fresh layer (flag 31 is ALL_SAVE_FLAG),
     * the photo is drawn onto the cleared maskBitmap, and maskBitmap is put on top with SRC_IN so
     * the photo shows only where the mask has alpha.
     */
    public final void drawMasked(Canvas canvas) {
        if (BitmapUtils.isValid(this.maskBitmap) && BitmapUtils.isValid(this.maskSourceBitmap)) {
            RectF bounds = this.shape.path.getBounds();
            canvas.saveLayerAlpha(bounds, 255, 31);
            drawStretched(this.maskSourceBitmap, canvas, bounds);
            if (this.maskCanvas == null) {
                this.maskCanvas = new Canvas(this.maskBitmap);
            }
            this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Matrix layerMatrix = this.maskMatrix;
            layerMatrix.set(this.matrix);
            // maskBitmap is the size of the shape bounds, so the photo is moved up and left by the
            // bounds' top-left to line up with it.
            layerMatrix.postTranslate(-bounds.left, -bounds.top);
            if (BitmapUtils.isValid(this.currentBitmap)) {
                this.maskCanvas.drawBitmap(this.currentBitmap, layerMatrix, this.drawPaint);
                this.drawPaint.setXfermode(this.srcInMode);
                // Drawn 1 px past each side of the bounds.
                RectF dst = new RectF(bounds.left - 1.0F, bounds.top - 1.0F, bounds.right + 1.0F, bounds.bottom + 1.0F);
                canvas.drawBitmap(this.maskBitmap, new Rect(0, 0, this.maskBitmap.getWidth(), this.maskBitmap.getHeight()), dst, this.drawPaint);
                // drawPaint is shared with the other draws, so the transfer mode is cleared again
                // at once.
                this.drawPaint.setXfermode(null);
                canvas.restore();
            }
        }
    }

    /**
     * Draws the photo into its cell. In AppState mode 4 the cell is the shape intersected with the
     * photo's own mapped quad, filled first, and the photo is then drawn over it with SRC_IN.
     * Otherwise the canvas is clipped to clipPath, and in mode 7 the backdrop or a plain rect is
     * drawn under the photo, followed by the optional border.
     */
    public final void drawShape(Canvas canvas) {
        if (AppState.isMode4() && this.shape.path != null) {
            RectF layerRect = new RectF(0.0F, 0.0F, this.availableWidth, this.availableHeight);
            float[] mapped = this.mappedPoints;
            Path path = new Path();
            // mappedPoints 0–7 are the photo's four corners after the matrix (loadImage sets them
            // clockwise from the top-left), so this quad is the photo's outline on screen.
            path.moveTo(mapped[0], mapped[1]);
            path.lineTo(mapped[2], mapped[3]);
            path.lineTo(mapped[4], mapped[5]);
            path.lineTo(mapped[6], mapped[7]);
            path.close();
            path.op(this.shape.path, Path.Op.INTERSECT);
            int saveCount = canvas.saveLayerAlpha(layerRect, 255, 31);
            canvas.drawColor(Color.TRANSPARENT);
            Matrix layerMatrix = this.drawMatrix;
            layerMatrix.reset();
            canvas.drawPath(path, this.drawPaint);
            this.drawPaint.setXfermode(this.srcInMode);
            if (BitmapUtils.isValid(this.currentBitmap)) {
                Bitmap bitmap = this.currentBitmap;
                layerMatrix.set(this.matrix);
                float width = getShapeWidth();
                float height = getShapeHeight();
                float centerX = getCenterX();
                float centerY = getCenterY();
                // Scales the photo up about its centre so that it grows by 1 px on each side. For
                // a 300 px wide shape, (300 + 2) / 300 ≈ 1.0067; the larger of the two axis
                // factors is used.
                float max = Math.max((width + 2.0F) / width, (2.0F + height) / height);
                layerMatrix.postScale(max, max, centerX, centerY);
                canvas.drawBitmap(bitmap, layerMatrix, this.drawPaint);
            }
            this.drawPaint.setXfermode(null);
            canvas.restoreToCount(saveCount);
            return;
        }
        canvas.save();
        // No clip in transform mode or in mode 7, so the whole photo and backdrop can be seen
        // while the photo is moved.
        if (!EditorUtils.isTransformMode() && this.mode != 7) {
            Path clip = this.clipPath;
            if (clip != null) {
                try {
                    canvas.clipPath(clip);
                } catch (UnsupportedOperationException e) {
                    String message = StringCodec.decode("", "") + e;
                    Logger2.log(LOG_TAG2, message);
                }
            }
        }
        if (this.mode == 7) {
            getMappedBounds();
            boolean hasBackground = BitmapUtils.isValid(this.backgroundBitmap);
            Paint paint = this.backgroundPaint;
            RectF bounds = this.mappedRect;
            if (hasBackground) {
                canvas.clipRect(bounds);
                canvas.drawBitmap(this.backgroundBitmap, this.backgroundMatrix, paint);
            } else {
                canvas.drawRect(bounds, paint);
            }
        }
        if (BitmapUtils.isValid(this.currentBitmap)) {
            canvas.drawBitmap(this.currentBitmap, this.matrix, this.drawPaint);
        }
        if (this.showBorder) {
            Paint paint = this.strokePaint;
            paint.setColor(this.borderColor);
            // Border stroke: with borderWidth 50 and strokeWidth 6 px, 50 × 1.1 / 20 = 2.75,
            // giving a 16.5 px stroke.
            float widthFactor = this.borderWidth * 1.1F / 20.0F;
            int stroke = this.strokeWidth;
            paint.setStrokeWidth(widthFactor * stroke);
            Path border = this.borderPath;
            border.rewind();
            RectF imageRect = this.tempRect;
            imageRect.set(0.0F, 0.0F, this.imageWidth, this.imageHeight);
            float matrixScale = Matrices.getScale(this.matrix);
            RectF rect = this.borderRect;
            rect.set(imageRect);
            // The inset is worked out in photo pixels, so it is divided by the matrix scale. On
            // screen it comes to strokeWidth × borderWidth / 40 (7.5 px in the example above),
            // which is 1/1.1 of half the stroke width, so the stroke lies almost fully inside the
            // photo edge.
            float inset = stroke * this.borderWidth / (matrixScale * 40.0F);
            rect.inset(inset, inset);
            border.addRect(rect, Path.Direction.CW);
            border.transform(this.matrix);
            // With a border layer the path is stroked into it after a clear and the layer is drawn
            // at 0,0. If the layer's bitmap is no longer valid, or there is no layer, the path is
            // stroked straight onto the canvas.
            Canvas layerCanvas = this.borderCanvas;
            if (layerCanvas != null) {
                layerCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.borderCanvas.drawPath(border, paint);
                if (BitmapUtils.isValid(this.borderBitmap)) {
                    canvas.drawBitmap(this.borderBitmap, 0.0F, 0.0F, null);
                } else {
                    canvas.drawPath(border, paint);
                }
            } else {
                canvas.drawPath(border, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Copy of the shape path shrunk about its centre by strokeWidth/2 on each side, so a stroke of
     * strokeWidth centred on it ends at the shape's edge. For a 300 px width and a 6 px stroke the
     * factor is 294 / 300 = 0.98.
     */
    public Path createScaledPath() {
        Path path = new Path(this.shape.path);
        Matrix matrix = new Matrix();
        RectF bounds = this.shape.path.getBounds();
        RectF inner = new RectF(bounds);
        int stroke = this.strokeWidth;
        inner.inset(stroke / 2.0F, stroke / 2.0F);
        matrix.postScale(inner.width() / bounds.width(), inner.height() / bounds.height(), bounds.centerX(), bounds.centerY());
        path.transform(matrix);
        return path;
    }

    /**
     * Null until a shape exists.
     */
    public RectF getShapeBounds() {
        LayerBounds bounds = this.shape;
        if (bounds != null) {
            return bounds.path.getBounds();
        }
        return null;
    }

    /**
     * Builds a backdrop only for ARGB_8888 photos that have a pixel with alpha below 127. The
     * backdrop is sized for the window (or the layout if the window bounds are empty): 960 px wide
     * when that width is over 800, otherwise 640, with the window's aspect. For example, 1080x1920
     * gives 960 x (960 / 1080 × 1920) = 960x1706. In every other case, including a failed pixel
     * read, any existing backdrop is recycled.
     */
    public final void prepareBackground() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int count = width * height;
            int[] pixels;
            int row;
            try {
                pixels = new int[count];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                row = 0;
            } catch (OutOfMemoryError e) {
                String message = StringCodec.decode("", "");
                Logger2.log(BitmapUtils.TAG, message);
                BitmapUtils.recycle(this.backgroundBitmap, true);
                return;
            }
            // Sample every fifth row for a translucent pixel
            for (; row < height; row += 5) {
                for (int column = 0; column < width; column++) {
                    if ((pixels[row * width + column] >> 24 & 0xff) < 127) {
                        // An existing valid backdrop is kept as it is.
                        if (BitmapUtils.isValid(this.backgroundBitmap)) {
                            return;
                        }
                        int viewWidth = this.layoutWidth;
                        int viewHeight = this.layoutHeight;
                        Rect windowBounds = ScreenUtils.getWindowBounds(this.context);
                        if (!windowBounds.isEmpty()) {
                            viewWidth = windowBounds.width();
                            viewHeight = windowBounds.height();
                        }
                        int targetWidth;
                        if (viewWidth > 800) {
                            targetWidth = 960;
                        } else {
                            targetWidth = 640;
                        }
                        float viewWidthF = viewWidth;
                        float viewHeightF = viewHeight;
                        int targetHeight = (int) (targetWidth / viewWidthF * viewHeightF);
                        this.backgroundBitmap = BitmapUtils.createBitmapForContext(this.context, targetWidth, targetHeight);
                        Rect rect = this.backgroundRect;
                        rect.set(0, 0, targetWidth, targetHeight);
                        // backgroundMatrix scales the backdrop so it covers the view: by height
                        // when the backdrop is relatively wider (rw × vh > rh × vw), otherwise by
                        // width. The offset on the other axis comes from MathUtils.crossTerm and
                        // is rounded to whole pixels.
                        if (!rect.isEmpty()) {
                            int scaledWidth = rect.width() * viewHeight;
                            int scaledHeight = rect.height() * viewWidth;
                            float dx = 0.0F;
                            float scale;
                            float dy;
                            if (scaledWidth > scaledHeight) {
                                scale = viewHeightF / rect.height();
                                dx = MathUtils.crossTerm(rect.width(), scale, viewWidthF, 0.5F);
                                dy = 0.0F;
                            } else {
                                scale = viewWidthF / rect.width();
                                dy = MathUtils.crossTerm(rect.height(), scale, viewHeightF, 0.5F);
                            }
                            Matrix matrix = this.backgroundMatrix;
                            matrix.setScale(scale, scale);
                            matrix.postTranslate(Math.round(dx), Math.round(dy));
                            return;
                        }
                        return;
                    }
                }
            }
        }
        BitmapUtils.recycle(this.backgroundBitmap, true);
    }

    /**
     * Loads without keeping state, with the cache's cacheEnabled switched on only in transform
     * mode.
     */
    public final boolean refreshImage() {
        boolean transform = EditorUtils.isTransformMode();
        this.thumbnailSource.cacheEnabled = transform;
        return loadImage(this.imageUri, false);
    }

    /** Quarter turns of the single-image crop state last taken back (restoreFlags). */
    public int savedMode;

    /** Takes back the single-image crop state kept in the bundle (CropImageActivity): quarter turns and flips. */
    public final void restoreFlags(Bundle bundle) {
        this.savedMode = bundle.getInt(StringCodec.decode("", ""), 0);
        this.savedFlipX = bundle.getBoolean(StringCodec.decode("", ""), false);
        this.savedFlipY = bundle.getBoolean(StringCodec.decode("", ""), false);
    }

    /** The photo as loaded (before the mask). */
    public final Bitmap getSourceBitmap() {
        return this.sourceBitmap;
    }

    /**
     * The photo's cutout mask at the save size (exportMaskBitmap, drawn from maskBitmap): 0 when it is ready, 263
     * (the save's "nothing written" code) when the photo has no mask or the bitmap can not be made.
     */
    public final int prepareMask(int width, int height) {
        if (!BitmapUtils.isValid(this.maskBitmap) || width <= 0 || height <= 0) {
            return 263;
        }
        Bitmap mask = BitmapUtils.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (!BitmapUtils.isValid(mask)) {
            return 263;
        }
        new Canvas(mask).drawBitmap(this.maskBitmap, new Rect(0, 0, this.maskBitmap.getWidth(), this.maskBitmap.getHeight()),
                new Rect(0, 0, width, height), this.bitmapPaint);
        this.exportMaskBitmap = mask;
        return 0;
    }

    /** The mask prepareMask made for the save. */
    public final Bitmap getMaskBitmap() {
        return this.exportMaskBitmap;
    }

    /**
     * Returns the same bitmap as getSourceBitmap.
     */
    public final Bitmap getSourceImage() {
        return this.sourceBitmap;
    }

    public final Bitmap getBitmap() {
        return getCurrentBitmap();
    }

    /**
     * Zero and false mean "not saved"; saveTransform(true) relies on these values to know what it
     * may still fill.
     */
    public final void resetSavedState() {
        this.savedRotation = 0.0F;
        this.savedScale = 0.0F;
        this.savedOffsetY = 0.0F;
        this.savedOffsetX = 0.0F;
        this.savedFlipY = false;
        this.savedFlipX = false;
    }

    /**
     * Clones the edit and crop states found in the bundle into editParams and cachePixelBuffer; a
     * missing key leaves that field as it was. Both clones share one try block, so if cloning the
     * edit state throws, the crop state is not taken either.
     */
    public final void restoreStates(Bundle bundle) {
        EditParams adjust = (EditParams) bundle.getParcelable(StringCodec.decode("", ""));
        ProgressCallback crop = (ProgressCallback) bundle.getParcelable(StringCodec.decode("", ""));
        try {
            if (adjust != null) {
                this.editParams = (EditParams) adjust.clone();
            }
            if (crop != null) {
                this.cachePixelBuffer = (ProgressCallback) crop.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing keys fall back to layout 0, not custom and not locked.
     */
    public final void restoreLayout(Bundle bundle) {
        this.layoutIndex = bundle.getInt(StringCodec.decode("", ""), 0);
        this.custom = bundle.getBoolean(StringCodec.decode("", ""), false);
        this.locked = bundle.getBoolean(StringCodec.decode("", ""), false);
    }

    /**
     * pending = true saves the current flips and rotation only where nothing is saved yet. A saved
     * flip stays true until resetSavedState, and a saved rotation of exactly 0 counts as unsaved
     * and is overwritten. pending = false always overwrites the last* snapshot.
     */
    public final void saveTransform(boolean pending) {
        if (pending) {
            if (!this.savedFlipX) {
                this.savedFlipX = this.flipH;
            }
            if (!this.savedFlipY) {
                this.savedFlipY = this.flipV;
            }
            if (this.savedRotation == 0.0F) {
                this.savedRotation = this.rotation;
            }
            return;
        }
        this.lastFlipX = this.flipH;
        this.lastFlipY = this.flipV;
        this.lastRotation = this.rotation;
    }

    /**
     * Renders the layer for export onto the given bitmap. Mode 7 draws the whole display bitmap
     * scaled to the canvas; other modes draw the source bitmap through the export shape, either
     * cut by the mask image or clipped by the path, with the border scaled to match. A missing
     * bitmap throws InvalidParameterException.
     */
    @Override // unnamed.BaseImageEditor
    public final void drawToBitmap(Bitmap bitmap) {
        String message = StringCodec.decode("", "");
        String tag = LOG_TAG2;
        Logger2.log(tag, message);
        Canvas canvas = new Canvas(bitmap);
        if (this.mode == 7) {
            Logger2.log(tag, StringCodec.decode("", ""));
            if (!BitmapUtils2.isUsableBitmap(getDisplayBitmap())) {
                throw new InvalidParameterException(StringCodec.decode("", ""));
            }
            int maxSide = Math.max(canvas.getWidth(), canvas.getHeight());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            Bitmap displayBitmap = getDisplayBitmap();
            Matrix matrix = new Matrix(this.matrix);
            // Pre-scaling turns display-bitmap pixels into the photo units the matrix works in.
            matrix.preScale((float) this.imageWidth / displayBitmap.getWidth(), (float) this.imageHeight / displayBitmap.getHeight(), 0.0F, 0.0F);
            float side = maxSide;
            float imageRatio = (float) this.imageWidth / this.imageHeight;
            float angle = this.rotation % 180.0F;
            float rotatedRatio;
            if (angle != 0.0F) {
                rotatedRatio = 1.0F / imageRatio;
            } else {
                rotatedRatio = imageRatio;
            }
            float viewWidth = this.layoutWidth;
            float viewHeight = this.layoutHeight;
            float viewRatio = viewWidth / viewHeight;
            // Size of the photo when fitted into the layout (aspect swapped for a 90° or 270°
            // rotation). With a 1000x800 layout and a 1600x900 photo the fit is 1000x562.5, so a
            // 2000x1125 canvas gives scale = 2000 / 1000 = 2.
            float fitWidth = rotatedRatio > viewRatio ? viewWidth : rotatedRatio * viewHeight;
            if (angle != 0.0F) {
                imageRatio = 1.0F / imageRatio;
            }
            float scale = side / Math.max(fitWidth, imageRatio > viewRatio ? viewWidth / imageRatio : viewHeight);
            matrix.postScale(scale, scale, 0.0F, 0.0F);
            canvas.save();
            RectF mappedBounds = getMappedBounds();
            float boundsWidth = Math.abs(mappedBounds.right - mappedBounds.left);
            float boundsHeight = Math.abs(mappedBounds.top - mappedBounds.bottom);
            Matrix offsetMatrix = new Matrix();
            // Moves the canvas so that the photo's mapped top-left, multiplied by the
            // canvas-to-bounds side ratio, lands at the origin.
            float factor = -(Math.max(canvas.getWidth(), canvas.getHeight()) / Math.max(boundsWidth, boundsHeight));
            offsetMatrix.postTranslate(mappedBounds.left * factor, factor * mappedBounds.top);
            canvas.concat(offsetMatrix);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(displayBitmap, matrix, paint);
            canvas.restore();
            // The bitmap drawn here is recycled as soon as it has been drawn.
            displayBitmap.recycle();
            return;
        }
        Logger2.log(tag, StringCodec.decode("", ""));
        if (!BitmapUtils.isValid(this.sourceBitmap)) {
            throw new InvalidParameterException(StringCodec.decode("", ""));
        }
        RectF shapeBounds = new RectF(this.shape.path.getBounds());
        float minSide = Math.min(canvas.getWidth(), canvas.getHeight());
        LayerBounds bounds = this.shape;
        // The margin is worked out again from the export canvas, so the border keeps the same
        // percentage at the save size.
        this.marginSize = (int) (minSide * bounds.borderPercent / 100.0F) / 2;
        ShapePath exportPath = bounds.createPath(canvas.getWidth() - this.marginSize * 2, canvas.getHeight() - this.marginSize * 2, bounds.borderPercent, bounds.cornerPercent);
        RectF exportBounds = exportPath.getBounds();
        float shapeSide = Math.max(shapeBounds.width(), shapeBounds.height());
        float exportSide = Math.max(exportBounds.width(), exportBounds.height());
        Matrix matrix = new Matrix(this.matrix);
        matrix.preScale((float) this.imageWidth / this.sourceBitmap.getWidth(), (float) this.imageHeight / this.sourceBitmap.getHeight(), 0.0F, 0.0F);
        // Ratio of the export shape's longer side to the on-screen shape's, for example 2000 / 500
        // = 4. It scales the matrix and the border stroke together.
        float scale = exportSide / shapeSide;
        matrix.postScale(scale, scale, 0.0F, 0.0F);
        if (this.mode == 7) {
            canvas.drawColor(Color.TRANSPARENT);
        }
        // The mask route needs both maskPath and a valid mask image; it repeats drawMasked at
        // export size, with exportMaskBitmap as the working bitmap and anti-aliasing off.
        if (this.maskPath != null && BitmapUtils.isValid(this.maskSourceBitmap)) {
            if (BitmapUtils.isValid(this.exportMaskBitmap = BitmapUtils.createBitmap((int) exportBounds.width(), (int) exportBounds.height(), Bitmap.Config.ARGB_8888))) {
                this.exportPaint.setAntiAlias(false);
                canvas.saveLayerAlpha(exportBounds, 255, 31);
                drawStretched(this.maskSourceBitmap, canvas, exportBounds);
                Canvas maskLayer = new Canvas(this.exportMaskBitmap);
                Matrix layerMatrix = this.maskMatrix;
                layerMatrix.set(matrix);
                layerMatrix.postTranslate(-exportBounds.left, -exportBounds.top);
                if (BitmapUtils.isValid(this.sourceBitmap)) {
                    maskLayer.drawBitmap(this.sourceBitmap, layerMatrix, this.exportPaint);
                }
                this.exportPaint.setXfermode(this.srcInMode);
                if (BitmapUtils.isValid(this.exportMaskBitmap)) {
                    int width = this.exportMaskBitmap.getWidth();
                    int height = this.exportMaskBitmap.getHeight();
                    Rect src = new Rect(0, 0, width, height);
                    RectF dst = new RectF(exportBounds.left - 1.0F, exportBounds.top - 1.0F, exportBounds.right + 1.0F, exportBounds.bottom + 1.0F);
                    canvas.drawBitmap(this.exportMaskBitmap, src, dst, this.exportPaint);
                }
                this.exportPaint.setXfermode(null);
                canvas.restore();
            }
        } else {
            this.exportPaint.setAntiAlias(true);
            // The path route clips to the export shape; a clip failure is only logged, and the
            // photo is then drawn unclipped.
            canvas.save();
            if (this.mode != 7) {
                try {
                    canvas.clipPath(exportPath);
                } catch (UnsupportedOperationException e) {
                    Logger2.log(tag, StringCodec.decode("", "") + e);
                }
            }
            canvas.drawBitmap(this.sourceBitmap, matrix, this.exportPaint);
            if (this.showBorder) {
                Paint paint = this.strokePaint;
                paint.setColor(this.borderColor);
                float widthFactor = this.borderWidth * 1.1F / 20.0F;
                float stroke = this.strokeWidth;
                paint.setStrokeWidth(widthFactor * stroke * scale);
                Path border = this.borderPath;
                border.rewind();
                boolean hasSource = BitmapUtils.isValid(this.sourceBitmap);
                RectF imageRect = this.tempRect;
                if (hasSource) {
                    imageRect.set(0.0F, 0.0F, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight());
                } else {
                    imageRect.set(0.0F, 0.0F, this.imageWidth, this.imageHeight);
                }
                float matrixScale = Matrices.getScale(matrix);
                RectF rect = this.borderRect;
                rect.set(imageRect);
                // Same inset rule as on screen, scaled by the export factor and measured in
                // source-bitmap pixels.
                float inset = scale * stroke * this.borderWidth / (matrixScale * 40.0F);
                rect.inset(inset, inset);
                border.addRect(rect, Path.Direction.CW);
                border.transform(matrix);
                canvas.drawPath(border, paint);
            }
            canvas.restore();
        }
    }

    /**
     * An empty or null path clears the mask, its image and the working bitmap together. The mask
     * image is decoded again as ALPHA_8 only when it is invalid or the path has changed. The
     * working bitmap is made at layout size only when none is valid; drawContent makes it again if
     * the size changes.
     */
    public final void setMask(String maskPath) {
        if (TextUtils.isEmpty(maskPath)) {
            this.maskPath = null;
            this.maskSourceBitmap = null;
            this.maskBitmap = null;
            return;
        }
        if (!BitmapUtils.isValid(this.maskSourceBitmap) || !this.maskPath.equals(maskPath)) {
            this.maskPath = maskPath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            this.maskSourceBitmap = BitmapUtils.decodeUri(this.context, LocaleHelper.toUri(maskPath), options, 2);
        }
        if (!BitmapUtils.isValid(this.maskBitmap) && BitmapUtils.isValid(this.maskBitmap = BitmapUtils.createBitmap(this.layoutWidth, this.layoutHeight, Bitmap.Config.ARGB_8888))) {
            this.maskCanvas = new Canvas(this.maskBitmap);
        }
    }

    public final void initLayout(List list, float border, float corner, int width, int height, boolean resetOnLoad) {
        // Example: 1000x800 with a 5 % border gives marginSize 20, so the available area is
        // 960x760.
        int margin = (this.marginSize = (int) (Math.min(width, height) * border / 100.0F) / 2) * 2;
        this.availableWidth = width - margin;
        this.availableHeight = height - margin;
        float available = this.availableWidth;
        float availableH = this.availableHeight;
        float containerW = this.containerWidth;
        float containerH = this.containerHeight;
        // A fresh LayerBounds starts with empty lists and zero percents; update fills them and the
        // path from the point list.
        LayerBounds bounds = new LayerBounds();
        bounds.segments = new ArrayList<>();
        bounds.percentPoints = new ArrayList<>();
        bounds.borderPercent = 0.0F;
        bounds.cornerPercent = 0.0F;
        bounds.update(list, available, availableH, border, corner, containerW, containerH);
        this.shape = bounds;
        // Layout and shape sizes both take the rounded path bounds here.
        this.layoutWidth = Math.round(bounds.path.getBounds().width());
        this.layoutHeight = Math.round(this.shape.path.getBounds().height());
        this.shapeWidth = Math.round(this.shape.path.getBounds().width());
        this.shapeHeight = Math.round(this.shape.path.getBounds().height());
        this.clipPath = this.shape.path;
        this.resetOnLoad = resetOnLoad;
    }

    /**
     * borderCanvas is cleared first, so a failed allocation leaves it null and drawShape strokes
     * the border directly.
     */
    public final void createBorderLayer() {
        this.borderCanvas = null;
        if (BitmapUtils.isValid(this.borderBitmap = BitmapUtils.createBitmap(this.layoutWidth, this.layoutHeight, Bitmap.Config.ARGB_8888))) {
            this.borderCanvas = new Canvas(this.borderBitmap);
        }
    }

    /**
     * Same sizing as initLayout, but it updates the existing shape (so initLayout must have run)
     * and always clears resetOnLoad.
     */
    public final void updateLayout(List list, float border, float corner, int width, int height) {
        int margin = (this.marginSize = (int) (Math.min(width, height) * border / 100.0F) / 2) * 2;
        int available = this.availableWidth = width - margin;
        int availableH = this.availableHeight = height - margin;
        this.shape.update(list, available, availableH, border, corner, this.containerWidth, this.containerHeight);
        this.layoutWidth = Math.round(this.shape.path.getBounds().width());
        this.layoutHeight = Math.round(this.shape.path.getBounds().height());
        this.shapeWidth = Math.round(this.shape.path.getBounds().width());
        this.shapeHeight = Math.round(this.shape.path.getBounds().height());
        this.clipPath = this.shape.path;
        this.resetOnLoad = false;
    }

    /**
     * Longer side, in pixels, of the shape at the given size. When the size equals the on-screen
     * shape, the path is rebuilt from the percent points against the container: point 0 rounds
     * both axes down, point 1 rounds y down and x up, point 2 rounds both up, point 3 rounds x
     * down and y up, and later points stay unrounded. For example, 33.33 % of 1000 gives 333 for
     * point 0's x and 334 for point 1's x.
     */
    @Override // unnamed.BaseImageEditor
    public int getMaxSide(int width, int height) {
        if (width == this.shapeWidth && height == this.shapeHeight) {
            LayerBounds bounds = this.shape;
            float containerW = this.containerWidth;
            float containerH = this.containerHeight;
            ShapePath path = new ShapePath(containerW, containerH);
            for (int index = 0; index < bounds.percentPoints.size(); index++) {
                PointF point = (PointF) bounds.percentPoints.get(index);
                float x = point.x * containerW / 100.0F;
                float y = point.y * containerH / 100.0F;
                if (index == 0) {
                    x = (int) x;
                    y = (int) y;
                } else if (index == 1) {
                    y = (int) y;
                    x = (float) Math.ceil(x);
                } else if (index == 2) {
                    x = (float) Math.ceil(x);
                    y = (float) Math.ceil(y);
                } else if (index == 3) {
                    x = (int) x;
                    y = (float) Math.ceil(y);
                }
                path.addPoint(new PointF(x, y));
            }
            path.close();
            RectF rect = path.getBounds();
            return Math.max(Math.round(rect.width()), Math.round(rect.height()));
        }
        // Any other size uses the shape's own path builder with its border and corner percents.
        LayerBounds bounds = this.shape;
        RectF rect = bounds.createPath(width, height, bounds.borderPercent, bounds.cornerPercent).getBounds();
        return Math.max(Math.round(rect.width()), Math.round(rect.height()));
    }

    /**
     * Clears the thumbnail cache and drops cachedBitmap while holding the PhotoMaskView class
     * lock.
     */
    @Override // unnamed.BaseImageEditor
    public final void release() {
        synchronized (PhotoMaskView.class) {
            BitmapCache cache = this.thumbnailSource;
            if (cache != null) {
                cache.clear();
            }
            this.cachedBitmap = null;
        }
    }

    /**
     * Picks the full bitmap when neither previewMode nor usePreview is set, or when showOriginal
     * is set, and the preview bitmap otherwise, all under the BitmapCache class lock. The mask
     * route rebuilds maskBitmap if its size no longer matches the layout. Draw exceptions are
     * printed and not thrown.
     */
    @Override // unnamed.BaseImageEditor
    public void drawContent(Canvas canvas) {
        if (this.drawEnabled) {
            synchronized (BitmapCache.class) {
                BitmapCache cache = this.thumbnailSource;
                Bitmap bitmap;
                if (!this.previewMode && !this.usePreview || this.showOriginal) {
                    bitmap = cache.getBitmap();
                } else {
                    bitmap = cache.getPreviewBitmap();
                }
                this.currentBitmap = bitmap;
                if (!BitmapUtils.isValid(bitmap)) {
                    return;
                }
                if (this.mode == 7) {
                    canvas.drawColor(Color.TRANSPARENT);
                }
                try {
                    if (this.maskPath != null && BitmapUtils.isValid(this.maskSourceBitmap)) {
                        if (!BitmapUtils.isValid(this.maskBitmap) || this.maskBitmap.getWidth() != this.layoutWidth || this.maskBitmap.getHeight() != this.layoutHeight) {
                            this.maskBitmap = BitmapUtils.createBitmap(this.layoutWidth, this.layoutHeight, Bitmap.Config.ARGB_8888);
                            this.maskCanvas = new Canvas(this.maskBitmap);
                        }
                        drawMasked(canvas);
                    } else {
                        drawShape(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the outline only when the layer is selected, highlighted or swapping. Selected and
     * highlighted uses one parsed colour; selected uses the resource colour, which swapping also
     * forces; not selected uses another parsed colour.
     */
    @Override // unnamed.BaseImageEditor
    public final void drawSelection(Canvas canvas) {
        boolean selected = this.selected;
        if (selected || this.highlighted || this.swapping) {
            int color;
            if (selected) {
                color = this.highlighted ? Color.parseColor(StringCodec.decode("", ""))
                        : ColorCompat.getColor(this.context, photoeditor.ai.photo.editor.photoeditorpro.R.color.dp);
                if (this.swapping) {
                    color = ColorCompat.getColor(this.context, photoeditor.ai.photo.editor.photoeditorpro.R.color.dp);
                }
            } else {
                color = Color.parseColor(StringCodec.decode("", ""));
            }
            Paint paint = this.strokePaint;
            paint.setColor(color);
            paint.setStrokeWidth(this.strokeWidth);
            Path path = createScaledPath();
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override // unnamed.BaseImageEditor
    public final PointF getPivot() {
        return this.shape.path.pivot;
    }

    /**
     * Sets the mask first and then decodes at shape size. loadFailed records the result, and on
     * success the backdrop is rebuilt. When the layout is smaller than the shape (ratio < 1, for
     * example 400 / 500 = 0.8) and the available area is smaller than the container on both axes,
     * the photo is scaled about the origin by that ratio and then moved so that its centre meets
     * the shape bounds' centre. It does not reset the matrix or set the corner points as loadImage
     * does.
     */
    @Override // unnamed.BaseImageEditor
    public final boolean reloadImage(Uri uri) {
        setMask(this.maskPath);
        boolean loaded = decodeImage(uri, this.shapeWidth, this.shapeHeight);
        this.loadFailed = !loaded;
        float maxShape = Math.max(this.shapeWidth, this.shapeHeight);
        float ratio = Math.max(this.layoutWidth, this.layoutHeight) / maxShape;
        if (loaded) {
            prepareBackground();
            if (Float.compare(ratio, 1.0F) < 0 && this.availableHeight < this.containerHeight && this.availableWidth < this.containerWidth) {
                this.initialScale = Math.min(this.shape.path.getBounds().width() * 1.0 / this.imageWidth * 1.0, this.shape.path.getBounds().height() * 1.0F / this.imageHeight * 1.0F);
                this.matrix.postScale(ratio, ratio, 0.0F, 0.0F);
                // mappedPoints is refreshed after each matrix change so that it matches the matrix
                // whenever it is read.
                this.matrix.mapPoints(this.mappedPoints, this.points);
                float left = this.shape.path.getBounds().left;
                float centerX = Math.round(this.shape.path.getBounds().width()) / 2.0F + left;
                float top = this.shape.path.getBounds().top;
                float centerY = Math.round(this.shape.path.getBounds().height()) / 2.0F + top;
                this.matrix.postTranslate(centerX - getCenterX(), centerY - getCenterY());
                this.matrix.mapPoints(this.mappedPoints, this.points);
            }
        }
        this.resetOnLoad = false;
        return loaded;
    }

    /**
     * Defers to the base check only when the shape fills the whole container; otherwise it returns
     * false.
     */
    @Override // unnamed.BaseImageEditor
    public final boolean isPortraitMismatch() {
        if (this.containerWidth == this.shapeWidth && this.containerHeight == this.shapeHeight) {
            return super.isPortraitMismatch();
        }
        return false;
    }

    @Override // unnamed.BaseImageEditor
    public final int getShapeHeight() {
        // Truncates, whereas shapeWidth/shapeHeight round, so the two can differ by 1 (300.6 gives
        // 300 here and 301 there).
        return (int) this.shape.path.getBounds().height();
    }

    @Override // unnamed.BaseImageEditor
    public final int getShapeWidth() {
        return (int) this.shape.path.getBounds().width();
    }

    /**
     * Decodes at shape size, keeping the previous state when keepState is set, then sets the mask.
     * points is set to the four corners clockwise from the top-left at indices 0–7 and the centre
     * at 8–9, in photo units. A resetOnLoad request resets the matrix and rebuilds the backdrop,
     * and is cleared whether or not the load succeeded. The same shrink-and-centre step as in
     * reloadImage follows.
     */
    @Override // unnamed.BaseImageEditor
    public final boolean loadImage(Uri uri, boolean keepState) {
        boolean loaded = decodeSampled(uri, this.shapeWidth, this.shapeHeight, keepState);
        setMask(this.maskPath);
        float[] source = this.points;
        source[0] = 0.0F;
        source[1] = 0.0F;
        float width = this.imageWidth;
        source[2] = width;
        source[3] = 0.0F;
        source[4] = width;
        float height = this.imageHeight;
        source[5] = height;
        source[6] = 0.0F;
        source[7] = height;
        source[8] = width / 2.0F;
        source[9] = height / 2.0F;
        if (loaded && this.resetOnLoad) {
            resetMatrix();
            prepareBackground();
        }
        this.resetOnLoad = false;
        int maxShape = Math.max(this.shapeWidth, this.shapeHeight);
        float ratio = (float) Math.max(this.layoutWidth, this.layoutHeight) / maxShape;
        if (loaded && Float.compare(ratio, 1.0F) < 0 && this.availableHeight < this.containerHeight && this.availableWidth < this.containerWidth) {
            this.initialScale = Math.min(this.shape.path.getBounds().width() * 1.0 / this.imageWidth * 1.0, this.shape.path.getBounds().height() * 1.0F / this.imageHeight * 1.0F);
            this.matrix.postScale(ratio, ratio, 0.0F, 0.0F);
            this.matrix.mapPoints(this.mappedPoints, this.points);
            float left = this.shape.path.getBounds().left;
            float centerX = Math.round(this.shape.path.getBounds().width()) / 2.0F + left;
            float top = this.shape.path.getBounds().top;
            float centerY = Math.round(this.shape.path.getBounds().height()) / 2.0F + top;
            this.matrix.postTranslate(centerX - getCenterX(), centerY - getCenterY());
            this.matrix.mapPoints(this.mappedPoints, this.points);
        }
        return loaded;
    }

    /**
     * Returns the shared mappedRect, which the next call overwrites, so callers that keep the rect
     * must copy it.
     */
    @Override // unnamed.BaseImageEditor
    public RectF getMappedBounds() {
        RectF rect = this.tempRect;
        rect.set(0.0F, 0.0F, this.imageWidth, this.imageHeight);
        Matrix matrix = this.matrix;
        RectF mapped = this.mappedRect;
        matrix.mapRect(mapped, rect);
        return mapped;
    }

    @Override // unnamed.BaseImageEditor
    public final boolean reload() {
        return loadImage(this.imageUri, true);
    }

    /**
     * Fits the photo into the shape size, with its sides swapped when it is quarter-turned. It
     * then moves the result to the shape's top-left, because the shape sits inside the container
     * and not at its origin, and keeps that matrix as initialMatrix for resets.
     */
    @Override // unnamed.BaseImageEditor
    public void initMatrix() {
        if (isRotated()) {
            fitToBounds(this.shapeWidth, this.shapeHeight, this.imageHeight, this.imageWidth, false);
        } else {
            fitToBounds(this.shapeWidth, this.shapeHeight, this.imageWidth, this.imageHeight, false);
        }
        this.matrix.postTranslate(this.shape.path.getBounds().left, this.shape.path.getBounds().top);
        this.initialMatrix.set(this.matrix);
    }

    @Override // unnamed.BaseImageEditor
    public String getLogTag() {
        return LOG_TAG2;
    }

    /**
     * Tests whether (x, y) lies inside the shape polygon by counting crossings between the
     * polygon's edges and a segment from a start point to (x, y). The start point is at minus half
     * of a positive path origin, or at the origin itself when it is not positive. A null shape or
     * path returns false.
     */
    @Override // unnamed.BaseImageEditor
    public boolean contains(float x, float y) {
        LayerBounds bounds = this.shape;
        if (bounds != null) {
            PointF target = new PointF(x, y);
            ShapePath path = bounds.path;
            if (path != null) {
                float originX = path.originX;
                float startX = originX > 0.0F ? -originX / 2.0F : originX;
                float originY = path.originY;
                float startY = originY > 0.0F ? -originY / 2.0F : originY;
                PointF start = new PointF(startX, startY);
                GuideLine ray = new GuideLine(start, target);
                ArrayList edges = path.edges;
                int size = edges.size();
                int intersections = 0;
                int index = 0;
                // Ray casting: an odd number of edge crossings means the point is inside
                while (index < size) {
                    Object item = edges.get(index);
                    index++;
                    GuideLine edge = (GuideLine) item;
                    PointF rayStart = ray.start;
                    PointF rayEnd = ray.end;
                    PointF edgeStart = edge.start;
                    PointF edgeEnd = edge.end;
                    PointF rayFrom = new PointF();
                    PointF rayTo = new PointF();
                    rayFrom.set(rayStart);
                    rayTo.set(rayEnd);
                    float rayDx = rayEnd.x - rayStart.x;
                    float rayDy = rayEnd.y - rayStart.y;
                    PointF toEdgeStartFrom = new PointF();
                    PointF toEdgeStartTo = new PointF();
                    toEdgeStartFrom.set(rayStart);
                    toEdgeStartTo.set(edgeStart);
                    float toEdgeStartX = edgeStart.x - rayStart.x;
                    float toEdgeStartY = edgeStart.y - rayStart.y;
                    PointF toEdgeEndFrom = new PointF();
                    PointF toEdgeEndTo = new PointF();
                    toEdgeEndFrom.set(rayStart);
                    toEdgeEndTo.set(edgeEnd);
                    float toEdgeEndX = edgeEnd.x - rayStart.x;
                    float toEdgeEndY = edgeEnd.y - rayStart.y;
                    PointF edgeFrom = new PointF();
                    PointF edgeTo = new PointF();
                    edgeFrom.set(edgeStart);
                    edgeTo.set(edgeEnd);
                    float edgeDx = edgeEnd.x - edgeStart.x;
                    float edgeDy = edgeEnd.y - edgeStart.y;
                    PointF toRayStartFrom = new PointF();
                    PointF toRayStartTo = new PointF();
                    toRayStartFrom.set(edgeStart);
                    toRayStartTo.set(rayStart);
                    float toRayStartX = rayStart.x - edgeStart.x;
                    float toRayStartY = rayStart.y - edgeStart.y;
                    PointF toRayEndFrom = new PointF();
                    PointF toRayEndTo = new PointF();
                    toRayEndFrom.set(edgeStart);
                    toRayEndTo.set(rayEnd);
                    float toRayEndX = rayEnd.x - edgeStart.x;
                    float toRayEndY = rayEnd.y - edgeStart.y;
                    // A crossing counts only when the two segments are not parallel (non-zero
                    // cross product) and both MathUtils.crossTerm tests, built from cross products
                    // against the other segment's end points, are at most 1e-9.
                    if (rayDx * edgeDy - edgeDx * rayDy != 0.0F
                            && MathUtils.crossTerm(rayDx, toEdgeEndY, toEdgeEndX * rayDy, toEdgeStartX * rayDy - toEdgeStartY * rayDx) <= 1e-09F
                            && MathUtils.crossTerm(edgeDx, toRayEndY, toRayEndX * edgeDy, toRayStartX * edgeDy - toRayStartY * edgeDx) <= 1e-09F) {
                        intersections++;
                    }
                }
                Logger2.log("Polygon", "intersection=" + intersections);
                // An odd count means the segment entered the polygon one more time than it left,
                // so the point is inside.
                if (intersections % 2 == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the source bitmap for a save at width x height and returns 0 when it is ready, 774
     * when no bitmap could be loaded (also reported), or 262 when applyEffects did not produce a
     * valid bitmap. The cache is cleared first. cachePixelBuffer must be set, because its crop
     * rects are read without a null check.
     */
    public int loadSourceBitmap(int width, int height) {
        synchronized (BitmapCache.class) {
            BitmapCache cache = this.thumbnailSource;
            if (cache != null) {
                cache.clear();
            }
        }
        int maxSide = getMaxSide(width, height);
        int limitWidth = this.maxWidth;
        ProgressCallback crop = this.cachePixelBuffer;
        RectF cropRect = crop.cropRect;
        float widthScale;
        RectF sourceRect;
        if (!cropRect.isEmpty() && !(sourceRect = crop.imageBounds).isEmpty()) {
            widthScale = cropRect.width() / sourceRect.width();
        } else {
            widthScale = 1.0F;
        }
        // The size limit shrinks by the crop's share of the image. For example, maxWidth 4000 with
        // a crop half as wide as the image bounds gives 2000. An empty rect leaves the factor at
        // 1.
        int scaledLimitWidth = (int) (limitWidth * widthScale);
        int limitHeight = this.maxHeight;
        ProgressCallback heightCrop = this.cachePixelBuffer;
        RectF heightCropRect = heightCrop.cropRect;
        float heightScale;
        RectF heightSourceRect;
        if (!heightCropRect.isEmpty() && !(heightSourceRect = heightCrop.imageBounds).isEmpty()) {
            heightScale = heightCropRect.height() / heightSourceRect.height();
        } else {
            heightScale = 1.0F;
        }
        int sampleSize = BitmapUtils.calculateInSampleSize(maxSide, maxSide, scaledLimitWidth, (int) (limitHeight * heightScale));
        Bitmap bitmap;
        if (!TextUtils.isEmpty(this.imagePath) && this.imagePath.endsWith(StringCodec.decode("", ""))) {
            LayerBounds bounds = this.shape;
            // For these paths the target width is the export shape's width, enlarged when
            // getScaleRatio is between 0 and 1 (1000 / 0.5 = 2000).
            int targetWidth = Math.round(bounds.createPath(width, height, bounds.borderPercent, bounds.cornerPercent).getBounds().width());
            float ratio = getScaleRatio();
            if (ratio > 0.0F && ratio < 1.0F) {
                targetWidth = (int) (targetWidth / ratio);
            }
            bitmap = BitmapLoader.load(this.imagePath);
            if (!BitmapUtils.isValid(bitmap)) {
                bitmap = null;
            } else {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                Matrix scaleMatrix = new Matrix();
                float scale;
                if (bitmapWidth > targetWidth) {
                    scale = (float) targetWidth / bitmapWidth;
                } else {
                    scale = 1.0F;
                }
                StringBuilder builder = new StringBuilder();
                StringHelper.appendInt("", "", builder, bitmapWidth);
                StringHelper.appendInt("", "", builder, bitmapHeight);
                StringHelper.appendInt("", "", builder, targetWidth);
                String message = builder.append(StringCodec.decode("", "")).append(scale).toString();
                String tag = BitmapUtils.TAG;
                Logger2.log(tag, message);
                float minScale = Math.min(1.0F, scale);
                // Scales only when the bitmap is more than 15 % too wide. A 3000 px bitmap for a
                // 2000 px target (0.667) is scaled down; a 2200 px one (0.909) is kept at full
                // size and copied as mutable ARGB_8888 instead. If the scaled copy runs out of
                // memory, a bitmap at half that scaled size is made instead (3000 × 0.667 / 2 ≈
                // 1000 px).
                if (minScale < 0.85F && minScale > 0.0F) {
                    scaleMatrix.postScale(minScale, minScale);
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, scaleMatrix, true);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        Logger2.log(tag, StringCodec.decode("", ""));
                        float scaledWidth = bitmap.getWidth() * minScale;
                        float divisor = 2;
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (scaledWidth / divisor),
                                (int) (bitmap.getHeight() * minScale / divisor), true);
                    }
                } else {
                    try {
                        int copyWidth = bitmap.getWidth();
                        int copyHeight = bitmap.getHeight();
                        Logger2.log(tag, StringCodec.decode("", "") + copyWidth
                                + StringCodec.decode("", "") + copyHeight + StringCodec.decode("", "")
                                + targetWidth);
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    } catch (Exception e) {
                        String errorMessage = e.getMessage();
                        LogFormat.logWithMessage("", "", new StringBuilder(), errorMessage, tag);
                    }
                }
            }
            if (bitmap != null) {
                Logger2.log(LOG_TAG2,
                        StringCodec.decode("", "") + bitmap.getWidth()
                        + StringCodec.decode("", "") + bitmap.getHeight());
            } else {
                Logger2.log(LOG_TAG2, StringCodec.decode("", ""));
            }
        } else {
            // Other paths are decoded with the sample size that fits maxSide within the
            // crop-scaled limits.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            bitmap = BitmapUtils.decodeUri(this.context, this.imageUri, options, 1);
            Logger2.log(LOG_TAG2, StringCodec.decode("", ""));
        }
        if (!BitmapUtils.isValid(bitmap)) {
            String tag = LOG_TAG2;
            StringBuilder builder = new StringBuilder();
            builder.append(StringCodec.decode("", ""));
            builder.append(EditorUtils.isTransformMode());
            builder.append(StringCodec.decode("", ""));
            ColorMath.append(this.imagePath, "", "", builder);
            Logger2.log(tag, builder.append(this.imageUri).toString());
            FeedbackUtils.reportException(new IllegalStateException(StringCodec.decode("", "")));
            return 774;
        }
        if (!BitmapUtils.isValid(this.sourceBitmap = applyEffects(bitmap))) {
            Logger2.log(LOG_TAG2, StringCodec.decode("", ""));
            return 262;
        }
        return 0;
    }

    /** The photo's rectangle as it is shown now (moved/zoomed by the user). */
    public RectF getCurrentBounds() {
        RectF rect = new RectF(0.0F, 0.0F, imageWidth, imageHeight);
        matrix.mapRect(rect);
        return rect;
    }

    /** The photo's rectangle when fitted in its display mode, before the user moved or zoomed it. */
    public RectF getInitialBounds() {
        // tempMatrix, scale and baseScale are saved and put back afterwards, so fitting the photo
        // again leaves the shown state as it was.
        Matrix saved = new Matrix(tempMatrix);
        double savedScale = scale, savedBase = baseScale;
        computeFitMatrix(viewWidth, viewHeight, imageWidth, imageHeight, true);
        RectF rect = new RectF(0.0F, 0.0F, imageWidth, imageHeight);
        tempMatrix.mapRect(rect);
        tempMatrix.set(saved);
        scale = savedScale;
        baseScale = savedBase;
        return rect;
    }

    /** Shows the photo in its display mode (1 fit, 2 fill): the image is fitted again. */
    public void applyDisplayMode() {
        // mode is the value computeFitScale, computeShapeScale, drawShape and drawToBitmap branch
        // on, so it is set before the transform is worked out again.
        mode = displayMode;
        updateTransform();
    }
}
