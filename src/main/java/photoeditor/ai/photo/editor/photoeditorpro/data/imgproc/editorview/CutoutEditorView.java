/*
 * Implements an Android view that cuts a subject out of a photo in one of three ways:
 * single-finger strokes erase or restore pixels of a cutout layer, a shape overlay masks the
 * photo, or a sampling cursor picks a background color. editMode decides how touches, gestures and
 * onDraw behave. imageMatrix maps image pixels to view pixels and is changed by the move and scale
 * callbacks. onTouchEvent collects a stroke in image coordinates and previews it through temporary
 * erase or restore layers. commitStroke then bakes the stroke into cutoutBitmap and keeps it in a
 * bounded list that rebuildCutoutLayer can replay. renderOutput and drawStickerOutput produce a
 * downscaled result, and preview, edit and history changes are posted on EventBus.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.AttachRotateController;
import unnamed.AttachStatusChangedListener;
import unnamed.BackgroundStats;
import unnamed.BitmapPostProcessor;
import unnamed.BitmapUtils;
import unnamed.ColorHelper;
import unnamed.ColorPickHandler;
import unnamed.CutoutBrushType;
import unnamed.CutoutEditorFragment;
import unnamed.CutoutPreviewEvent;
import unnamed.CutoutShapeOverlay;
import unnamed.CutoutStroke;
import unnamed.CutoutViewActionListener;
import unnamed.DisplayUtils;
import unnamed.EditStateEvent;
import unnamed.EncodedStrings;
import unnamed.EventBus;
import unnamed.EventPosts;
import unnamed.FlingHelper;
import unnamed.GestureTracker;
import unnamed.GestureTrackers;
import unnamed.HistoryChangedEvent;
import unnamed.LogAppender;
import unnamed.Logger;
import unnamed.MatrixUtils;
import unnamed.MoveScaleCallback;
import unnamed.MoveScaleDetector;
import unnamed.MoveScaleListener;
import unnamed.RotationCallback;
import unnamed.ShapeOverlay;
import unnamed.TextAppender;
import unnamed.TraceLog;
import unnamed.ViewUtils;

/**
 * Implements MoveScaleListener so the MoveScaleDetector built in the constructor can report drags
 * and pinches back to onMove and onScale.
 */
public class CutoutEditorView extends View implements MoveScaleListener {
    public static final String LOG_TAG = EncodedStrings.decode("", "");
    /**
     * Set when renderOutput in shape mode posts a "preview shown" CutoutPreviewEvent. Any later
     * move or scale of the shape clears it and posts false, because the rendered preview no longer
     * matches.
     */
    public boolean shapeCallbackSent;
    /**
     * Mask passed to setAutoAiCutout and applied by drawAiMask. While it is non-null and
     * previewDisabled is set, onDraw and drawCompositeLayers draw layers as tinted silhouettes.
     */
    public Bitmap aiMaskBitmap;
    public CutoutViewActionListener actionListener;
    /**
     * Repeating shader built by updatePatternShader from one of the two pattern tiles. It fills
     * imageBounds whenever bgMode is -1.
     */
    public BitmapShader patternShader;
    /**
     * View size in pixels, written by onMeasure or the setters. Layout math, pattern tile scaling
     * and the shape mask size all read it.
     */
    public int viewWidth;
    public boolean touchForbidden;
    public int viewHeight;
    /**
     * Size of the image in pixels. Every cutout, erase, restore and history bitmap is allocated at
     * this size, and touches, rebuilds and rendering all require both dimensions to be positive.
     */
    public int imageWidth;
    public int imageHeight;
    public AttachStatusChangedListener attachStatusChangedListener;
    /**
     * Image-sized preview of the restore stroke in progress, built by updateRestoreLayer and drawn
     * over the cutout. commitStroke merges it into cutoutBitmap and recycles it.
     */
    public Bitmap restoreLayerBitmap;
    /**
     * Image-sized copy of eraseSnapshotBitmap with the current erase stroke applied. While it is
     * valid, it is drawn instead of cutoutBitmap.
     */
    public Bitmap eraseLayerBitmap;
    /**
     * Copy of cutoutBitmap taken when an erase stroke starts. The erase preview is rebuilt from it
     * each time, so strokes do not accumulate twice.
     */
    public Bitmap eraseSnapshotBitmap;
    /**
     * Accumulates strokes that were dropped from the strokes list. rebuildCutoutLayer starts from
     * it instead of orgBitmap when it exists.
     */
    public Bitmap strokeHistoryBitmap;
    /**
     * Draws into cutoutBitmap. commitStroke does nothing while it is null, so rebuildCutoutLayer
     * must run before strokes can be committed.
     */
    public Canvas cutoutCanvas;
    public Canvas strokeHistoryCanvas;
    /**
     * Stroke being drawn, with points in image coordinates. It is also a Path, so it can be drawn
     * directly.
     */
    public CutoutStroke currentStroke;
    /**
     * Set to 1 on the first finger and incremented for each extra finger. Stroke points are only
     * added while it is below 2, so once a second finger lands the rest of that gesture pans or
     * zooms.
     */
    public int pointerCount;
    /**
     * True once the current stroke has received at least one point beyond the touch slop.
     * commitStroke refuses to commit without it.
     */
    public boolean strokeDirty;
    /**
     * Makes the first commit after a reset post an EditStateEvent, and only that first commit.
     */
    public boolean saveEventSent;
    /**
     * View coordinates of the last point added to the stroke. Each new point must move at least 4
     * pixels from it on either axis.
     */
    public float lastTouchX;
    /**
     * Pixel size of the bitmap fitted by fitImageToView, either the photo or the blank bitmap.
     * applyBgRatio divides by these values, so fitImageToView must run first.
     */
    public float originalWidth;
    public float lastTouchY;
    public float originalHeight;
    public ColorPickHandler colorPickHandler;
    /**
     * View coordinates of the first touch. A stroke is committed on release only if the finger
     * moved more than 4 pixels from here.
     */
    public float downX;
    /**
     * Optional external canvas that mirrors the composite. setBgColor and resetToBackground redraw
     * into it through drawCompositeLayers, and it is dropped when color picking ends.
     */
    public Canvas previewCanvas;
    /**
     * Bitmap read in view coordinates by sampleColorAt while the color-pick cursor is active.
     */
    public Bitmap colorSampleBitmap;
    public float downY;
    public Bitmap cutoutBitmap;
    /**
     * When non-null, the color-pick cursor is active. onTouchEvent then routes every touch to
     * sampleColorAt, and onDraw in mode 2 draws the cursor here.
     */
    public Point cursorPoint;
    public int sampledColor;
    /**
     * Cursor geometry in pixels. Crosshair arms span from half to one and a half times cursorSize,
     * cursorThickness sets arm and ring widths, and cursorRadius is the ring radius.
     */
    public int cursorSize;
    public int cursorThickness;
    /**
     * Draws the shape overlay into shapeMaskBitmap. It is created lazily by initShapeLayer and
     * nulled by reset.
     */
    public Canvas previewMaskCanvas;
    public int cursorRadius;
    /**
     * View-sized ALPHA_8 mask of the shape. Only its alpha matters, since it is used as the
     * destination for SRC_IN compositing of the photo.
     */
    public Bitmap shapeMaskBitmap;
    public CutoutShapeOverlay shapeOverlay;
    /**
     * Source photo. Restore strokes copy its pixels back under the stroke, and shape mode draws it
     * through imageOrgMatrix.
     */
    public Bitmap orgBitmap;
    /**
     * Scaled pattern tiles loaded by loadPatternTiles. patternInverted selects which one
     * updatePatternShader uses.
     */
    public Bitmap invertedPatternTile;
    public Bitmap patternTile;
    /**
     * View-sized bitmap created by fitImageToView when there is no photo. blankBounds and
     * blankMatrix describe where it sits.
     */
    public Bitmap blankBitmap;
    /**
     * Downscaled result written by renderOutput. drawStickerOutput masks and draws it.
     */
    public Bitmap outputBitmap;
    /**
     * Set when renderOutput in brush mode posts a "preview shown" event. The next committed stroke
     * clears it and posts false.
     */
    public boolean borderCallbackSent;
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode multiplyXfermode;
    public final PorterDuffXfermode srcOverXfermode;
    public final PorterDuffXfermode clearXfermode;
    /**
     * -1 means no mode. 0 means brush strokes, with multi-finger pan. 1 means the shape overlay. 2
     * pans with any finger count and draws the color-pick cursor.
     */
    public int editMode;
    /**
     * -1 draws the pattern shader and 2 draws bgColor. Any other value, including the default 1,
     * draws no background in onDraw.
     */
    public int bgMode;
    public String bgName;
    public int bgColor;
    public final Paint cursorPaint;
    /**
     * Blur radius given to each new stroke and used for its BlurMaskFilter, which softens the
     * stroke edge.
     */
    public int blurRadius;
    /**
     * Matrix captured by setImageOrgMatrix. Shape mode draws the photo with it, and leaving shape
     * mode copies it back into imageMatrix.
     */
    public Matrix imageOrgMatrix;
    /**
     * Maps image pixels to view pixels. Pan and zoom gestures modify it, and onTouchEvent inverts
     * it to store stroke points in image coordinates.
     */
    public Matrix imageMatrix;
    /**
     * Scratch matrices reused on every touch so the inverse of imageMatrix can be computed without
     * allocating.
     */
    public final Matrix imageMatrixCopy;
    public final Matrix inverseImageMatrix;
    /**
     * Committed strokes, oldest first, capped at 20 by commitStroke. rebuildCutoutLayer replays
     * them in this order.
     */
    public final ArrayList strokes;
    /**
     * Emptied on every commit and on reset, so redo is only possible right after an undo.
     */
    public final ArrayList redoStrokes;
    public final AttachRotateController attachRotateController;
    /**
     * Selects the inverted pattern tile. togglePatternInverted reverts it if that tile is missing.
     */
    public boolean patternInverted;
    public final Matrix blankMatrix;
    public CutoutBrushType brushType;
    /**
     * Drawable used to build the shape overlay. initShapeLayer records it, and leaving shape mode
     * rebuilds the overlay from it.
     */
    public int shapeResId;
    /**
     * Shape size factor, kept within [0.1, 2.0] by onScale and reset to 0.9 by initShapeLayer and
     * reset.
     */
    public float shapeScale;
    /**
     * View-space matrix for the shape mask. renderOutput maps it onto the output canvas with
     * mapToCanvas.
     */
    public final Matrix baseMatrix;
    /**
     * Tracks the zoom applied to imageMatrix. onScale keeps it within [0.1, 9 × maxScaleFactor],
     * and it converts the on-screen brush width to image pixels.
     */
    public float imageScale;
    /**
     * Scale that fits the current photo or blank bitmap into the view or the background box.
     */
    public float fitScale;
    /**
     * Maximum zoom is nine times this value.
     */
    public float maxScaleFactor;
    /**
     * View-space rectangle of the visible canvas area. onDraw clips to it and the pattern fills
     * it, and drawStickerOutput uses it as the output frame.
     */
    public final RectF imageBounds;
    public final RectF blankBounds;
    /**
     * View position of the last touch-down in mode 2.
     */
    public final PointF lastPointerPoint;
    public final BitmapPostProcessor bitmapPostProcessor;
    /**
     * Aspect ratio (width over height) of the background box. A value of 0 means follow the
     * photo's own aspect.
     */
    public float bgRatio;
    /**
     * Hides the background and, together with aiMaskBitmap, switches drawing to tinted silhouettes
     * over the original photo.
     */
    public boolean previewDisabled;
    public final Context context;
    public final MoveScaleDetector gestureDetector;
    public final PaintFlagsDrawFilter paintFlagsDrawFilter;
    /**
     * Brush width in view pixels, 45dp by default. Each stroke stores it divided by imageScale, so
     * the brush looks the same size at any zoom.
     */
    public float brushWidth;
    public final Paint bitmapPaint;
    /**
     * Shared paint reconfigured for every stroke drawn. Its width, blur, color and xfermode carry
     * over from the previous use, so each drawing path sets all of them first.
     */
    public final Paint strokePaint;
    /**
     * Solid paint used with SRC_IN to recolor a layer's opaque pixels in silhouette mode.
     */
    public final Paint maskPaint;
    public final GestureTracker rotateTracker;
    public final FlingHelper flingHelper;
    /**
     * Twice the display density in pixels, with a minimum of 2.
     */
    public final float borderStrokeWidth;

    /**
     * Builds the paints, matrices and gesture helpers and sets the defaults: erase brush, 45dp
     * width, blur 10, shape scale 0.9 and bgMode 1.
     */
    public CutoutEditorView(Context context, AttributeSet set) {
        super(context, set, 0);
        new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
        multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        editMode = -1;
        bgMode = 1;
        bgName = EncodedStrings.decode("", "");
        bgColor = -1;
        new Path();
        new Path();
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new RectF();
        blurRadius = 10;
        imageOrgMatrix = new Matrix();
        imageMatrix = new Matrix();
        imageMatrixCopy = new Matrix();
        inverseImageMatrix = new Matrix();
        strokes = new ArrayList<>();
        redoStrokes = new ArrayList<>();
        new PaintFlagsDrawFilter(0, 7);
        new RectF();
        attachRotateController = new AttachRotateController();
        patternInverted = false;
        Paint borderPaint = new Paint();
        blankMatrix = new Matrix();
        brushType = CutoutBrushType.ERASE;
        shapeResId = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.ic_cutout_basic_1;
        shapeScale = 0.9F;
        baseMatrix = new Matrix();
        imageScale = 1.0F;
        fitScale = 1.0F;
        maxScaleFactor = 1.0F;
        new Matrix();
        imageBounds = new RectF();
        blankBounds = new RectF();
        lastPointerPoint = new PointF(-1.0F, -1.0F);
        bitmapPostProcessor = new BitmapPostProcessor();
        new Matrix();
        bgRatio = 0.0F;
        previewDisabled = false;
        // The callback forwards detector events back to this view's onMove and onScale.
        MoveScaleCallback callback = new MoveScaleCallback(this, 3);
        this.context = context;
        gestureDetector = new MoveScaleDetector(context, callback);
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(1, 4);
        brushWidth = DisplayUtils.dpToPx(context, 45.0F);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        Paint.Style style = Paint.Style.STROKE;
        strokePaint.setStyle(style);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Round joins and caps plus a corner path effect keep freehand strokes smooth at sharp
        // turns.
        strokePaint.setPathEffect(new CornerPathEffect(20.0F));
        strokePaint.setStrokeWidth(brushWidth);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor(EncodedStrings.decode("", "")));
        RotationCallback rotationCallback = new RotationCallback(this, 3);
        // The tracker receives every touch event at the end of onTouchEvent and reports to the
        // rotation callback.
        GestureTracker tracker = GestureTrackers.create(context, this);
        tracker.listener = rotationCallback;
        rotateTracker = tracker;
        flingHelper = new FlingHelper(DisplayUtils.dpToPx(context, 5.0F), DisplayUtils.dpToPx(context, 10.0F), 0);
        // Border stroke is twice the display density, but never thinner than 2px.
        float borderWidth = context.getResources().getDisplayMetrics().density * 2.0F;
        if (borderWidth < 2.0F) {
            borderWidth = 2.0F;
        }
        borderStrokeWidth = borderWidth;
        borderPaint.setStyle(style);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setColor(getResources().getColor(photoeditor.ai.photo.editor.photoeditorpro.R.color.ep));
    }

    /**
     * Single-finger drags in mode 0 paint strokes in onTouchEvent, so this pans only for
     * multi-finger drags. Mode 2 pans for any finger count. Mode 1 moves the shape overlay and its
     * bounds, then clears and redraws the mask. Any shape move invalidates an already posted shape
     * preview, so a false preview event is posted once.
     */
    @Override
    public final void onMove(MotionEvent event, float dx, float dy) {
        int mode = this.editMode;
        if (mode == 0) {
            if (event.getPointerCount() != 1) {
                imageMatrix.postTranslate(dx, dy);
                return;
            }
        } else if (mode == 1) {
            ShapeOverlay overlay = this.shapeOverlay;
            if (overlay != null) {
                overlay.matrix.postTranslate(dx, dy);
                overlay.bounds.offset(dx, dy);
                overlay.updateBounds();
                previewMaskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.shapeOverlay.draw(previewMaskCanvas);
            }
            if (shapeCallbackSent) {
                shapeCallbackSent = false;
                EventPosts.postState(false, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                return;
            }
        } else if (mode == 2) {
            imageMatrix.postTranslate(dx, dy);
        }
    }

    /**
     * Runs only for multi-finger pinches. In modes 0 and 2 it zooms imageMatrix about the focus
     * point, and in mode 1 it resizes the shape. A step that would leave the allowed range is
     * dropped, not clamped. For example, with maxScaleFactor 1 and imageScale 8.5, a factor of 1.2
     * gives 10.2, which is above 9, so nothing changes.
     */
    @Override
    public final void onScale(MotionEvent event, float scaleFactor, float focusX, float focusY) {
        if (event.getPointerCount() != 1) {
            int mode = this.editMode;
            if (mode != 0 && mode != 2) {
                if (mode == 1) {
                    float newScale = shapeScale * scaleFactor;
                    if (!(newScale < 0.1F) && !(newScale > 2.0F)) {
                        setShapeScale(newScale);
                        ShapeOverlay overlay = this.shapeOverlay;
                        if (overlay != null) {
                            overlay.scale(scaleFactor);
                            previewMaskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            this.shapeOverlay.draw(previewMaskCanvas);
                        }
                        if (shapeCallbackSent) {
                            shapeCallbackSent = false;
                            EventPosts.postState(false, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                            return;
                        }
                    }
                }
            } else {
                float newScale = imageScale * scaleFactor;
                if (!(newScale < 0.1F) && !(newScale > maxScaleFactor * 9.0F)) {
                    setImageScale(newScale);
                    imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                }
            }
        }
    }

    @Override
    public final void onGestureBegin() {}

    /**
     * Fits a box of the given aspect ratio inside the view, centers it as imageBounds, and
     * rescales imageMatrix so the fitted bitmap fills the box. For example, a 1080×1920 view with
     * ratio 1.0 gives fittedHeight 1080, so the box is 1080×1080. A 2000×1500 image then gets
     * scale min(1080/1500, 1080/2000) = 0.54. The post-scale factor divides by the scale
     * MatrixUtils reads from imageMatrix, so the result is absolute rather than cumulative.
     */
    public final void applyBgRatio(float ratio) {
        if (BitmapUtils.isValid(orgBitmap)) {
            int width = viewWidth;
            int height = viewHeight;
            int fittedHeight = (int) (width / ratio);
            if (fittedHeight > height) {
                width = (int) (height * ratio);
            } else {
                height = fittedHeight;
            }
            float boundsHeight = height;
            float heightScale = boundsHeight / originalHeight;
            float boundsWidth = width;
            float scale = Math.min(heightScale, boundsWidth / originalWidth);
            imageScale = scale;
            fitScale = scale;
            RectF bounds = imageBounds;
            int currentWidth = viewWidth;
            float halfWidth = boundsWidth / 2.0F;
            int currentHeight = viewHeight;
            float halfHeight = boundsHeight / 2.0F;
            bounds.set(currentWidth / 2.0F - halfWidth, currentHeight / 2.0F - halfHeight,
                    currentWidth / 2.0F + halfWidth, currentHeight / 2.0F + halfHeight);
            float factor = scale / MatrixUtils.getScale(imageMatrix);
            imageMatrix.postScale(factor, factor, bounds.centerX(), bounds.centerY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onGestureEnd() {}

    public final void checkSingleStroke() {
        ArrayList list = strokes;
        if (list.size() == 1) {
            boolean isAiMask = ((CutoutStroke) list.get(0)).isAiMask;
        }
    }

    /**
     * Converts a view-space matrix to a canvas of another size by scaling so the view covers the
     * canvas, then centering the overflow. For example, a 1000×2000 view (ratio 0.5) and a 500×500
     * canvas give scale 0.5. The content becomes 500×1000 and is shifted up by (1000 − 500) / 2 =
     * 250.
     */
    public final Matrix mapToCanvas(Canvas canvas, Matrix matrix) {
        Matrix result = new Matrix(matrix);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float sourceWidth = viewWidth;
        float sourceHeight = viewHeight;
        float sourceRatio = sourceWidth / sourceHeight;
        float targetWidth = width;
        float targetHeight = height;
        float scale;
        float offsetY;
        float offsetX;
        if (targetWidth / targetHeight > sourceRatio) {
            scale = targetWidth / sourceWidth;
            offsetY = -(targetWidth / sourceRatio - targetHeight) / 2.0F;
            offsetX = 0.0F;
        } else {
            scale = targetHeight / sourceHeight;
            offsetX = -(targetHeight * sourceRatio - targetWidth) / 2.0F;
            offsetY = 0.0F;
        }
        result.postScale(scale, scale, 0.0F, 0.0F);
        result.postTranslate(offsetX, offsetY);
        return result;
    }

    public AttachRotateController getAttachRotateController() {
        return attachRotateController;
    }

    /**
     * Returns a color only in solid-color mode, so callers can treat null as pattern or no
     * background.
     */
    public Integer getBgColor() {
        if (bgMode == 2) {
            return bgColor;
        }
        return null;
    }

    public int getBgMode() {
        return bgMode;
    }

    public String getBgName() {
        return bgName;
    }

    public float getBgRatio() {
        return bgRatio;
    }

    public Uri getBgUri() {
        return null;
    }

    public float getImageScale() {
        return imageScale;
    }

    public Bitmap getOrgBitmap() {
        return orgBitmap;
    }

    public Paint getPaint() {
        return bitmapPaint;
    }

    /**
     * Logs and returns null on every call.
     */
    public Point getSaveImageSizeBorderSticker() {
        String message = EncodedStrings.decode("", "")
                .concat("null");
        Logger.debug(LOG_TAG, message);
        return null;
    }

    /**
     * Returns the save size: the photo size, reduced by BitmapUtils' downscale ratio for the
     * view's maximum size when that ratio lies strictly between 0 and 1. For example, 4000×3000
     * with ratio 0.5 gives 2000×1500. Returns null when there is no valid photo.
     */
    public Point getSaveImageSizeSticker() {
        boolean valid = BitmapUtils.isValid(orgBitmap);
        String tag = LOG_TAG;
        if (valid) {
            int width = orgBitmap.getWidth();
            int height = orgBitmap.getHeight();
            float ratio = BitmapUtils.getDownscaleRatio(width, height, BitmapUtils.getMaxSize(viewWidth, viewHeight), false);
            StringBuilder builder = new StringBuilder();
            TextAppender.append(width, "", "", builder);
            TextAppender.append(height, "", "", builder);
            Logger.debug(tag, builder.append(EncodedStrings.decode("", "")).append(ratio).toString());
            if (ratio > 0.0F && ratio < 1.0F) {
                return new Point(Math.round(width * ratio), Math.round(ratio * height));
            }
            return new Point(width, height);
        }
        Logger.debug(tag, EncodedStrings.decode("", "")
                + this.editMode + EncodedStrings.decode("", ""));
        return null;
    }

    /**
     * Returns the editor to its initial state and recycles the image-sized layers. This differs
     * from the constructor defaults: the brush becomes RESTORE, bgMode becomes the pattern mode
     * -1, and shapeResId becomes -1.
     */
    public final void reset() {
        editMode = -1;
        brushType = CutoutBrushType.RESTORE;
        bgMode = -1;
        blurRadius = 10;
        imageScale = 1.0F;
        maxScaleFactor = 1.0F;
        fitScale = 1.0F;
        shapeResId = -1;
        shapeScale = 0.9F;
        shapeOverlay = null;
        previewMaskCanvas = null;
        touchForbidden = false;
        patternInverted = false;
        strokes.clear();
        redoStrokes.clear();
        saveEventSent = false;
        brushWidth = DisplayUtils.dpToPx(context, 45.0F);
        // The fields keep pointing at the recycled bitmaps, so the rest of the code checks them
        // with BitmapUtils.isValid before use.
        BitmapUtils.recycleAll(orgBitmap, blankBitmap, shapeMaskBitmap, restoreLayerBitmap, eraseLayerBitmap,
                eraseSnapshotBitmap, strokeHistoryBitmap, cutoutBitmap, aiMaskBitmap);
    }

    /**
     * Recreates cutoutBitmap at image size and replays every stored stroke in order. It starts
     * from strokeHistoryBitmap when strokes have been baked into it, otherwise from the photo. On
     * OutOfMemoryError it logs and returns without replaying. Nothing happens while the image size
     * is zero.
     */
    public final void rebuildCutoutLayer() {
        if (imageWidth > 0 && imageHeight > 0) {
            Bitmap oldBitmap = this.cutoutBitmap;
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            int index;
            try {
                this.cutoutBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                (cutoutCanvas = new Canvas(this.cutoutBitmap)).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                // The history bitmap already holds the photo plus every stroke dropped from the
                // list, so the original photo is not redrawn in that case.
                if (BitmapUtils.isValid(strokeHistoryBitmap)) {
                    cutoutCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    cutoutCanvas.drawBitmap(strokeHistoryBitmap, 0.0F, 0.0F, this.bitmapPaint);
                } else if (BitmapUtils.isValid(orgBitmap)) {
                    cutoutCanvas.drawBitmap(orgBitmap, 0.0F, 0.0F, this.bitmapPaint);
                }
                index = 0;
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = EncodedStrings.decode("", "");
                Logger.debug(LOG_TAG, message);
                return;
            }
            // Replay every remembered stroke onto the fresh cutout layer.
            while (true) {
                ArrayList list = strokes;
                if (index >= list.size()) {
                    return;
                }
                CutoutStroke stroke = (CutoutStroke) list.get(index);
                // AI-mask entries carry no path. They clip the layer to aiMaskBitmap as it is now.
                if (!stroke.isAiMask) {
                    strokePaint.setStrokeWidth(stroke.width);
                    strokePaint.setMaskFilter(new BlurMaskFilter(stroke.blur, BlurMaskFilter.Blur.NORMAL));
                    // CLEAR makes every pixel under the stroke fully transparent.
                    if (stroke.brushType == CutoutBrushType.ERASE) {
                        strokePaint.setColor(Color.TRANSPARENT);
                        strokePaint.setXfermode(clearXfermode);
                        cutoutCanvas.drawPath(stroke, strokePaint);
                    } else {
                        // The blue path serves only as opaque coverage. Drawing the photo with
                        // SRC_IN then replaces every opaque pixel of the layer with the photo, so
                        // pixels under the stroke come back, kept pixels stay the photo, and
                        // cleared pixels outside the stroke stay clear.
                        strokePaint.setXfermode(srcOverXfermode);
                        strokePaint.setColor(Color.BLUE);
                        cutoutCanvas.drawPath(stroke, strokePaint);
                        strokePaint.setXfermode(srcInXfermode);
                        cutoutCanvas.drawBitmap(orgBitmap, 0.0F, 0.0F, strokePaint);
                    }
                } else {
                    drawAiMask(cutoutCanvas, this.cutoutBitmap);
                }
                index++;
            }
        }
    }

    /**
     * Repeats onDraw's background and layer stack onto an external canvas, usually previewCanvas.
     * It clears the canvas first, then draws the background, the erase preview or cutout, and the
     * restore preview. Unlike onDraw, it does not draw the photo under the layers in silhouette
     * mode.
     */
    public final void drawCompositeLayers(Canvas canvas) {
        String message = EncodedStrings.decode("", "");
        Logger.debug(LOG_TAG, message);
        PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
        int masked = 0;
        canvas.drawColor(0, mode);
        int background = this.bgMode;
        if (background == -1) {
            this.bitmapPaint.setShader(patternShader);
            canvas.drawRect(imageBounds, this.bitmapPaint);
            this.bitmapPaint.setShader(null);
        } else if (background == 2) {
            canvas.drawColor(bgColor);
        }
        // Silhouette mode: each layer is drawn into its own save layer, and a maskPaint rectangle
        // with SRC_IN recolors only its opaque pixels.
        if (previewDisabled && aiMaskBitmap != null) {
            masked = 1;
        }
        boolean hasEraseLayer = BitmapUtils.isValid(eraseLayerBitmap);
        PorterDuffXfermode srcIn = this.srcInXfermode;
        // The erase preview already contains the snapshot with the live stroke applied, so it
        // replaces cutoutBitmap while it exists.
        if (hasEraseLayer) {
            if (masked != 0) {
                canvas.concat(imageMatrix);
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, eraseLayerBitmap.getWidth(), eraseLayerBitmap.getHeight(), null, 31);
                canvas.drawBitmap(eraseLayerBitmap, 0.0F, 0.0F, maskPaint);
                maskPaint.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, eraseLayerBitmap.getWidth(), eraseLayerBitmap.getHeight(), maskPaint);
                maskPaint.setXfermode(null);
                canvas.restoreToCount(saveLayer);
            } else {
                canvas.drawBitmap(eraseLayerBitmap, imageMatrix, this.bitmapPaint);
            }
        } else if (BitmapUtils.isValid(cutoutBitmap)) {
            if (masked != 0) {
                canvas.concat(imageMatrix);
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), null, 31);
                canvas.drawBitmap(cutoutBitmap, 0.0F, 0.0F, maskPaint);
                maskPaint.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), maskPaint);
                maskPaint.setXfermode(null);
                canvas.restoreToCount(saveLayer);
            } else {
                canvas.drawBitmap(cutoutBitmap, imageMatrix, this.bitmapPaint);
            }
        }
        // In silhouette mode the restore layer relies on the imageMatrix concatenated by the
        // branch above, since it is drawn at the origin without its own matrix.
        if (BitmapUtils.isValid(restoreLayerBitmap)) {
            if (masked != 0) {
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, restoreLayerBitmap.getWidth(), restoreLayerBitmap.getHeight(), null, 31);
                canvas.drawBitmap(restoreLayerBitmap, 0.0F, 0.0F, maskPaint);
                maskPaint.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, restoreLayerBitmap.getWidth(), restoreLayerBitmap.getHeight(), maskPaint);
                maskPaint.setXfermode(null);
                canvas.restoreToCount(saveLayer);
                return;
            }
            canvas.drawBitmap(restoreLayerBitmap, imageMatrix, this.bitmapPaint);
        }
    }

    /**
     * Leaves color-pick mode and redraws, but only if something was active.
     */
    public final void dismissColorPicker() {
        if (colorPickHandler == null && cursorPoint == null) {
            return;
        }
        colorPickHandler = null;
        cursorPoint = null;
        super.invalidate();
    }

    /**
     * Samples colorSampleBitmap at view coordinates, moves the cursor there, and applies the color
     * through the owning fragment. Coordinates outside the bitmap make getPixel throw; the
     * exception is caught and printed, and the cursor has already moved.
     */
    public final void sampleColorAt(int x, int y) {
        if (BitmapUtils.isValid(colorSampleBitmap)) {
            try {
                cursorPoint.set(x, y);
                // cursorPoint must be non-null here. onTouchEvent only calls this while it is set.
                this.sampledColor = colorSampleBitmap.getPixel(x, y);
                Logger.debug(LOG_TAG, EncodedStrings.decode("", "") + this.sampledColor);
                ColorPickHandler handler = this.colorPickHandler;
                if (handler != null) {
                    int color = this.sampledColor;
                    CutoutEditorFragment fragment = (CutoutEditorFragment) handler.owner;
                    CutoutEditorView editorView = fragment.editorView;
                    if (editorView != null) {
                        ViewUtils.setActive(fragment.transparentIndicator, color == 0);
                        // A fully transparent sample (0) switches back to the pattern background
                        // instead of setting a color, and the fragment's transparency indicator
                        // shows this.
                        if (color == 0) {
                            editorView.resetToBackground();
                            return;
                        }
                        editorView.setBgColor(color);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the masked result into a canvas framed by imageBounds. It returns 0 on success and 260
     * when there is no output bitmap or imageBounds has no height. The frame scale is the larger
     * of the two canvas-to-bounds ratios, so imageBounds covers the canvas.
     */
    public final int drawStickerOutput(Canvas canvas, Bitmap mask) {
        BitmapPostProcessor processor = bitmapPostProcessor;
        TraceLog.mark(EncodedStrings.decode("", ""));
        if (BitmapUtils.isValid(outputBitmap)) {
            RectF bounds = imageBounds;
            if (!(bounds.height() <= 0.0F)) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                float canvasWidth = width;
                float canvasHeight = height;
                float scale;
                if (canvasWidth / canvasHeight > bounds.width() / bounds.height()) {
                    scale = canvasWidth / bounds.width();
                } else {
                    scale = canvasHeight / bounds.height();
                }
                // Moves imageBounds' top-left corner to the canvas origin after scaling.
                float offsetX = -bounds.left * scale;
                float offsetY = -bounds.top * scale;
                Bitmap masked;
                try {
                    // The output is stretched to the mask's size, then the mask is drawn with
                    // SRC_IN, so output pixels survive only where the mask has alpha.
                    masked = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas maskedCanvas = new Canvas(masked);
                    Rect maskRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
                    Rect outputRect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    maskedCanvas.drawBitmap(outputBitmap, outputRect, maskRect, paint);
                    paint.setXfermode(srcInXfermode);
                    maskedCanvas.drawBitmap(mask, 0.0F, 0.0F, paint);
                    if (processor.isEnabled()) {
                        masked = processor.process(masked);
                    }
                } catch (OutOfMemoryError e) {
                    // If memory runs out, the unmasked output is drawn instead, and the same
                    // matrix below is still applied.
                    masked = outputBitmap;
                }
                // The pre-scale maps masked-bitmap pixels to image pixels, imageMatrix maps image
                // to view, and the post-steps map view to canvas. For example, a 4000-pixel-wide
                // image with ratio 0.5 has a 2000-pixel output. With a 1000-pixel mask the factor
                // is 2000/1000/0.5 = 4, so one mask pixel spans four image pixels.
                Matrix matrix = new Matrix(imageMatrix);
                float ratio = BitmapUtils.getDownscaleRatio(imageWidth, imageHeight, BitmapUtils.getMaxSize(viewWidth, viewHeight), false);
                matrix.preScale((float) outputBitmap.getWidth() / mask.getWidth() / ratio,
                        (float) outputBitmap.getHeight() / mask.getHeight() / ratio, 0.0F, 0.0F);
                matrix.postScale(scale, scale, 0.0F, 0.0F);
                matrix.postTranslate(offsetX, offsetY);
                canvas.drawBitmap(masked, matrix, bitmapPaint);
                // DST_OVER paints the color only behind the transparent parts of the cutout.
                if (this.bgMode == 2) {
                    canvas.drawColor(bgColor, PorterDuff.Mode.DST_OVER);
                }
                // Records which background was used each time an output is drawn.
                BackgroundStats.record(context, bgName);
                return 0;
            }
        }
        return 260;
    }

    /**
     * Bakes currentStroke into cutoutBitmap and appends it to the history. It requires a dirty
     * stroke and an existing cutoutCanvas. It returns true when committed and false when nothing
     * was done.
     */
    public final boolean commitStroke(boolean aiMask) {
        if (strokeDirty && currentStroke != null && cutoutCanvas != null) {
            redoStrokes.clear();
            ArrayList list = strokes;
            // At most 20 strokes are kept; the oldest one is baked into the history bitmap.
            if (list.size() > 19) {
                // When the list already holds 20 strokes, the oldest is drawn into
                // strokeHistoryBitmap before removal. The history bitmap is created lazily from
                // the photo, so rebuildCutoutLayer can still reproduce the result without that
                // stroke object.
                CutoutStroke oldest = (CutoutStroke) list.get(0);
                bake: {
                    if (!BitmapUtils.isValid(strokeHistoryBitmap)) {
                        if (!BitmapUtils.isValid(strokeHistoryBitmap = BitmapUtils.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888))) {
                            String message = EncodedStrings.decode("",
                                    "");
                            Logger.debug(LOG_TAG, message);
                            // If the history bitmap cannot be allocated, baking is skipped but the
                            // oldest stroke is still removed below.
                            break bake;
                        }
                        (strokeHistoryCanvas = new Canvas(strokeHistoryBitmap)).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                        strokeHistoryCanvas.drawBitmap(orgBitmap, 0.0F, 0.0F, bitmapPaint);
                    }
                    // Replays the oldest stroke exactly as rebuildCutoutLayer does, so the baked
                    // result matches a replay.
                    if (oldest.isAiMask) {
                        drawAiMask(strokeHistoryCanvas, strokeHistoryBitmap);
                    } else {
                        strokePaint.setStrokeWidth(oldest.width);
                        strokePaint.setMaskFilter(new BlurMaskFilter(oldest.blur, BlurMaskFilter.Blur.NORMAL));
                        if (oldest.brushType == CutoutBrushType.ERASE) {
                            strokePaint.setColor(Color.TRANSPARENT);
                            strokePaint.setXfermode(clearXfermode);
                            strokeHistoryCanvas.drawPath(oldest, strokePaint);
                        } else {
                            strokePaint.setXfermode(srcOverXfermode);
                            strokePaint.setColor(Color.BLUE);
                            strokeHistoryCanvas.drawPath(oldest, strokePaint);
                            strokePaint.setXfermode(srcInXfermode);
                            strokeHistoryCanvas.drawBitmap(orgBitmap, 0.0F, 0.0F, strokePaint);
                        }
                    }
                }
                list.remove(0);
            }
            strokeDirty = false;
            // An AI stroke clips the whole layer to aiMaskBitmap instead of drawing a path.
            if (aiMask) {
                drawAiMask(cutoutCanvas, cutoutBitmap);
            } else {
                CutoutBrushType type = this.brushType;
                // The erase layer is rebuilt from the snapshot taken on touch-down plus the full
                // stroke. It then replaces the cutout contents entirely, so clearing first stops
                // old pixels from showing through the erased area.
                if (type == CutoutBrushType.ERASE) {
                    updateEraseLayer();
                    if (BitmapUtils.isValid(eraseLayerBitmap)) {
                        cutoutCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        cutoutCanvas.drawBitmap(eraseLayerBitmap, 0.0F, 0.0F, null);
                        // Recycling the preview lets onDraw fall back to cutoutBitmap, which now
                        // includes the erase.
                        eraseLayerBitmap.recycle();
                    }
                } else if (type == CutoutBrushType.RESTORE) {
                    // The restore layer holds only the photo pixels under the stroke, so drawing
                    // it over the cutout adds them back without clearing.
                    updateRestoreLayer();
                    if (BitmapUtils.isValid(restoreLayerBitmap)) {
                        cutoutCanvas.drawBitmap(restoreLayerBitmap, 0.0F, 0.0F, null);
                        restoreLayerBitmap.recycle();
                    }
                }
            }
            list.add(currentStroke);
            // A border preview rendered before this stroke is now stale, so a false preview event
            // is posted once.
            if (borderCallbackSent) {
                borderCallbackSent = false;
                EventPosts.postState(false, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
            }
            if (!saveEventSent) {
                saveEventSent = true;
                EventBus.INSTANCE.channel(EditStateEvent.class).post(new EditStateEvent(5, true));
            }
            // Posted on every commit so history listeners can refresh.
            EventBus.INSTANCE.channel(HistoryChangedEvent.class).post(new HistoryChangedEvent(1));
            return true;
        }
        return false;
    }

    /**
     * Renders the current result into a new outputBitmap sized to the image times BitmapUtils'
     * downscale ratio, and copies it into the optional canvas. It returns 0 when the bitmap was
     * created and a photo exists, otherwise 260. In modes other than 0 and 1 the output stays
     * blank but 0 is still returned.
     */
    public final int renderOutput(Canvas canvas) {
        TraceLog.mark(EncodedStrings.decode("", ""));
        int width = imageWidth;
        if (width > 0) {
            int height = imageHeight;
            if (height > 0) {
                float ratio = BitmapUtils.getDownscaleRatio(width, height, BitmapUtils.getMaxSize(viewWidth, viewHeight), false);
                if (BitmapUtils.isValid(outputBitmap = BitmapUtils.createBitmap(Math.round(imageWidth * ratio), Math.round(imageHeight * ratio), Bitmap.Config.ARGB_8888)) && BitmapUtils.isValid(orgBitmap)) {
                    Canvas outputCanvas = new Canvas(outputBitmap);
                    int outputWidth = outputCanvas.getWidth();
                    int outputHeight = outputCanvas.getHeight();
                    int mode = this.editMode;
                    // Brush mode: the output is the cutout layer resampled to the output size.
                    if (mode == 0) {
                        Rect outputRect = new Rect(0, 0, outputWidth, outputHeight);
                        Rect cutoutRect = new Rect(0, 0, cutoutBitmap.getWidth(), cutoutBitmap.getHeight());
                        outputCanvas.drawBitmap(cutoutBitmap, cutoutRect, outputRect, this.bitmapPaint);
                        if (canvas != null) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            canvas.drawBitmap(outputBitmap, outputRect, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), this.bitmapPaint);
                            // Only the first render after a change posts "preview shown". Later
                            // renders leave the event state as it is.
                            if (!borderCallbackSent) {
                                borderCallbackSent = true;
                                EventPosts.postState(true, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                                return 0;
                            }
                        }
                    } else if (mode == 1) {
                        // The shape mask and photo matrices are both view-space, so mapToCanvas
                        // rescales them to the output canvas. The shape mask is then drawn first
                        // and the photo with SRC_IN, keeping the photo only inside the shape.
                        Matrix shapeMatrix = mapToCanvas(outputCanvas, baseMatrix);
                        Matrix orgMatrix = mapToCanvas(outputCanvas, imageOrgMatrix);
                        // The save layer keeps SRC_IN compositing limited to the mask and photo,
                        // isolated from whatever the canvas held.
                        int saveLayer = outputCanvas.saveLayer(null, null, 31);
                        if (BitmapUtils.isValid(orgBitmap) && BitmapUtils.isValid(shapeMaskBitmap)) {
                            outputCanvas.drawBitmap(shapeMaskBitmap, shapeMatrix, this.bitmapPaint);
                            this.bitmapPaint.setXfermode(srcInXfermode);
                            outputCanvas.drawBitmap(orgBitmap, orgMatrix, this.bitmapPaint);
                            this.bitmapPaint.setXfermode(null);
                        }
                        outputCanvas.restoreToCount(saveLayer);
                        Rect outputRect = new Rect(0, 0, outputWidth, outputHeight);
                        if (canvas != null) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            canvas.drawBitmap(outputBitmap, outputRect, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), this.bitmapPaint);
                            if (!shapeCallbackSent) {
                                shapeCallbackSent = true;
                                EventPosts.postState(true, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                            }
                        }
                    }
                    return 0;
                }
            }
        }
        return 260;
    }

    /**
     * Clips to imageBounds, draws the background unless previewDisabled is set, then draws by
     * mode. Mode 1 shows the shape over a dimmed photo. Modes 0 and 2 show the cutout layers, and
     * mode 2 adds the color-pick cursor. Mode -1 draws only the background.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        this.bitmapPaint.setAlpha(255);
        blankBounds.isEmpty();
        RectF bounds = imageBounds;
        // An empty imageBounds, before any fitting, leaves the canvas unclipped.
        if (!bounds.isEmpty()) {
            canvas.clipRect(bounds);
        }
        if (!previewDisabled) {
            int background = this.bgMode;
            if (background == -1) {
                this.bitmapPaint.setShader(patternShader);
                canvas.drawRect(bounds, this.bitmapPaint);
                this.bitmapPaint.setShader(null);
            } else if (background == 2) {
                canvas.drawColor(bgColor);
            }
        }
        int mode = this.editMode;
        PorterDuffXfermode srcIn = this.srcInXfermode;
        if (mode != 0 && mode != 2) {
            if (mode == 1) {
                if (BitmapUtils.isValid(orgBitmap)) {
                    // Draws the full photo, then a dimming wash over it, then the photo again
                    // through the shape mask. The result is a shape window that shows the original
                    // and a darkened area outside it.
                    canvas.drawBitmap(orgBitmap, imageOrgMatrix, this.bitmapPaint);
                }
                this.bitmapPaint.setColor(Color.parseColor(EncodedStrings.decode("", "")));
                // 216.75 rounds to alpha 217, about 85% opacity for the wash.
                this.bitmapPaint.setAlpha(Math.round(216.75F));
                canvas.drawPaint(this.bitmapPaint);
                this.bitmapPaint.setAlpha(255);
                // The mask is drawn at the origin because it is view-sized, while the photo uses
                // imageOrgMatrix. SRC_IN inside the layer keeps the photo only where the mask is
                // opaque.
                int saveLayer = canvas.saveLayer(null, null, 31);
                if (BitmapUtils.isValid(orgBitmap) && BitmapUtils.isValid(shapeMaskBitmap)) {
                    canvas.drawBitmap(shapeMaskBitmap, 0.0F, 0.0F, this.bitmapPaint);
                    this.bitmapPaint.setXfermode(srcIn);
                    canvas.drawBitmap(orgBitmap, imageOrgMatrix, this.bitmapPaint);
                    this.bitmapPaint.setXfermode(null);
                }
                canvas.restoreToCount(saveLayer);
            }
        } else {
            // Silhouette mode draws the original photo first, so tinted layers appear over it
            // instead of over a background.
            int masked = !previewDisabled || aiMaskBitmap == null ? 0 : 1;
            if (masked != 0) {
                canvas.drawBitmap(orgBitmap, imageMatrix, this.bitmapPaint);
            }
            if (BitmapUtils.isValid(eraseLayerBitmap)) {
                if (masked != 0) {
                    canvas.concat(imageMatrix);
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, eraseLayerBitmap.getWidth(), eraseLayerBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(eraseLayerBitmap, 0.0F, 0.0F, maskPaint);
                    maskPaint.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, eraseLayerBitmap.getWidth(), eraseLayerBitmap.getHeight(), maskPaint);
                    maskPaint.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(eraseLayerBitmap, imageMatrix, this.bitmapPaint);
                }
            } else if (BitmapUtils.isValid(cutoutBitmap)) {
                if (masked != 0) {
                    canvas.concat(imageMatrix);
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(cutoutBitmap, 0.0F, 0.0F, maskPaint);
                    maskPaint.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), maskPaint);
                    maskPaint.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(cutoutBitmap, imageMatrix, this.bitmapPaint);
                }
            }
            // Drawn last, so the photo pixels a restore stroke brings back appear above the cutout
            // or erase layer.
            if (BitmapUtils.isValid(restoreLayerBitmap)) {
                if (masked != 0) {
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, restoreLayerBitmap.getWidth(), restoreLayerBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(restoreLayerBitmap, 0.0F, 0.0F, maskPaint);
                    maskPaint.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, restoreLayerBitmap.getWidth(), restoreLayerBitmap.getHeight(), maskPaint);
                    maskPaint.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(restoreLayerBitmap, imageMatrix, this.bitmapPaint);
                }
            }
        }
        if (this.editMode == 2) {
            Point point = this.cursorPoint;
            if (point != null) {
                int pointX = point.x;
                int pointY = point.y;
                int size = this.cursorSize;
                int thickness = this.cursorThickness;
                int radius = this.cursorRadius;
                canvas.save();
                Paint paint = this.cursorPaint;
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0.0F);
                // Crosshair arms around the sampled point.
                float x = pointX;
                // The four arms run from half to one and a half times cursorSize away from the
                // point, leaving a gap in the middle. For example, size 20 and thickness 2 give a
                // left arm from x−30 to x−10, 2 pixels tall.
                float sizeF = size;
                float outer = sizeF * 1.5F;
                float y = pointY;
                float halfThickness = thickness * 0.5F;
                float armTop = y - halfThickness;
                float inner = sizeF * 0.5F;
                float armBottom = y + halfThickness;
                canvas.drawRect(x - outer, armTop, x - inner, armBottom, paint);
                float armLeft = x - halfThickness;
                float armRight = x + halfThickness;
                canvas.drawRect(armLeft, y - outer, armRight, y - inner, paint);
                canvas.drawRect(x + inner, armTop, x + outer, armBottom, paint);
                canvas.drawRect(armLeft, y + inner, armRight, y + outer, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The contrast ring is white on dark samples (luminance below 0.5) and black on
                // light ones, so the cursor stays visible.
                if (ColorHelper.luminance(sampledColor) < 0.5) {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(Color.BLACK);
                }
                paint.setStrokeWidth(this.cursorThickness * 6);
                float left;
                float top;
                float right;
                float bottom;
                canvas.drawArc(new RectF(left = pointX - radius, top = pointY - radius, right = pointX + radius, bottom = pointY + radius), 0.0F, 360.0F, false, paint);
                paint.setColor(sampledColor);
                // The colored ring is one thickness narrower than the contrast ring beneath it, so
                // a rim of half a thickness shows on each side.
                paint.setStrokeWidth(this.cursorThickness * 5);
                canvas.drawArc(new RectF(left, top, right, bottom), 0.0F, 360.0F, false, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Records the full spec sizes as the view size and measures to them exactly, whatever the spec
     * mode.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, height);
    }

    /**
     * Handles touches only when the image has a size, touch is not forbidden, and the fragment has
     * not locked it. Color picking takes priority. Otherwise every event goes first to the
     * pan/zoom detector. Mode 0 then builds strokes from single-finger motion and updates the live
     * preview, and the rotation tracker also receives the event. Returns true whenever the event
     * is handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (imageWidth > 0 && imageHeight > 0 && !touchForbidden) {
            CutoutViewActionListener listener = actionListener;
            if (listener == null || !((CutoutEditorFragment) listener).isTouchLocked()) {
                // While the color-pick cursor is active, each event only samples. Lift (1) or
                // cancel (3) ends picking and detaches previewCanvas.
                if (cursorPoint != null) {
                    sampleColorAt((int) event.getX(), (int) event.getY());
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        colorPickHandler = null;
                        cursorPoint = null;
                        this.previewCanvas = null;
                    }
                    super.invalidate();
                    return true;
                }
                gestureDetector.onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                Matrix inverse = inverseImageMatrix;
                Matrix copy = imageMatrixCopy;
                handleAction: {
                    // Masked actions: 0 is down, 1 is up, 2 is move, 3 is cancel, 5 is an extra
                    // finger down. Up and cancel fall through to the shared release handling
                    // below. Any other action only gets the common tail.
                    if (actionMasked != 0) {
                        if (actionMasked != 1) {
                            if (actionMasked == 2) {
                                // Moves are mapped through the inverted imageMatrix, so stroke
                                // points are stored in image pixels and stay valid after later
                                // pans and zooms.
                                if (pointerCount < 2) {
                                    float x = event.getX();
                                    float y = event.getY();
                                    if (this.editMode == 0) {
                                        float deltaX = x - lastTouchX;
                                        float deltaY = y - lastTouchY;
                                        copy.set(imageMatrix);
                                        copy.invert(inverse);
                                        float[] points = {x, y};
                                        inverse.mapPoints(points);
                                        float imageX = points[0];
                                        float imageY = points[1];
                                        if (currentStroke != null) {
                                            float absDeltaX = Math.abs(deltaX);
                                            // The 4-pixel slop is measured in view pixels against
                                            // the last accepted point, which filters jitter
                                            // without depending on zoom.
                                            float touchSlop = 4;
                                            if (absDeltaX >= touchSlop || Math.abs(deltaY) >= touchSlop) {
                                                currentStroke.addPoint(new PointF(imageX, imageY));
                                                lastTouchX = x;
                                                lastTouchY = y;
                                                strokeDirty = true;
                                            }
                                        }
                                    }
                                }
                                break handleAction;
                            }
                            if (actionMasked != 3) {
                                if (actionMasked != 5) {
                                    break handleAction;
                                }
                                // A second finger turns the gesture into pan or zoom. The stroke
                                // drawn so far is committed now (if it moved), and further moves
                                // are ignored until the next down event.
                                pointerCount++;
                                commitStroke(false);
                                break handleAction;
                            }
                        }
                        if (this.editMode == 0) {
                            float x = event.getX();
                            float y = event.getY();
                            // A tap or tiny wiggle (at most 4 pixels from the down point on both
                            // axes) is not committed.
                            if (pointerCount < 2 && currentStroke != null && (Math.abs(x - downX) > 4.0F || Math.abs(y - downY) > 4.0F)) {
                                commitStroke(false);
                            }
                        }
                        flingHelper.reset();
                        AttachStatusChangedListener statusListener = attachStatusChangedListener;
                        if (statusListener != null) {
                            statusListener.onAttachStatusChanged(true, true);
                        }
                        // Zeroed so the next gesture starts fresh.
                        lastTouchX = 0.0F;
                        downX = 0.0F;
                        lastTouchY = 0.0F;
                        downY = 0.0F;
                    } else {
                        // A new gesture resets the finger count and dirty flag before any stroke
                        // is started.
                        pointerCount = 1;
                        strokeDirty = false;
                        downX = lastTouchX = event.getX();
                        downY = lastTouchY = event.getY();
                        int mode = this.editMode;
                        if (mode == 0) {
                            copy.set(imageMatrix);
                            copy.invert(inverse);
                            float[] points = {event.getX(), event.getY()};
                            inverse.mapPoints(points);
                            float imageX = points[0];
                            float imageY = points[1];
                            (currentStroke = new CutoutStroke()).addPoint(new PointF(imageX, imageY));
                            // Converts the on-screen width to image pixels. For example, 45dp at
                            // density 3 is 135 pixels, which becomes 270 image pixels at
                            // imageScale 0.5.
                            currentStroke.setWidth(brushWidth / imageScale);
                            currentStroke.setBlur(blurRadius);
                            // Erase strokes need a snapshot of the cutout as it was before the
                            // stroke, because the erase preview is rebuilt from it on every event.
                            if ((currentStroke.brushType = brushType) == CutoutBrushType.ERASE) {
                                Bitmap snapshot = eraseSnapshotBitmap;
                                if (snapshot != null) {
                                    snapshot.recycle();
                                }
                                try {
                                    if (BitmapUtils.isValid(cutoutBitmap)) {
                                        eraseSnapshotBitmap = cutoutBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                    }
                                } catch (OutOfMemoryError error) {
                                    System.gc();
                                    String message = EncodedStrings.decode("",
                                            "");
                                    Logger.debug(LOG_TAG, message);
                                    // If the snapshot cannot be allocated, the event is not
                                    // consumed and the stroke keeps no snapshot.
                                    return false;
                                }
                            }
                        } else if (mode == 2) {
                            System.currentTimeMillis();
                            // Remembers where the finger went down while in mode 2.
                            lastPointerPoint.set(event.getX(), event.getY());
                        }
                    }
                }
                // Refreshes the live preview after every dirty event. The erase layer is
                // regenerated from the snapshot, and the restore layer from the whole stroke.
                if (strokeDirty && this.editMode == 0 && currentStroke != null) {
                    if (brushType == CutoutBrushType.ERASE) {
                        updateEraseLayer();
                    } else {
                        updateRestoreLayer();
                        // With previewDisabled, each restore update is merged straight into the
                        // cutout so the silhouette view shows it.
                        if (previewDisabled && BitmapUtils.isValid(restoreLayerBitmap)) {
                            cutoutCanvas.drawBitmap(restoreLayerBitmap, 0.0F, 0.0F, null);
                            restoreLayerBitmap.recycle();
                        }
                    }
                }
                rotateTracker.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a repeating shader from the tile selected by patternInverted. Returns false and keeps
     * the previous shader when that tile has not been loaded.
     */
    public final boolean updatePatternShader() {
        if (patternInverted) {
            if (invertedPatternTile != null) {
                Shader.TileMode mode;
                patternShader = new BitmapShader(invertedPatternTile, mode = Shader.TileMode.REPEAT, mode);
                return true;
            }
        } else if (patternTile != null) {
            Shader.TileMode mode;
            patternShader = new BitmapShader(patternTile, mode = Shader.TileMode.REPEAT, mode);
            return true;
        }
        return false;
    }

    /**
     * Scales both tiles by one factor so a tile is a twentieth of whichever view dimension needs
     * the larger scale. For example, a 1080×1920 view and a 40×40 tile give max(1.35, 2.4) = 2.4,
     * so tiles become 96 pixels and 20 fit vertically. It needs measured view sizes, because zero
     * sizes give a factor of 0.
     */
    public final void loadPatternTiles() {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                photoeditor.ai.photo.editor.photoeditorpro.R.drawable.e5);
        float max = Math.max(viewWidth / (bitmap.getWidth() * 20.0F), viewHeight / (bitmap.getHeight() * 20.0F));
        patternTile = BitmapUtils.scale(bitmap, max, max, true);
        invertedPatternTile = BitmapUtils.scale(BitmapFactory.decodeResource(context.getResources(),
                photoeditor.ai.photo.editor.photoeditorpro.R.drawable.e6), max, max, true);
    }

    /**
     * Computes imageBounds for the photo and records fitScale and the fitted size. Without a photo
     * it creates a view-sized blank bitmap and centers it with blankMatrix and blankBounds.
     * Returns true only when that blank bitmap was set up.
     */
    public final boolean fitImageToView(Uri uri, boolean reset) {
        if (BitmapUtils.isValid(orgBitmap)) {
            float ratio = bgRatio;
            RectF bounds = imageBounds;
            // With a background ratio, imageBounds becomes the largest box of that ratio centered
            // in the view, and the photo's own fit is not recomputed.
            if (ratio > 0.0F) {
                int width = viewWidth;
                int height = viewHeight;
                float viewWidthF = width;
                int fittedHeight = (int) (viewWidthF / ratio);
                if (fittedHeight > height) {
                    width = (int) (height * ratio);
                    fittedHeight = height;
                }
                float centerX = viewWidthF / 2.0F;
                float halfWidth = width / 2.0F;
                float centerY = height / 2.0F;
                float halfHeight = fittedHeight / 2.0F;
                bounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
                return false;
            }
            int width = viewWidth;
            // Without a ratio, the photo is letterboxed. For example, a 1080×1920 view and a
            // 2000×1500 photo give fitScale min(1.28, 0.54) = 0.54. The bounds span the full width
            // and 810 pixels of height, from 555 to 1365.
            float heightScale = (float) viewHeight / orgBitmap.getHeight();
            float widthScale = (float) width / orgBitmap.getWidth();
            this.fitScale = Math.min(heightScale, widthScale);
            this.originalWidth = orgBitmap.getWidth();
            float height = originalHeight = orgBitmap.getHeight();
            // A larger height scale means width is the limiting side, so the bounds take the full
            // view width and are centered vertically.
            if (heightScale > widthScale) {
                float centerY = viewHeight / 2.0F;
                float halfHeight = height * this.fitScale / 2.0F;
                bounds.set(0.0F, centerY - halfHeight, viewWidth, halfHeight + centerY);
                return false;
            }
            float centerX = viewWidth / 2.0F;
            float halfWidth = this.originalWidth * this.fitScale / 2.0F;
            bounds.set(centerX - halfWidth, 0.0F, halfWidth + centerX, viewHeight);
            return false;
        }
        // With no photo, a view-sized blank bitmap stands in, and its fit uses the same letterbox
        // rule.
        if (BitmapUtils.isValid(blankBitmap = BitmapUtils.createBlankBitmap(context, viewWidth, viewHeight, null, Bitmap.Config.ARGB_8888))) {
            int width = viewWidth;
            if (width > 0) {
                int height = viewHeight;
                if (height > 0) {
                    float heightScale = (float) height / blankBitmap.getHeight();
                    float widthScale = (float) width / blankBitmap.getWidth();
                    this.fitScale = Math.min(heightScale, widthScale);
                    this.originalWidth = blankBitmap.getWidth();
                    originalHeight = blankBitmap.getHeight();
                    Matrix matrix = this.blankMatrix;
                    matrix.reset();
                    RectF bounds = blankBounds;
                    if (heightScale > widthScale) {
                        int currentHeight = viewHeight;
                        float centerY = currentHeight / 2;
                        float halfHeight = originalHeight * this.fitScale / 2.0F;
                        bounds.set(0.0F, centerY - halfHeight, viewWidth, currentHeight / 2.0F + halfHeight);
                    } else {
                        int currentWidth = viewWidth;
                        float centerX = currentWidth / 2;
                        float halfWidth = this.originalWidth * this.fitScale / 2.0F;
                        bounds.set(centerX - halfWidth, 0.0F, currentWidth / 2.0F + halfWidth, viewHeight);
                    }
                    float scale = this.fitScale;
                    matrix.postScale(scale, scale);
                    float centerX = viewWidth / 2.0F;
                    float blankWidth = this.originalWidth;
                    float currentScale = this.fitScale;
                    // Scales the blank bitmap by fitScale, then translates it so its center lands
                    // on the view center.
                    matrix.postTranslate(centerX - blankWidth * currentScale / 2.0F, viewHeight / 2.0F - originalHeight * currentScale / 2.0F);
                    return true;
                }
            }
        }
        String message = EncodedStrings.decode("", "");
        Logger.debug(LOG_TAG, message);
        return false;
    }

    /**
     * Switches edit mode and keeps posted preview state and matrices consistent. Returns false
     * when the mode is unchanged.
     */
    public final boolean setEditMode(int mode) {
        int currentMode = this.editMode;
        if (mode != currentMode) {
            if (mode == 1) {
                // Going from brush to shape, the posted preview flag is switched to match the
                // shape preview. False is posted if only the border preview was shown, true if
                // only the shape preview was.
                if (currentMode == 0) {
                    boolean borderSent = this.borderCallbackSent;
                    if (borderSent && !shapeCallbackSent) {
                        EventPosts.postState(false, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                    } else if (!borderSent && shapeCallbackSent) {
                        EventPosts.postState(true, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                    }
                }
            } else if (mode != 0 && mode != -1) {
                // Entering color-pick mode renders the output without a target canvas and refits
                // the photo's bounds.
                if (mode == 2) {
                    renderOutput(null);
                    fitImageToView(null, false);
                }
            } else if (currentMode == 1) {
                // Leaving shape mode for brush or none rebuilds the overlay from shapeResId, which
                // also resets shapeScale. The preview flag is reconciled in the opposite
                // direction.
                initShapeLayer(shapeResId);
                boolean borderSent = this.borderCallbackSent;
                if (borderSent && !shapeCallbackSent) {
                    EventPosts.postState(true, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                } else if (!borderSent && shapeCallbackSent) {
                    EventPosts.postState(false, EventBus.INSTANCE.channel(CutoutPreviewEvent.class));
                }
                // Undoes shape-mode framing by restoring the original matrix, and recomputes the
                // fit scale. For example, a 1080×1920 view and a 2000×1500 image give min(0.54,
                // 1.28) = 0.54.
                imageMatrix.set(imageOrgMatrix);
                imageScale = Math.min(viewWidth * 1.0F / imageWidth, viewHeight * 1.0F / imageHeight);
            }
            this.editMode = mode;
            postInvalidateOnAnimation();
            return true;
        }
        return false;
    }

    public void setAttachStatusChangedListener(AttachStatusChangedListener listener) {
        attachStatusChangedListener = listener;
    }

    /**
     * Applies an AI mask as a synthetic stroke with no path, so it enters the history and can be
     * replayed by rebuildCutoutLayer. If cutoutCanvas does not exist yet, the commit does nothing,
     * but the mask is still stored.
     */
    public void setAutoAiCutout(Bitmap bitmap) {
        aiMaskBitmap = bitmap;
        strokeDirty = true;
        (currentStroke = new CutoutStroke()).isAiMask = true;
        commitStroke(true);
    }

    /**
     * Switches to a solid background color, or just redraws when the same color is already active.
     * The preview canvas, if any, is recomposed with the new color.
     */
    public void setBgColor(int color) {
        if (this.bgColor == color && bgMode == 2) {
            super.invalidate();
            return;
        }
        this.bgColor = color;
        bgMode = 2;
        // Removes any background drawable so only the color drawn in onDraw shows.
        setBackground(null);
        Canvas canvas = this.previewCanvas;
        if (canvas != null) {
            drawCompositeLayers(canvas);
        }
        super.invalidate();
    }

    public void setBgName(String bgName) {
        this.bgName = bgName;
    }

    /**
     * A positive ratio is applied directly. Zero or negative falls back to the image's own aspect
     * while storing the given value. Repeating the current value does nothing.
     */
    public void setBgRatio(float ratio) {
        if (bgRatio != ratio) {
            bgRatio = ratio;
            if (ratio > 0.0F) {
                applyBgRatio(ratio);
                return;
            }
            int width = imageWidth;
            if (width > 0) {
                int height = imageHeight;
                if (height > 0) {
                    applyBgRatio((float) width / height);
                }
            }
        }
    }

    public void setBrushType(CutoutBrushType brushType) {
        this.brushType = brushType;
    }

    public void setBrushWidth(float width) {
        brushWidth = width;
    }

    public void setCutoutViewActionListener(CutoutViewActionListener listener) {
        actionListener = listener;
    }

    /**
     * postInvalidate schedules the redraw, so this may be called off the UI thread.
     */
    public void setDisableCutoutPreview(boolean disabled) {
        previewDisabled = disabled;
        postInvalidate();
    }

    public void setEraserMode(boolean eraser) {
        brushType = eraser ? CutoutBrushType.ERASE : CutoutBrushType.RESTORE;
    }

    public void setForbidTouch(boolean forbidden) {
        touchForbidden = forbidden;
    }

    /**
     * Both fields get their own copies, so gestures on imageMatrix never alter the original or the
     * caller's matrix.
     */
    public void setImageOrgMatrix(Matrix matrix) {
        imageMatrix = new Matrix(matrix);
        imageOrgMatrix = new Matrix(matrix);
    }

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    public void setShapeScale(float shapeScale) {
        this.shapeScale = shapeScale;
    }

    public void setStickerAlpha(int alpha) {}

    public void setViewHeight(int height) {
        viewHeight = height;
    }

    public void setViewWidth(int width) {
        viewWidth = width;
    }

    /**
     * Builds a shape overlay for the current view and image sizes at scale 0.9 and draws it into
     * the shape mask. A zero resource id or a zero image dimension only logs and keeps the
     * previous overlay.
     */
    public final void initShapeLayer(int shapeResId) {
        shapeScale = 0.9F;
        this.shapeResId = shapeResId;
        int width = imageWidth;
        String tag = LOG_TAG;
        if (width != 0 && imageHeight != 0) {
            if (shapeResId != 0) {
                (shapeOverlay = new CutoutShapeOverlay(getContext(), this.shapeResId, viewWidth, viewHeight, imageWidth, imageHeight, shapeScale)).init();
                // The ALPHA_8 mask is allocated once at the view size of that moment and reused.
                // reset nulls the canvas so the next call allocates again.
                if (previewMaskCanvas == null) {
                    shapeMaskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ALPHA_8);
                    previewMaskCanvas = new Canvas(shapeMaskBitmap);
                }
                previewMaskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                shapeOverlay.draw(previewMaskCanvas);
                postInvalidateOnAnimation();
                return;
            }
            Logger.debug(tag, EncodedStrings.decode("", ""));
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(EncodedStrings.decode("", ""));
        LogAppender.append(imageWidth, "", "", builder);
        Logger.debug(tag, builder.append(imageHeight).toString());
    }

    /**
     * Flips the pattern choice. If the new tile is missing, the flip is reverted and no redraw
     * happens. Returns the resulting state.
     */
    public final boolean togglePatternInverted() {
        patternInverted ^= true;
        if (updatePatternShader()) {
            super.invalidate();
        } else {
            patternInverted ^= true;
        }
        return patternInverted;
    }

    /**
     * Replaces the contents of canvas with bitmap clipped to aiMaskBitmap. The canvas must draw
     * into bitmap itself, as with the cutout and history pairs. bitmap is read into a temporary
     * image-sized bitmap before the canvas is cleared, so the order matters. If allocation fails,
     * the canvas is left untouched.
     */
    public final void drawAiMask(Canvas canvas, Bitmap bitmap) {
        if (BitmapUtils.isValid(aiMaskBitmap) && BitmapUtils.isValid(bitmap)) {
            Bitmap masked;
            try {
                masked = BitmapUtils.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = EncodedStrings.decode("", "");
                Logger.debug(LOG_TAG, message);
                masked = null;
            }
            if (BitmapUtils.isValid(masked)) {
                Canvas maskedCanvas = new Canvas(masked);
                if (BitmapUtils.isValid(aiMaskBitmap) && BitmapUtils.isValid(bitmap)) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    maskedCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                    // The mask goes down first, then SRC_IN keeps bitmap's pixels only where the
                    // mask has alpha.
                    maskedCanvas.drawBitmap(aiMaskBitmap, 0.0F, 0.0F, bitmapPaint);
                    bitmapPaint.setXfermode(srcInXfermode);
                    maskedCanvas.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
                    bitmapPaint.setXfermode(null);
                }
                if (BitmapUtils.isValid(masked)) {
                    // Clearing first makes the masked result replace the old layer, not blend over
                    // it.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    canvas.drawBitmap(masked, 0.0F, 0.0F, bitmapPaint);
                }
            }
        }
    }

    /**
     * Switches to the pattern background and recomposes the preview canvas. In shape mode it only
     * removes the background drawable and returns false. Otherwise it refreshes the pattern shader
     * and returns true.
     */
    public final boolean resetToBackground() {
        bgMode = -1;
        int mode = this.editMode;
        boolean applied = true;
        if (mode == 1) {
            setBackground(null);
            applied = false;
        } else {
            updatePatternShader();
        }
        Canvas canvas = this.previewCanvas;
        if (canvas != null) {
            drawCompositeLayers(canvas);
        }
        return applied;
    }

    /**
     * Rebuilds the erase preview from scratch on every call: a fresh image-sized bitmap gets the
     * pre-stroke snapshot and then the whole current stroke. Repeated calls therefore do not
     * darken or erase twice. It does nothing unless an erase stroke captured a snapshot.
     */
    public final void updateEraseLayer() {
        if (BitmapUtils.isValid(eraseSnapshotBitmap)) {
            Bitmap bitmap = eraseLayerBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            try {
                eraseLayerBitmap = BitmapUtils.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = EncodedStrings.decode("", "");
                Logger.debug(LOG_TAG, message);
            }
            if (BitmapUtils.isValid(eraseLayerBitmap)) {
                Canvas canvas = new Canvas(eraseLayerBitmap);
                canvas.drawBitmap(eraseSnapshotBitmap, 0.0F, 0.0F, bitmapPaint);
                drawStrokePath(canvas);
            }
        }
    }

    /**
     * Draws currentStroke with its own width and blur. Erase strokes draw a transparent color with
     * MULTIPLY, whose result alpha is source alpha times destination alpha, so pixels under the
     * stroke become transparent. Restore strokes use the blue-coverage plus SRC_IN photo
     * technique.
     */
    public final void drawStrokePath(Canvas canvas) {
        if (currentStroke != null) {
            strokePaint.setAntiAlias(true);
            strokePaint.setFilterBitmap(true);
            strokePaint.setDither(true);
            strokePaint.setStrokeWidth(currentStroke.width);
            strokePaint.setMaskFilter(new BlurMaskFilter(currentStroke.blur, BlurMaskFilter.Blur.NORMAL));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            if (currentStroke.brushType == CutoutBrushType.ERASE) {
                strokePaint.setColor(Color.TRANSPARENT);
                strokePaint.setXfermode(multiplyXfermode);
                canvas.drawPath(currentStroke, strokePaint);
                return;
            }
            strokePaint.setXfermode(srcOverXfermode);
            strokePaint.setColor(Color.BLUE);
            canvas.drawPath(currentStroke, strokePaint);
            strokePaint.setXfermode(srcInXfermode);
            // The blur is removed before the photo is drawn, so photo pixels are copied sharp. The
            // soft edge comes only from the blurred path's alpha.
            strokePaint.setMaskFilter(null);
            canvas.drawBitmap(orgBitmap, 0.0F, 0.0F, strokePaint);
        }
    }

    /**
     * Rebuilds the restore preview from the whole current stroke. The stroke is drawn on an empty
     * temporary bitmap, leaving only photo pixels under it, and then copied into a fresh
     * restoreLayerBitmap. If either allocation fails, it only logs.
     */
    public final void updateRestoreLayer() {
        int width = imageWidth;
        String tag = LOG_TAG;
        if (width > 0 && imageHeight > 0) {
            Bitmap bitmap = restoreLayerBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            Bitmap strokeBitmap = null;
            try {
                int layerWidth = imageWidth;
                int layerHeight = imageHeight;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                strokeBitmap = BitmapUtils.createBitmap(layerWidth, layerHeight, config);
                restoreLayerBitmap = BitmapUtils.createBitmap(imageWidth, imageHeight, config);
            } catch (OutOfMemoryError e) {
                System.gc();
                Logger.debug(tag, EncodedStrings.decode("", ""));
            }
            if (BitmapUtils.isValid(strokeBitmap) && BitmapUtils.isValid(restoreLayerBitmap)) {
                Canvas canvas = new Canvas(strokeBitmap);
                // On an empty bitmap, SRC_IN keeps photo pixels only under the blue path, because
                // nothing else has alpha.
                drawStrokePath(canvas);
                canvas.setBitmap(restoreLayerBitmap);
                canvas.drawBitmap(strokeBitmap, 0.0F, 0.0F, this.bitmapPaint);
                strokeBitmap.recycle();
            }
            return;
        }
        Logger.debug(tag, EncodedStrings.decode("", ""));
    }
}
