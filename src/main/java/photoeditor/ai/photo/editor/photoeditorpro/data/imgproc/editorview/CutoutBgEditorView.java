/*
 * Implements a custom Android view for cutting a subject out of a photo. The user erases or
 * restores areas with a brush, clips the photo to a shape or picks colors, and the result sits
 * over a checkerboard, a solid color or a background image. Brush strokes live in mPathList as an
 * undo history whose first entry is always kept. Each committed stroke is composited into
 * editBitmap, while eraseBitmap and restoreBitmap hold the live preview of the stroke in progress.
 * onTouchEvent builds strokes in image coordinates through the inverse of mMatrix and feeds pan
 * and pinch to the gesture detector. setOrgBitmap must run first because it sizes the working
 * bitmaps; drawContent and drawCutout then render the final cutout for export.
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
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AppEventBus;
import unnamed.FlagParcelable;
import unnamed.AttachRotateController;
import unnamed.BitmapPostProcessor;
import unnamed.BrushMode;
import unnamed.BrushStroke;
import unnamed.CommonUtils;
import unnamed.CutoutActionListener;
import unnamed.CutoutStateEvent;
import unnamed.ScreenUtils;
import unnamed.DragThreshold;
import unnamed.EditorCallback;
import unnamed.EditorGestureListener;
import unnamed.EventChannel;
import unnamed.ResetEvent;
import unnamed.GestureHandler;
import unnamed.Logger;
import unnamed.MatrixUtils;
import unnamed.NumberUtils;
import unnamed.ColorPickListener;
import unnamed.AppPrefs;
import unnamed.BitmapUtils;
import unnamed.ResourceHelper;
import unnamed.ShapeElement;
import unnamed.ShapeMask;
import unnamed.ShapeSource;

import unnamed.TouchGestureDetector;
import unnamed.TouchGestureListener;
import unnamed.EditChangedEvent;

/**
 * Implements TouchGestureListener so drags, pinches and gesture bounds arrive through onDrag,
 * onScale, onGestureBegin and onGestureEnd; raw touch still enters through onTouchEvent.
 */
public class CutoutBgEditorView extends View implements TouchGestureListener {
    public static final String TAG = ResourceHelper.decode("", "");
    /**
     * Checkerboard tiles scaled by loadCheckerBitmaps; updateCheckerShader picks this one or
     * checkerBitmapAlt according to useAltChecker.
     */
    public Bitmap checkerBitmap;
    public Bitmap bgImageBitmap;
    public Bitmap cutoutBitmap;
    /**
     * True once drawContent has rendered the brush result; any later stroke, undo or redo clears
     * it and posts FlagParcelable(false) so listeners know the render is stale.
     */
    public boolean brushApplied;
    /**
     * Shape-mode counterpart of brushApplied: set by drawContent in mode 1, cleared when the shape
     * is moved or scaled.
     */
    public boolean shapeApplied;
    /**
     * Alpha mask given to setAutoAiCutout; applyAiMask keeps editBitmap pixels only where it is
     * opaque, and while disableCutoutPreview is on its presence switches drawing to the tinted
     * mask preview.
     */
    public Bitmap autoAiMaskBitmap;
    public CutoutActionListener mAction;
    public BitmapShader checkerShader;
    /**
     * Copy of editBitmap taken by saveSnapshot just before the history is collapsed.
     */
    public Bitmap undoBitmap;
    public float bgRatio;
    public Bitmap blurBgBitmap;
    public int viewWidth;
    public boolean disableCutoutPreview;
    public int viewHeight;
    public int imageWidth;
    public boolean forbidTouch;
    public int imageHeight;
    public boolean useAltChecker;
    /**
     * Live preview of a restore stroke: a transparent image-sized bitmap holding only the original
     * pixels under the current path; drawn above editBitmap and merged into it by commitPath.
     */
    public Bitmap restoreBitmap;
    /**
     * Live preview of an erase stroke: backupBitmap with the current path cleared out; while valid
     * it is drawn in place of editBitmap.
     */
    public Bitmap eraseBitmap;
    /**
     * Copy of editBitmap taken at ACTION_DOWN of an erase stroke, so every move can redraw the
     * whole path over the same starting pixels.
     */
    public Bitmap backupBitmap;
    /**
     * The original with the oldest strokes folded in once the history passes its limit;
     * rebuildEditBitmap starts from it when it is valid.
     */
    public Bitmap baseBitmap;
    public Canvas editCanvas;
    public Canvas baseCanvas;
    /**
     * Stroke being drawn, in image pixel coordinates; commitPath appends it to mPathList.
     */
    public BrushStroke mCurrentPath;
    /**
     * Number of fingers seen in the current gesture; from 2 on, moves no longer extend the stroke
     * so a pinch leaves no mark.
     */
    public int pointerCount;
    public Uri bgUri;
    /**
     * Set once the current stroke has moved at least 4 px, or forced by setAutoAiCutout;
     * commitPath does nothing while it is false.
     */
    public boolean needsRedraw;
    /**
     * Makes the ResetEvent(5, true) post happen once, until reset clears it.
     */
    public boolean toolUsedSent;
    public float lastX;
    /**
     * Size of whichever image loadBgImage last fitted to the view (the background or the
     * original); fitToRatio divides by it.
     */
    public float contentWidth;
    public float lastY;
    public float contentHeight;
    public float downX;
    public ColorPickListener paletteListener;
    public float downY;
    public Canvas viewCanvas;
    public Bitmap paletteBitmap;
    public Bitmap editBitmap;
    /**
     * Non-null puts the view into color-pick mode: touches sample paletteBitmap at this point, and
     * onDraw draws the picker handle here in edit mode 2.
     */
    public Point palettePoint;
    public int paletteColor;
    /**
     * Picker handle metrics read by onDraw: crossSize sets how far the crosshair arms reach,
     * lineWidth the bar and ring thickness, ringRadius the ring size.
     */
    public int crossSize;
    public int lineWidth;
    public Canvas shapeCanvas;
    public int ringRadius;
    /**
     * View-sized ALPHA_8 mask of the current shape, redrawn by redrawShapeOverlay; the original is
     * drawn SRC_IN over it so only the shape's inside shows.
     */
    public Bitmap overlayBitmap;
    public ShapeMask shapeMask;
    /**
     * ARGB_8888 copy of the source photo; restore strokes, shape mode and the initial editBitmap
     * all take original pixels from it.
     */
    public Bitmap orgBitmap;
    public Bitmap checkerBitmapAlt;
    /**
     * SRC_IN keeps the source only where the destination already has alpha; the code uses it to
     * clip the original to a stroke, mask, shape or tint.
     */
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final PorterDuffXfermode dstOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
    public final PorterDuffXfermode multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
    public final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * -1 none, 0 brushing strokes, 1 moving and scaling a shape, 2 panning and color picking;
     * switchEditMode changes it.
     */
    public int mEditMode = -1;
    /**
     * -1 draws the checkerboard, 2 fills with mBgColor, any other value draws bgImageBitmap when
     * bgUri is set.
     */
    public int bgMode = 1;
    public String bgName = ResourceHelper.decode("", "");
    public int mPreBgMode = 1;
    /**
     * -1 is 0xFFFFFFFF, opaque white.
     */
    public int mBgColor = -1;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Tint used for the mask preview; its color is set in the constructor.
     */
    public final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint palettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handed to BrushStroke.setHardness for each new stroke.
     */
    public int brushHardness = 10;
    /**
     * Image-to-view matrix from setImageOrgMatrix; mMatrix starts as a copy and takes pans and
     * zooms, while mDefaultMatrix stays fixed for shape mode and for resetting the view.
     */
    public Matrix mDefaultMatrix = new Matrix();
    public Matrix mMatrix = new Matrix();
    /**
     * Scratch matrices reused by onTouchEvent to map touch points into image coordinates without
     * allocating per event.
     */
    public final Matrix tmpMatrix = new Matrix();
    public final Matrix invertMatrix = new Matrix();
    /**
     * Committed history. Entry 0 is never undone; beyond 20 undoable entries commitPath folds the
     * oldest into baseBitmap.
     */
    public final ArrayList<BrushStroke> mPathList = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest last; any new commit clears it.
     */
    public final ArrayList<BrushStroke> redoList = new ArrayList<>();
    /**
     * Flags 7 turn on anti-alias, bitmap filtering and dither (1, 2 and 4).
     */
    public DrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, 7);
    public final AttachRotateController attachRotateController = new AttachRotateController();
    /**
     * Scales and centers bgImageBitmap in the view; set by loadBgImage.
     */
    public final Matrix bgMatrix;
    public final Paint pathPaint;
    public BrushMode brushType;
    public int shapeRes;
    public float shapeScale;
    public final Matrix shapeMatrix;
    /**
     * Current on-screen zoom of the image; new strokes divide brushWidth by it so they keep their
     * screen width.
     */
    public float imageScale;
    public float contentScale;
    /**
     * Zoom at which the whole image fits the view; onScale caps zoom at nine times it.
     */
    public float fitScale;
    /**
     * View-space area of the image or of the chosen aspect ratio; the checkerboard fills it and
     * onDraw clips to it.
     */
    public final RectF displayRect;
    /**
     * View-space area of the fitted background image, used for clipping and export framing when a
     * background is set.
     */
    public final RectF bgRect;
    /**
     * Source rect of blurBgBitmap used by onDraw.
     */
    public final Rect blurSrcRect;
    public final PointF touchDownPoint;
    public final BitmapPostProcessor postProcessor;
    /**
     * Zero or negative means no blur; a positive value makes onDraw prefer blurBgBitmap and
     * drawCutout blur the reloaded background.
     */
    public int bgBlurRadius;
    public final TouchGestureDetector gestureDetector;
    public final PaintFlagsDrawFilter antiAliasFilter;
    /**
     * Stroke width in screen pixels, 45 dp by default and again after reset.
     */
    public float brushWidth;
    public final GestureHandler gestureHandler;
    public final DragThreshold dragThreshold;
    public final float borderWidth;

    /**
     * Sets up paints and gesture helpers only; there is no image until setOrgBitmap, and
     * onTouchEvent ignores input while imageWidth is 0.
     */
    public CutoutBgEditorView(Context context, AttributeSet set) {
        super(context, set, 0);
        Paint paint = new Paint();
        bgMatrix = new Matrix();
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        brushType = BrushMode.ERASE;
        shapeRes = photoeditor.ai.photo.editor.photoeditorpro.R.drawable.ic_cutout_basic_1;
        shapeScale = 0.9F;
        shapeMatrix = new Matrix();
        imageScale = 1.0F;
        contentScale = 1.0F;
        fitScale = 1.0F;
        displayRect = new RectF();
        bgRect = new RectF();
        blurSrcRect = new Rect();
        touchDownPoint = new PointF(-1.0F, -1.0F);
        postProcessor = new BitmapPostProcessor();
        bgBlurRadius = -1;
        EditorGestureListener gestureListener = new EditorGestureListener(this, 1);
        gestureDetector = new TouchGestureDetector(getContext(), gestureListener);
        antiAliasFilter = new PaintFlagsDrawFilter(0, 5);
        brushWidth = ScreenUtils.dpToPx(getContext(), 45.0F);
        Paint.Style style = Paint.Style.STROKE;
        pathPaint.setStyle(style);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // Round joins and caps plus a corner effect smooth the sharp turns between the sampled
        // points of a stroke.
        pathPaint.setPathEffect(new CornerPathEffect(20.0F));
        pathPaint.setStrokeWidth(brushWidth);
        layerPaint.setColor(Color.parseColor(ResourceHelper.decode("", "")));
        Context viewContext = getContext();
        EditorCallback callback = new EditorCallback(this, 1);
        GestureHandler handler = new GestureHandler(viewContext);
        handler.listener = callback;
        gestureHandler = handler;
        dragThreshold = new DragThreshold(ScreenUtils.dpToPx(getContext(), 5.0F), ScreenUtils.dpToPx(getContext(), 10.0F), 0);
        // Two pixels per density unit, never less than 2 px: density 1.5 gives 3 px, while 0.75
        // would give 1.5 and is raised to 2.
        float width = getContext().getResources().getDisplayMetrics().density * 2.0F;
        if (width < 2.0F) {
            width = 2.0F;
        }
        borderWidth = width;
        paint.setStyle(style);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(getResources().getColor(photoeditor.ai.photo.editor.photoeditorpro.R.color.eu));
    }

    /**
     * Switches to the checkerboard background. In shape mode it only clears the view background
     * and returns false; otherwise it rebuilds the checker shader and returns true. Either way the
     * preview canvas, when set, is redrawn.
     */
    public final boolean showTransparentBg() {
        bgMode = -1;
        int editMode = this.mEditMode;
        boolean result = true;
        if (editMode == 1) {
            setBackground(null);
            result = false;
        } else {
            updateCheckerShader();
        }
        Canvas canvas = this.viewCanvas;
        if (canvas != null) {
            drawPreview(canvas);
        }
        return result;
    }

    /**
     * Rebuilds the erase preview from scratch on each move: a fresh copy of backupBitmap with the
     * whole current path drawn over it, so repainting the growing path never compounds. Nothing
     * happens without a valid backup; when allocation fails the preview is skipped after logging.
     */
    public final void updateEraseBitmap() {
        if (RenderState.isValid(this.backupBitmap)) {
            Bitmap oldErase = this.eraseBitmap;
            if (oldErase != null) {
                oldErase.recycle();
            }
            try {
                this.eraseBitmap = RenderState.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = ResourceHelper.decode("", "");
                Logger.d(TAG, message);
            }
            if (RenderState.isValid(this.eraseBitmap)) {
                Canvas canvas = new Canvas(this.eraseBitmap);
                canvas.drawBitmap(this.backupBitmap, 0.0F, 0.0F, bitmapPaint);
                drawCurrentPath(canvas);
            }
        }
    }

    /**
     * Paints the stroke in progress onto the given canvas using the stroke's own width and blur
     * radius, which gives the soft edge set by its hardness.
     */
    public final void drawCurrentPath(Canvas canvas) {
        if (this.mCurrentPath != null) {
            Paint paint = this.pathPaint;
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            BrushStroke path = this.mCurrentPath;
            paint.setStrokeWidth(path.strokeWidth);
            float blurRadius = path.blurRadius;
            BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, blur));
            // Flags 3 turn on anti-alias and bitmap filtering for this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // With a transparent color, MULTIPLY yields alpha Sa·Da = 0 under the stroke, so
            // covered pixels turn transparent; the blur softens the border.
            if (path.brushMode == BrushMode.ERASE) {
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(this.multiplyXfermode);
                canvas.drawPath(this.mCurrentPath, paint);
                return;
            }
            // Restore: the stroke is laid down as opaque blue, then the original is drawn SRC_IN
            // so only original pixels inside the stroke remain and the blue never shows.
            paint.setXfermode(srcOverXfermode);
            paint.setColor(Color.BLUE);
            canvas.drawPath(this.mCurrentPath, paint);
            paint.setXfermode(srcInXfermode);
            // The mask filter is removed so the original bitmap itself is not blurred.
            paint.setMaskFilter(null);
            canvas.drawBitmap(this.orgBitmap, 0.0F, 0.0F, paint);
        }
    }

    /**
     * Redraws the restore preview: the current path filled with original pixels on a transparent
     * image-sized bitmap. The path goes into a temporary bitmap first, which is then copied into
     * restoreBitmap and recycled. With no image size only a log line is written.
     */
    public final void updateRestoreBitmap() {
        int width = imageWidth;
        String tag = TAG;
        if (width > 0 && imageHeight > 0) {
            Bitmap oldRestore = this.restoreBitmap;
            if (oldRestore != null) {
                oldRestore.recycle();
            }
            Bitmap bitmap = null;
            try {
                int bitmapWidth = imageWidth;
                int bitmapHeight = imageHeight;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                bitmap = RenderState.createBitmap(bitmapWidth, bitmapHeight, config);
                this.restoreBitmap = RenderState.createBitmap(imageWidth, imageHeight, config);
            } catch (OutOfMemoryError e) {
                System.gc();
                Logger.d(tag, ResourceHelper.decode("", ""));
            }
            // Either allocation in the try may have failed, so both bitmaps must be valid before
            // drawing.
            if (RenderState.isValid(bitmap) && RenderState.isValid(this.restoreBitmap)) {
                Canvas canvas = new Canvas(bitmap);
                drawCurrentPath(canvas);
                canvas.setBitmap(this.restoreBitmap);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
                bitmap.recycle();
            }
            return;
        }
        Logger.d(tag, ResourceHelper.decode("", ""));
    }

    // States: 0 = nothing, 1 = undo only, 2 = redo only, 3 = both
    public final void notifyUndoRedoState() {
        int size = mPathList.size();
        int state = 1;
        // Entry 0 cannot be undone, so three strokes give two undos. Size 1 with one redo posts 2;
        // size 3 with an empty redo list posts 1.
        int undoCount = Math.max(0, size - 1);
        ArrayList<BrushStroke> list = redoList;
        if (undoCount > 0 && !list.isEmpty()) {
            state = 3;
        } else if (undoCount <= 0) {
            state = !list.isEmpty() ? 2 : 0;
        }
        AppEventBus.INSTANCE.get(EditChangedEvent.class).post(new EditChangedEvent(state));
    }

    @Override
    public final void onDrag(MotionEvent event, float dx, float dy) {
        int editMode = this.mEditMode;
        if (editMode == 0) {
            if (event.getPointerCount() != 1) {
                mMatrix.postTranslate(dx, dy);
                return;
            }
        } else if (editMode == 1) {
            ShapeElement shape = this.shapeMask;
            if (shape != null) {
                shape.matrix.postTranslate(dx, dy);
                shape.center.offset(dx, dy);
                shape.updateBounds();
                redrawShapeOverlay();
            }
            // Moving the shape makes a rendered shape result stale, so the flag is cleared and
            // listeners are told once.
            if (shapeApplied) {
                shapeApplied = false;
                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
                return;
            }
        } else if (editMode == 2) {
            mMatrix.postTranslate(dx, dy);
        }
    }

    @Override
    public final void onScale(MotionEvent event, float scale, float focusX, float focusY) {
        // Single-pointer scale events are ignored, so pinching needs two fingers.
        if (event.getPointerCount() != 1) {
            int editMode = this.mEditMode;
            if (editMode != 0 && editMode != 2) {
                if (editMode == 1) {
                    // Shape scale must stay within 0.1 to 2.0; a step that would leave the range
                    // is dropped, not clamped, e.g. 1.8 × 1.2 = 2.16 is refused.
                    float newScale = shapeScale * scale;
                    if (!(newScale < 0.1F) && !(newScale > 2.0F)) {
                        setShapeScale(newScale);
                        ShapeElement shape = this.shapeMask;
                        if (shape != null) {
                            Matrix matrix = shape.matrix;
                            PointF center = shape.center;
                            matrix.postScale(scale, scale, center.x, center.y);
                            // The shape keeps its own cumulative scale and passes it to its source
                            // so the outline is drawn at that size.
                            shape.scale *= scale;
                            shape.updateBounds();
                            ShapeSource source = shape.shapeSource;
                            if (source != null) {
                                source.setScale(shape.scale);
                            }
                            redrawShapeOverlay();
                        }
                        if (shapeApplied) {
                            shapeApplied = false;
                            AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
                            return;
                        }
                    }
                }
            } else {
                // Image zoom must stay between 0.1 and 9 × fitScale; with fitScale 0.27 the
                // ceiling is 2.43. A step outside is ignored and the zoom is taken about the pinch
                // focus.
                float newScale = imageScale * scale;
                if (!(newScale < 0.1F) && !(newScale > fitScale * 9.0F)) {
                    imageScale = newScale;
                    mMatrix.postScale(scale, scale, focusX, focusY);
                }
            }
        }
    }

    @Override
    public final void onGestureBegin() {}

    /**
     * Resizes displayRect to the largest rectangle of the given width/height ratio centered in the
     * view and zooms the image to fit inside it. For a 1080×1920 view and ratio 0.5, 1080 / 0.5 =
     * 2160 exceeds 1920, so the rect is 960×1920; ratio 1 gives 1080×1080. Does nothing without a
     * valid original.
     */
    public final void fitToRatio(float ratio) {
        if (RenderState.isValid(orgBitmap)) {
            int width = viewWidth;
            int height = viewHeight;
            int fitHeight = (int) (width / ratio);
            if (fitHeight > height) {
                width = (int) (height * ratio);
            } else {
                height = fitHeight;
            }
            float heightF = height;
            // contentWidth and contentHeight come from the last loadBgImage layout, which
            // therefore has to have run.
            float scaleY = heightF / contentHeight;
            float widthF = width;
            float min = Math.min(scaleY, widthF / contentWidth);
            imageScale = min;
            contentScale = min;
            RectF rect = displayRect;
            int currentViewWidth = viewWidth;
            float halfWidth = widthF / 2.0F;
            int currentViewHeight = viewHeight;
            float halfHeight = heightF / 2.0F;
            rect.set(currentViewWidth / 2.0F - halfWidth, currentViewHeight / 2.0F - halfHeight,
                    currentViewWidth / 2.0F + halfWidth, currentViewHeight / 2.0F + halfHeight);
            // postScale multiplies, so the target scale is divided by the scale MatrixUtils
            // reports for mMatrix; zooming is about the rect center.
            float matrixScale = min / MatrixUtils.getScale(mMatrix);
            mMatrix.postScale(matrixScale, matrixScale, rect.centerX(), rect.centerY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onGestureEnd() {}

    /**
     * Turns a view-space matrix into one for a canvas of another size: it scales as if the view
     * filled the canvas along the canvas's narrower relative side and centers the overflow. View
     * 1000×2000 (ratio 0.5) onto 600×600: scale 0.6, the view becomes 1200 tall and is shifted up
     * by (1200 − 600) / 2 = 300. The input matrix is copied, not changed.
     */
    public final Matrix mapMatrixToCanvas(Canvas canvas, Matrix matrix) {
        Matrix result = new Matrix(matrix);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float viewW = viewWidth;
        float viewH = viewHeight;
        float viewRatio = viewW / viewH;
        float canvasWidth = width;
        float canvasHeight = height;
        float scale;
        float translateY;
        float translateX;
        if (canvasWidth / canvasHeight > viewRatio) {
            scale = canvasWidth / viewW;
            translateY = -(canvasWidth / viewRatio - canvasHeight) / 2;
            translateX = 0.0F;
        } else {
            scale = canvasHeight / viewH;
            translateX = -(canvasHeight * viewRatio - canvasWidth) / 2;
            translateY = 0.0F;
        }
        result.postScale(scale, scale, 0.0F, 0.0F);
        result.postTranslate(translateX, translateY);
        return result;
    }

    /**
     * Moves the newest redo stroke back into the history and rebuilds editBitmap from the whole
     * history. An AI stroke also posts a CutoutStateEvent of type 1.
     */
    public final void redo() {
        ArrayList<BrushStroke> list = redoList;
        if (!list.isEmpty()) {
            BrushStroke stroke = (BrushStroke) CommonUtils.removeFromEnd(1, list);
            if (stroke.isAiCutout) {
                EventChannel channel = AppEventBus.INSTANCE.get(CutoutStateEvent.class);
                CutoutStateEvent event = new CutoutStateEvent();
                event.type = 1;
                channel.post(event);
            }
            mPathList.add(stroke);
            rebuildEditBitmap();
            postInvalidateOnAnimation();
            notifyUndoRedoState();
            if (brushApplied) {
                brushApplied = false;
                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
            }
        }
    }

    public final AttachRotateController getAttachRotateController() {
        return attachRotateController;
    }

    /**
     * Null unless solid-color mode is active, unlike getMBgColor, which returns the stored color
     * in any mode.
     */
    public final Integer getBgColor() {
        if (bgMode == 2) {
            return mBgColor;
        }
        return null;
    }

    public final int getBgMode() {
        return bgMode;
    }

    public final String getBgName() {
        return bgName;
    }

    public final float getBgRatio() {
        return bgRatio;
    }

    public final Uri getBgUri() {
        return bgUri;
    }

    public final Bitmap getBlurBitmapBg() {
        return blurBgBitmap;
    }

    public final float getImageScale() {
        return imageScale;
    }

    public final int getMBgColor() {
        return mBgColor;
    }

    public final DrawFilter getMDrawFilter() {
        return mDrawFilter;
    }

    public final int getMPreBgMode() {
        return mPreBgMode;
    }

    public final Bitmap getOrgBitmap() {
        return orgBitmap;
    }

    /**
     * Always null; it only logs.
     */
    public final Point getSaveImageSizeBorderSticker() {
        Logger.d(TAG, "getSaveImageSizeSticker return null, mBitmapExpanded = null");
        return null;
    }

    /**
     * Export size of the cutout: the original size, shrunk by BitmapUtils' downscale ratio for the
     * view's size limit when that ratio is between 0 and 1. 4000×3000 with ratio 0.5 gives
     * 2000×1500; a ratio of 1 or more keeps 4000×3000. Null without a valid original.
     */
    public final Point getSaveImageSizeSticker() {
        boolean valid = RenderState.isValid(this.orgBitmap);
        String tag = TAG;
        if (valid) {
            int width = this.orgBitmap.getWidth();
            int height = this.orgBitmap.getHeight();
            float scale = RenderState.getFitScale(width, height, RenderState.getSizeLimit(viewWidth, viewHeight), false);
            Logger.d(tag, CommonUtils.sizeText(width, height, "getSaveImageSizeSticker mBitmapOrg: ", " * ", ", scale: ").append(scale)
                    .toString());
            if (scale > 0.0F && scale < 1.0F) {
                return new Point(NumberUtils.roundToInt(width * scale), NumberUtils.roundToInt(scale * height));
            }
            return new Point(width, height);
        }
        Logger.d(tag, "getSaveImageSizeSticker return null, mCutoutEditMode = " + mEditMode + ", mBitmapOrg not valid!");
        return null;
    }

    /**
     * Needs at least two entries because entry 0 is the kept base; the newest stroke moves to
     * redoList and the rest are replayed into editBitmap. The next commitPath clears redoList, so
     * redo works only until a new stroke.
     */
    public final void undo() {
        ArrayList<BrushStroke> list = mPathList;
        if (list.size() > 1) {
            BrushStroke stroke = (BrushStroke) CommonUtils.removeFromEnd(1, list);
            redoList.add(stroke);
            rebuildEditBitmap();
            postInvalidateOnAnimation();
            notifyUndoRedoState();
            if (brushApplied) {
                brushApplied = false;
                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
            }
        }
    }

    /**
     * Returns the view to its untouched state: no edit mode, restore brush, checkerboard, default
     * zoom and brush width, empty history. The working bitmaps are recycled through BitmapUtils
     * but their fields are not nulled, and imageWidth and imageHeight keep their values;
     * setOrgBitmap prepares the view again.
     */
    public final void reset() {
        mEditMode = -1;
        brushType = BrushMode.RESTORE;
        bgMode = -1;
        brushHardness = 10;
        imageScale = 1.0F;
        fitScale = 1.0F;
        contentScale = 1.0F;
        shapeRes = -1;
        shapeScale = 0.9F;
        shapeMask = null;
        shapeCanvas = null;
        forbidTouch = false;
        useAltChecker = false;
        mPathList.clear();
        redoList.clear();
        toolUsedSent = false;
        brushWidth = ScreenUtils.dpToPx(getContext(), 45.0F);
        undoBitmap = null;
        RenderState.recycle(orgBitmap, bgImageBitmap, overlayBitmap, restoreBitmap, eraseBitmap, backupBitmap, baseBitmap,
                editBitmap, autoAiMaskBitmap);
    }

    /**
     * Clears the overlay and redraws the shape mask into it; shapeCanvas and shapeMask must both
     * exist, which setShapeRes ensures.
     */
    public final void redrawShapeOverlay() {
        Canvas canvas = this.shapeCanvas;
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        ShapeElement shape = this.shapeMask;
        shape.draw(this.shapeCanvas);
    }

    /**
     * Recreates editBitmap by replaying the history, because strokes are stored only as paths: it
     * starts from baseBitmap when strokes have been folded into it, otherwise from the original,
     * then applies every entry in order. Undo and redo depend on this. On OutOfMemoryError it logs
     * and returns without replaying.
     */
    public final void rebuildEditBitmap() {
        if (imageWidth > 0 && imageHeight > 0) {
            Bitmap oldEdit = this.editBitmap;
            if (oldEdit != null) {
                oldEdit.recycle();
            }
            try {
                this.editBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                (this.editCanvas = new Canvas(this.editBitmap)).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                boolean hasBase = RenderState.isValid(this.baseBitmap);
                Paint paint = this.bitmapPaint;
                if (hasBase) {
                    this.editCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    this.editCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, paint);
                } else if (RenderState.isValid(this.orgBitmap)) {
                    this.editCanvas.drawBitmap(this.orgBitmap, 0.0F, 0.0F, paint);
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = ResourceHelper.decode("", "");
                Logger.d(TAG, message);
                return;
            }
            ArrayList<BrushStroke> list = mPathList;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                // The first AI stroke is already part of the base bitmap
                if (index != 0 || !list.get(0).isAiCutout || !RenderState.isValid(this.baseBitmap)) {
                    BrushStroke stroke = list.get(index);
                    if (!stroke.isAiCutout) {
                        Paint paint = this.pathPaint;
                        paint.setStrokeWidth(stroke.strokeWidth);
                        float blurRadius = stroke.blurRadius;
                        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                        paint.setMaskFilter(new BlurMaskFilter(blurRadius, blur));
                        // Erase strokes clear pixels with CLEAR directly on the edit bitmap,
                        // unlike the live preview, which works on a copy.
                        if (stroke.brushMode == BrushMode.ERASE) {
                            paint.setColor(Color.TRANSPARENT);
                            paint.setXfermode(this.clearXfermode);
                            this.editCanvas.drawPath(stroke, paint);
                        } else {
                            paint.setXfermode(srcOverXfermode);
                            paint.setColor(Color.BLUE);
                            this.editCanvas.drawPath(stroke, paint);
                            paint.setXfermode(srcInXfermode);
                            this.editCanvas.drawBitmap(this.orgBitmap, 0.0F, 0.0F, paint);
                        }
                    } else {
                        // An AI entry re-applies the mask to everything drawn so far.
                        applyAiMask(this.editCanvas, this.editBitmap);
                    }
                }
            }
        }
    }

    /**
     * Renders the background and the current cutout onto an outside canvas; callers use it after
     * background changes when viewCanvas is set. The background follows bgMode as in onDraw,
     * without blur, and the layers keep the same order: the erase preview if present, otherwise
     * editBitmap, then the restore preview on top.
     */
    public final void drawPreview(Canvas canvas) {
        String message = ResourceHelper.decode("", "");
        Logger.d(TAG, message);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int mode = bgMode;
        Paint paint = this.bitmapPaint;
        if (mode == -1) {
            paint.setShader(checkerShader);
            canvas.drawRect(displayRect, paint);
            paint.setShader(null);
        } else if (mode == 2) {
            canvas.drawColor(mBgColor);
        } else if (mode != -1 && bgUri != null && RenderState.isValid(bgImageBitmap)) {
            paint.setAlpha(255);
            canvas.drawBitmap(bgImageBitmap, bgMatrix, paint);
        }
        // Mask preview shows the cutout as a flat tint: the layer is drawn, then a rect in
        // layerPaint's color SRC_IN keeps the tint only where the cutout has alpha.
        boolean maskPreview = disableCutoutPreview && autoAiMaskBitmap != null;
        PorterDuffXfermode srcIn = this.srcInXfermode;
        Paint layer = this.layerPaint;
        if (RenderState.isValid(this.eraseBitmap)) {
            if (maskPreview) {
                // concat applies mMatrix to the canvas so the layer bounds can be given in image
                // pixels.
                canvas.concat(mMatrix);
                // 31 is Canvas.ALL_SAVE_FLAG; the offscreen layer keeps the SRC_IN from reaching
                // the background already drawn.
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.eraseBitmap.getWidth(), this.eraseBitmap.getHeight(), null, 31);
                canvas.drawBitmap(this.eraseBitmap, 0.0F, 0.0F, layer);
                layer.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, this.eraseBitmap.getWidth(), this.eraseBitmap.getHeight(), layer);
                layer.setXfermode(null);
                canvas.restoreToCount(saveLayer);
            } else {
                canvas.drawBitmap(this.eraseBitmap, mMatrix, paint);
            }
        } else if (RenderState.isValid(this.editBitmap)) {
            if (maskPreview) {
                canvas.concat(mMatrix);
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.editBitmap.getWidth(), this.editBitmap.getHeight(), null, 31);
                canvas.drawBitmap(this.editBitmap, 0.0F, 0.0F, layer);
                layer.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, this.editBitmap.getWidth(), this.editBitmap.getHeight(), layer);
                layer.setXfermode(null);
                canvas.restoreToCount(saveLayer);
            } else {
                canvas.drawBitmap(this.editBitmap, mMatrix, paint);
            }
        }
        if (RenderState.isValid(this.restoreBitmap)) {
            if (maskPreview) {
                int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.restoreBitmap.getWidth(), this.restoreBitmap.getHeight(), null, 31);
                canvas.drawBitmap(this.restoreBitmap, 0.0F, 0.0F, layer);
                layer.setXfermode(srcIn);
                canvas.drawRect(0.0F, 0.0F, this.restoreBitmap.getWidth(), this.restoreBitmap.getHeight(), layer);
                layer.setXfermode(null);
                canvas.restoreToCount(saveLayer);
                return;
            }
            canvas.drawBitmap(this.restoreBitmap, mMatrix, paint);
        }
    }

    /**
     * Leaves color-pick mode; returns early without a redraw when it is not active.
     */
    public final void clearPalette() {
        if (paletteListener == null && palettePoint == null) {
            return;
        }
        paletteListener = null;
        palettePoint = null;
        invalidate();
    }

    /**
     * Samples paletteBitmap at a view coordinate, keeps the color for onDraw's ring and reports it
     * to the listener. palettePoint must be non-null since it is updated in place. A point outside
     * the bitmap makes getPixel throw; that is caught and printed, and the previous color stays.
     */
    public final void generatePalette(int x, int y) {
        if (RenderState.isValid(this.paletteBitmap)) {
            try {
                Point point = this.palettePoint;
                point.set(x, y);
                int color = this.paletteColor = this.paletteBitmap.getPixel(x, y);
                Logger.d(TAG, "generatePalette mPaletteColor = " + color);
                ColorPickListener listener = this.paletteListener;
                if (listener != null) {
                    int pickedColor = this.paletteColor;
                    listener.onColorPicked(pickedColor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collapses the history to its base entry and empties redo; with one entry or none, only
     * redoList is cleared.
     */
    public final void clearHistory() {
        ArrayList<BrushStroke> list = mPathList;
        if (list.size() > 1) {
            BrushStroke first = list.get(0);
            list.clear();
            list.add(first);
        }
        redoList.clear();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(antiAliasFilter);
        Paint paint = this.bitmapPaint;
        paint.setAlpha(255);
        RectF bg = bgRect;
        boolean empty = bg.isEmpty();
        RectF display = displayRect;
        // Clips to the background's rect when a background image is shown, else to the display
        // rect, so nothing paints outside the visible frame; with both empty there is no clip.
        if (!empty && bgUri != null && RenderState.isValid(bgImageBitmap)) {
            canvas.clipRect(bg);
        } else if (!display.isEmpty()) {
            canvas.clipRect(display);
        }
        // With the cutout preview disabled no background is drawn.
        if (!disableCutoutPreview) {
            int mode = bgMode;
            if (mode == -1) {
                paint.setShader(checkerShader);
                canvas.drawRect(display, paint);
                paint.setShader(null);
            } else if (mode == 2) {
                canvas.drawColor(mBgColor);
            } else if (bgUri != null && RenderState.isValid(bgImageBitmap)) {
                int blurRadius = bgBlurRadius;
                Matrix matrix = this.bgMatrix;
                // A blurred background uses blurBgBitmap cut by blurSrcRect into bgRect; until
                // that bitmap is valid the sharp image is drawn instead.
                if (blurRadius > 0) {
                    if (RenderState.isValid(blurBgBitmap)) {
                        canvas.drawBitmap(blurBgBitmap, blurSrcRect, bg, paint);
                    } else {
                        canvas.drawBitmap(bgImageBitmap, matrix, paint);
                    }
                } else {
                    canvas.drawBitmap(bgImageBitmap, matrix, paint);
                }
            }
        }
        int editMode = this.mEditMode;
        PorterDuffXfermode srcIn = this.srcInXfermode;
        if (editMode != 0 && editMode != 2) {
            // Shape mode dims the whole original under a color at alpha 217 (216.75 rounded, 85%
            // of 255). A separate layer then draws the overlay mask and the original SRC_IN over
            // it, so only the inside of the shape shows undimmed.
            if (editMode == 1) {
                if (RenderState.isValid(this.orgBitmap)) {
                    canvas.drawBitmap(this.orgBitmap, mDefaultMatrix, paint);
                }
                paint.setColor(Color.parseColor(ResourceHelper.decode("", "")));
                paint.setAlpha(NumberUtils.roundToInt(216.75F));
                canvas.drawPaint(paint);
                paint.setAlpha(255);
                int saveLayer = canvas.saveLayer(null, null, 31);
                if (RenderState.isValid(this.orgBitmap) && RenderState.isValid(this.overlayBitmap)) {
                    canvas.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, paint);
                    paint.setXfermode(srcIn);
                    canvas.drawBitmap(this.orgBitmap, mDefaultMatrix, paint);
                    paint.setXfermode(null);
                }
                canvas.restoreToCount(saveLayer);
            }
        } else {
            // In mask preview the full original is drawn first and the cutout follows as a tint
            // over it.
            boolean maskPreview = disableCutoutPreview && autoAiMaskBitmap != null;
            if (maskPreview && RenderState.isValid(this.orgBitmap)) {
                canvas.drawBitmap(this.orgBitmap, mMatrix, paint);
            }
            // The erase preview already contains editBitmap's pixels, so it replaces editBitmap
            // instead of stacking on top of it.
            boolean hasErase = RenderState.isValid(this.eraseBitmap);
            Paint layer = this.layerPaint;
            if (hasErase) {
                if (maskPreview) {
                    canvas.concat(mMatrix);
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.eraseBitmap.getWidth(), this.eraseBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(this.eraseBitmap, 0.0F, 0.0F, layer);
                    layer.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, this.eraseBitmap.getWidth(), this.eraseBitmap.getHeight(), layer);
                    layer.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(this.eraseBitmap, mMatrix, paint);
                }
            } else if (RenderState.isValid(this.editBitmap)) {
                if (maskPreview) {
                    canvas.concat(mMatrix);
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.editBitmap.getWidth(), this.editBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(this.editBitmap, 0.0F, 0.0F, layer);
                    layer.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, this.editBitmap.getWidth(), this.editBitmap.getHeight(), layer);
                    layer.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(this.editBitmap, mMatrix, paint);
                }
            }
            // The restore preview goes last because it holds only the newly restored pixels.
            if (RenderState.isValid(this.restoreBitmap)) {
                if (maskPreview) {
                    int saveLayer = canvas.saveLayer(0.0F, 0.0F, this.restoreBitmap.getWidth(), this.restoreBitmap.getHeight(), null, 31);
                    canvas.drawBitmap(this.restoreBitmap, 0.0F, 0.0F, layer);
                    layer.setXfermode(srcIn);
                    canvas.drawRect(0.0F, 0.0F, this.restoreBitmap.getWidth(), this.restoreBitmap.getHeight(), layer);
                    layer.setXfermode(null);
                    canvas.restoreToCount(saveLayer);
                } else {
                    canvas.drawBitmap(this.restoreBitmap, mMatrix, paint);
                }
            }
        }
        if (this.mEditMode == 2) {
            Point point = this.palettePoint;
            if (point != null) {
                // Color picker: a white crosshair plus a ring filled with the picked color
                int x = point.x;
                int y = point.y;
                int cross = this.crossSize;
                int line = this.lineWidth;
                int radius = this.ringRadius;
                int save = canvas.save();
                Paint handlePaint = this.palettePaint;
                try {
                    handlePaint.setColor(Color.WHITE);
                    handlePaint.setStyle(Paint.Style.FILL);
                    handlePaint.setStrokeWidth(0.0F);
                    float centerX = x;
                    float crossF = cross;
                    // Arms run from 0.5 to 1.5 times crossSize out from the center, leaving a gap;
                    // with crossSize 20 and lineWidth 4 each bar is 4 px thick and spans 10 to 30
                    // px out.
                    float outer = crossF * 1.5F;
                    float centerY = y;
                    float halfLine = line * 0.5F;
                    float top = centerY - halfLine;
                    float inner = crossF * 0.5F;
                    float bottom = centerY + halfLine;
                    canvas.drawRect(centerX - outer, top, centerX - inner, bottom, handlePaint);
                    float left = centerX - halfLine;
                    float right = centerX + halfLine;
                    canvas.drawRect(left, centerY - outer, right, centerY - inner, handlePaint);
                    canvas.drawRect(centerX + inner, top, centerX + outer, bottom, handlePaint);
                    canvas.drawRect(left, centerY + inner, right, centerY + outer, handlePaint);
                    handlePaint.setStyle(Paint.Style.STROKE);
                    // The outline contrasts with the picked color: white for dark colors
                    // (luminance below 0.5), black for light ones. The 6×lineWidth outline shows
                    // as a border around the 5×lineWidth colored ring drawn over it.
                    if (androidx.core.graphics.ColorUtils.calculateLuminance(paletteColor) < 0.5) {
                        handlePaint.setColor(Color.WHITE);
                    } else {
                        handlePaint.setColor(Color.BLACK);
                    }
                    handlePaint.setStrokeWidth(this.lineWidth * 6);
                    float ringLeft;
                    float ringTop;
                    float ringRight;
                    float ringBottom;
                    canvas.drawArc(new RectF(ringLeft = x - radius, ringTop = y - radius, ringRight = x + radius,
                            ringBottom = y + radius), 0.0F, 360.0F, false, handlePaint);
                    handlePaint.setColor(paletteColor);
                    handlePaint.setStrokeWidth(this.lineWidth * 5);
                    canvas.drawArc(new RectF(ringLeft, ringTop, ringRight, ringBottom), 0.0F, 360.0F, false, handlePaint);
                } finally {
                    // finally restores the canvas save count even if drawing throws.
                    canvas.restoreToCount(save);
                }
                return;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (imageWidth > 0 && imageHeight > 0 && !forbidTouch) {
            CutoutActionListener listener = mAction;
            if (listener == null || listener.isTouchEnabled()) {
                if (this.palettePoint != null) {
                    generatePalette((int) event.getX(), (int) event.getY());
                    // 1 is ACTION_UP and 3 ACTION_CANCEL: lifting the finger ends picking and
                    // drops the listener.
                    if (event.getAction() == 1 || event.getAction() == 3) {
                        paletteListener = null;
                        this.palettePoint = null;
                        viewCanvas = null;
                    }
                    invalidate();
                    return true;
                }
                TouchGestureDetector detector = gestureDetector;
                detector.onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                Matrix invert = invertMatrix;
                Matrix tmp = tmpMatrix;
                // 0 is ACTION_DOWN.
                if (actionMasked == 0) {
                    pointerCount = 1;
                    needsRedraw = false;
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    int editMode = this.mEditMode;
                    if (editMode == 0) {
                        tmp.set(mMatrix);
                        // Inverting the image-to-view matrix gives image pixel coordinates, so
                        // strokes stay in place when the view later pans or zooms.
                        tmp.invert(invert);
                        float[] points = {event.getX(), event.getY()};
                        invert.mapPoints(points);
                        float pathX = points[0];
                        float pathY = points[1];
                        (this.mCurrentPath = new BrushStroke()).addPoint(new PointF(pathX, pathY));
                        // Width in image pixels: brushWidth 135 at imageScale 0.5 gives 270 image
                        // px, which appears 135 px wide on screen.
                        this.mCurrentPath.setWidth(brushWidth / imageScale);
                        this.mCurrentPath.setHardness(brushHardness);
                        // Erase strokes need editBitmap as it was before the stroke, because
                        // updateEraseBitmap redraws the whole path over that copy on each move.
                        if ((this.mCurrentPath.brushMode = brushType) == BrushMode.ERASE) {
                            Bitmap oldBackup = this.backupBitmap;
                            if (oldBackup != null) {
                                oldBackup.recycle();
                            }
                            try {
                                if (RenderState.isValid(this.editBitmap)) {
                                    this.backupBitmap = this.editBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                }
                            } catch (OutOfMemoryError e) {
                                System.gc();
                                String message = ResourceHelper.decode("", "");
                                Logger.d(TAG, message);
                                // On allocation failure the down event is refused; per Android's
                                // touch rules, refusing ACTION_DOWN means the rest of that gesture
                                // is not delivered here.
                                return false;
                            }
                        }
                    } else if (editMode == 2) {
                        System.currentTimeMillis();
                        PointF downPoint = touchDownPoint;
                        downPoint.set(event.getX(), event.getY());
                    }
                } else if (actionMasked == 2) {
                    if (pointerCount < 2) {
                        float x = event.getX();
                        float y = event.getY();
                        if (this.mEditMode == 0) {
                            float dx = x - lastX;
                            float dy = y - lastY;
                            tmp.set(mMatrix);
                            tmp.invert(invert);
                            float[] points = {x, y};
                            invert.mapPoints(points);
                            float pathX = points[0];
                            float pathY = points[1];
                            if (this.mCurrentPath != null) {
                                float absDx = Math.abs(dx);
                                float slop = 4;
                                // Moves under 4 px on screen from the last kept point are skipped,
                                // thinning the path; lastX and lastY advance only when a point is
                                // kept.
                                if (absDx >= slop || Math.abs(dy) >= slop) {
                                    BrushStroke path = this.mCurrentPath;
                                    path.addPoint(new PointF(pathX, pathY));
                                    lastX = x;
                                    lastY = y;
                                    needsRedraw = true;
                                }
                            }
                        }
                    }
                } else if (actionMasked == 1 || actionMasked == 3) {
                    if (this.mEditMode == 0) {
                        float x = event.getX();
                        float y = event.getY();
                        // A touch that ends 4 px or less from where it started is not committed,
                        // so a tap leaves no stroke.
                        if (pointerCount < 2 && this.mCurrentPath != null && (Math.abs(x - downX) > 4.0F || Math.abs(y - downY) > 4.0F)) {
                            commitPath(false);
                        }
                    }
                    DragThreshold threshold = dragThreshold;
                    threshold.reset();
                    lastX = 0.0F;
                    downX = 0.0F;
                    lastY = 0.0F;
                    downY = 0.0F;
                } else if (actionMasked == 5) {
                    pointerCount++;
                    commitPath(false);
                }
                // Refreshes the live preview after any event while the stroke has unsaved
                // movement; needsRedraw stays true until commitPath.
                if (needsRedraw && this.mEditMode == 0 && this.mCurrentPath != null) {
                    if (brushType == BrushMode.ERASE) {
                        updateEraseBitmap();
                    } else {
                        updateRestoreBitmap();
                        // With the cutout preview disabled, the restore preview is merged straight
                        // into editBitmap.
                        if (disableCutoutPreview && RenderState.isValid(this.restoreBitmap)) {
                            this.editCanvas.drawBitmap(this.restoreBitmap, 0.0F, 0.0F, null);
                            this.restoreBitmap.recycle();
                        }
                    }
                }
                GestureHandler handler = gestureHandler;
                handler.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the final image onto an export canvas: the cutout, with the filtered bitmap clipped
     * to it, placed as it appears on screen, and the background behind it. Returns 0 on success,
     * 260 when there is no cutout or the display rect has no height, and 261 when the background
     * image cannot be loaded. drawContent must have built cutoutBitmap first.
     */
    public final int drawCutout(Canvas canvas, Bitmap filteredBitmap) {
        BitmapPostProcessor processor = postProcessor;
        Logger.d(TAG, ResourceHelper.decode("", ""));
        if (RenderState.isValid(cutoutBitmap)) {
            RectF display = displayRect;
            if (!(display.height() <= 0.0F)) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                float canvasWidth = width;
                float canvasHeight = height;
                float canvasRatio = canvasWidth / canvasHeight;
                float displayRatio = display.width() / display.height();
                RectF bg;
                float scale;
                float translateX;
                float translateY;
                // The exported frame is the background's rect when a background is set, else the
                // display rect. scale fits it to the canvas and the translation moves its top-left
                // corner to 0,0; a 900-px-wide rect starting at x 100 on an 1800-px canvas gives
                // scale 2 and translateX −200.
                if (bgUri != null && !(bg = bgRect).isEmpty()) {
                    if (canvasRatio > bg.width() / bg.height()) {
                        scale = canvasWidth / bg.width();
                    } else {
                        scale = canvasHeight / bg.height();
                    }
                    translateX = -bg.left * scale;
                    translateY = -bg.top * scale;
                } else {
                    if (canvasRatio > displayRatio) {
                        scale = canvasWidth / display.width();
                    } else {
                        scale = canvasHeight / display.height();
                    }
                    translateX = -display.left * scale;
                    translateY = -display.top * scale;
                }
                Bitmap result;
                try {
                    result = Bitmap.createBitmap(filteredBitmap.getWidth(), filteredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas resultCanvas = new Canvas(result);
                    int filteredWidth = filteredBitmap.getWidth();
                    int filteredHeight = filteredBitmap.getHeight();
                    Rect dst = new Rect(0, 0, filteredWidth, filteredHeight);
                    int cutoutWidth = cutoutBitmap.getWidth();
                    int cutoutHeight = cutoutBitmap.getHeight();
                    Rect src = new Rect(0, 0, cutoutWidth, cutoutHeight);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    // cutoutBitmap is stretched to the filtered bitmap's size, then the filtered
                    // bitmap is drawn SRC_IN, so filtered pixels appear only where the cutout has
                    // alpha.
                    resultCanvas.drawBitmap(cutoutBitmap, src, dst, paint);
                    paint.setXfermode(this.srcInXfermode);
                    resultCanvas.drawBitmap(filteredBitmap, 0.0F, 0.0F, paint);
                    if (processor.isEnabled()) {
                        result = processor.apply(result);
                    }
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError the plain cutout is drawn instead.
                    result = cutoutBitmap;
                }
                Matrix matrix = new Matrix(mMatrix);
                float sampleScale = RenderState.getFitScale(imageWidth, imageHeight, RenderState.getSizeLimit(viewWidth, viewHeight), false);
                // Converts filtered-bitmap pixels to image pixels: cutoutBitmap is the image times
                // sampleScale, so dividing by sampleScale recovers image size. Image 4000 wide,
                // sampleScale 0.5, cutout 2000, filtered 1000: 2000 / 1000 / 0.5 = 4. mMatrix then
                // places image pixels in the view, and the frame scale and shift carry them onto
                // the canvas.
                float scaleX = (float) cutoutBitmap.getWidth() / filteredBitmap.getWidth() / sampleScale;
                matrix.preScale(scaleX, (float) cutoutBitmap.getHeight() / filteredBitmap.getHeight() / sampleScale, 0.0F, 0.0F);
                matrix.postScale(scale, scale, 0.0F, 0.0F);
                matrix.postTranslate(translateX, translateY);
                Paint paint = this.bitmapPaint;
                canvas.drawBitmap(result, matrix, paint);
                int mode = bgMode;
                if (mode == 2) {
                    // DST_OVER puts the color behind the cutout already drawn.
                    canvas.drawColor(mBgColor, PorterDuff.Mode.DST_OVER);
                } else if (mode == 1 && bgUri != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Context context = getContext();
                    // The background is loaded again from bgUri rather than taken from the
                    // view-sized copy, and blurred when a radius is set.
                    Bitmap bgBitmap = RenderState.loadBitmap(context, bgUri, options, 2, true);
                    if (bgBlurRadius > 0 && RenderState.isValid(bgBitmap)) {
                        bgBitmap = RenderState.blur(bgBitmap, bgBlurRadius, true);
                    }
                    if (!RenderState.isValid(bgBitmap)) {
                        return 261;
                    }
                    paint.setXfermode(dstOverXfermode);
                    Rect dst = new Rect(0, 0, width, height);
                    int bgWidth = bgBitmap.getWidth();
                    int bgHeight = bgBitmap.getHeight();
                    // The background is stretched over the whole canvas and drawn behind the
                    // cutout through DST_OVER.
                    canvas.drawBitmap(bgBitmap, new Rect(0, 0, bgWidth, bgHeight), dst, paint);
                    paint.setXfermode(null);
                }
                Context context = getContext();
                String name = this.bgName;
                // Records the background's name in a string set in preferences; a new set is built
                // because the set returned by getStringSet must not be changed in place.
                if (!TextUtils.isEmpty(name)) {
                    Set<String> stringSet = AppPrefs.getPrefs(context).getStringSet(ResourceHelper.decode("", ""), null);
                    Set<String> set;
                    if (stringSet == null) {
                        set = new HashSet<>();
                    } else {
                        set = new HashSet<>(stringSet);
                    }
                    set.add(name);
                    AppPrefs.getPrefs(context).edit().putStringSet(ResourceHelper.decode("", ""), set).apply();
                }
                return 0;
            }
        }
        return 260;
    }

    /**
     * Keeps a copy of editBitmap in undoBitmap, then collapses the history to its base entry and
     * posts the new undo and redo state, so earlier strokes can no longer be undone one by one.
     */
    public final void saveSnapshot() {
        if (RenderState.isValid(this.editBitmap)) {
            try {
                Bitmap bitmap = this.editBitmap;
                Bitmap.Config config = this.editBitmap.getConfig();
                undoBitmap = bitmap.copy(config, true);
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = ResourceHelper.decode("", "");
                Logger.error(TAG, message, e);
            }
        }
        clearHistory();
        notifyUndoRedoState();
    }

    /**
     * Finalizes mCurrentPath: caps the history, merges the stroke's pixels into editBitmap,
     * appends it and posts events. Returns false and changes nothing unless the stroke has moved
     * (needsRedraw), exists, and editBitmap has a canvas. applyAiMask true marks the AI entry, for
     * which the mask is applied instead of a brush.
     */
    public final boolean commitPath(boolean applyAiMask) {
        if (needsRedraw && this.mCurrentPath != null && this.editCanvas != null) {
            // A new stroke makes any redo invalid.
            redoList.clear();
            ArrayList<BrushStroke> list = mPathList;
            mergeOldest: {
                // Once history grows past the limit, fold the oldest undoable stroke into the base bitmap
                if (Math.max(0, list.size() - 1) > 19 && list.size() >= 2) {
                    // Index 1 is the oldest undoable entry: at 21 entries (20 undoable) it is
                    // folded in and removed, and appending the new stroke brings the list back to
                    // 21.
                    BrushStroke oldest = list.get(1);
                    if (!RenderState.isValid(this.baseBitmap)) {
                        // baseBitmap is created on first need and starts as the original; if
                        // allocation fails the merge is skipped and the history simply grows.
                        if (!RenderState.isValid(this.baseBitmap = RenderState.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888))) {
                            String message = ResourceHelper.decode("", "");
                            Logger.d(TAG, message);
                            break mergeOldest;
                        }
                        (this.baseCanvas = new Canvas(this.baseBitmap)).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                        if (RenderState.isValid(this.orgBitmap)) {
                            Canvas canvas = this.baseCanvas;
                            if (canvas != null) {
                                canvas.drawBitmap(this.orgBitmap, 0.0F, 0.0F, bitmapPaint);
                            }
                        }
                    }
                    Paint paint = this.pathPaint;
                    paint.setStrokeWidth(oldest.strokeWidth);
                    float blurRadius = oldest.blurRadius;
                    BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                    paint.setMaskFilter(new BlurMaskFilter(blurRadius, blur));
                    if (oldest.brushMode == BrushMode.ERASE) {
                        paint.setColor(Color.TRANSPARENT);
                        paint.setXfermode(clearXfermode);
                        Canvas canvas = this.baseCanvas;
                        if (canvas != null) {
                            canvas.drawPath(oldest, paint);
                        }
                    } else {
                        paint.setXfermode(srcOverXfermode);
                        paint.setColor(Color.BLUE);
                        Canvas canvas = this.baseCanvas;
                        if (canvas != null) {
                            canvas.drawPath(oldest, paint);
                        }
                        paint.setXfermode(srcInXfermode);
                        if (RenderState.isValid(this.orgBitmap)) {
                            Canvas baseTarget = this.baseCanvas;
                            if (baseTarget != null) {
                                baseTarget.drawBitmap(this.orgBitmap, 0.0F, 0.0F, paint);
                            }
                        }
                    }
                    list.remove(1);
                }
            }
            // Cleared before compositing, so a second commit in the same gesture, such as at
            // ACTION_UP after a pointer-down commit, is a no-op.
            needsRedraw = false;
            if (applyAiMask) {
                applyAiMask(this.editCanvas, this.editBitmap);
            } else {
                BrushMode type = this.brushType;
                if (type == BrushMode.ERASE) {
                    // The erase preview, backup plus the full path, replaces editBitmap's content
                    // and is then recycled.
                    updateEraseBitmap();
                    if (RenderState.isValid(this.eraseBitmap)) {
                        this.editCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        this.editCanvas.drawBitmap(this.eraseBitmap, 0.0F, 0.0F, null);
                        this.eraseBitmap.recycle();
                    }
                } else if (type == BrushMode.RESTORE) {
                    // The restore pixels are drawn over editBitmap and the preview recycled.
                    updateRestoreBitmap();
                    if (RenderState.isValid(this.restoreBitmap)) {
                        this.editCanvas.drawBitmap(this.restoreBitmap, 0.0F, 0.0F, null);
                        this.restoreBitmap.recycle();
                    }
                }
            }
            list.add(this.mCurrentPath);
            if (brushApplied) {
                brushApplied = false;
                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
            }
            // ResetEvent(5, true) is posted only on the first commit after the view is created or
            // reset.
            if (!toolUsedSent) {
                toolUsedSent = true;
                AppEventBus.INSTANCE.get(ResetEvent.class).post(new ResetEvent(5, true));
            }
            notifyUndoRedoState();
            return true;
        }
        return false;
    }

    /**
     * Builds cutoutBitmap, the cutout at export resolution (image size times BitmapUtils'
     * downscale ratio for the view), and copies it stretched onto the given canvas when one is
     * passed. Brush mode takes editBitmap; shape mode draws the overlay with the original SRC_IN
     * over it. Returns 0 on success, 260 when there is no image, allocation fails or, in brush
     * mode, editBitmap is invalid. With a null canvas only cutoutBitmap is built.
     */
    public final int drawContent(Canvas canvas) {
        Logger.d(TAG, ResourceHelper.decode("", ""));
        int width = imageWidth;
        if (width > 0) {
            int height = imageHeight;
            if (height > 0) {
                float scale = RenderState.getFitScale(width, height, RenderState.getSizeLimit(viewWidth, viewHeight), false);
                if (RenderState.isValid(cutoutBitmap = RenderState.createBitmap(NumberUtils.roundToInt(imageWidth * scale),
                        NumberUtils.roundToInt(imageHeight * scale), Bitmap.Config.ARGB_8888)) && RenderState.isValid(this.orgBitmap)) {
                    Canvas cutoutCanvas = new Canvas(cutoutBitmap);
                    int cutoutWidth = cutoutCanvas.getWidth();
                    int cutoutHeight = cutoutCanvas.getHeight();
                    int editMode = this.mEditMode;
                    Paint paint = this.bitmapPaint;
                    if (editMode == 0) {
                        if (!RenderState.isValid(this.editBitmap)) {
                            return 260;
                        }
                        Rect rect = new Rect(0, 0, cutoutWidth, cutoutHeight);
                        int editWidth = this.editBitmap.getWidth();
                        int editHeight = this.editBitmap.getHeight();
                        Rect src = new Rect(0, 0, editWidth, editHeight);
                        cutoutCanvas.drawBitmap(this.editBitmap, src, rect, paint);
                        if (canvas != null) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            int canvasWidth = canvas.getWidth();
                            int canvasHeight = canvas.getHeight();
                            canvas.drawBitmap(cutoutBitmap, rect, new Rect(0, 0, canvasWidth, canvasHeight), paint);
                            // The first render of the brush result sets brushApplied and posts
                            // true; the next edit clears it.
                            if (!brushApplied) {
                                brushApplied = true;
                                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(true));
                                return 0;
                            }
                        }
                    } else if (editMode == 1) {
                        // The shape and default matrices work in view space, so both are mapped
                        // onto the cutout canvas's size.
                        Matrix shapeToCanvas = mapMatrixToCanvas(cutoutCanvas, shapeMatrix);
                        Matrix imageToCanvas = mapMatrixToCanvas(cutoutCanvas, mDefaultMatrix);
                        int saveLayer = cutoutCanvas.saveLayer(null, null, 31);
                        if (RenderState.isValid(this.orgBitmap) && RenderState.isValid(this.overlayBitmap)) {
                            cutoutCanvas.drawBitmap(this.overlayBitmap, shapeToCanvas, paint);
                            paint.setXfermode(srcInXfermode);
                            cutoutCanvas.drawBitmap(this.orgBitmap, imageToCanvas, paint);
                            paint.setXfermode(null);
                        }
                        cutoutCanvas.restoreToCount(saveLayer);
                        Rect rect = new Rect(0, 0, cutoutWidth, cutoutHeight);
                        if (canvas != null) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            int canvasWidth = canvas.getWidth();
                            int canvasHeight = canvas.getHeight();
                            canvas.drawBitmap(cutoutBitmap, rect, new Rect(0, 0, canvasWidth, canvasHeight), paint);
                            if (!shapeApplied) {
                                shapeApplied = true;
                                AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(true));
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
     * Records a new AI mask as a history entry: the marker stroke holds no points, and needsRedraw
     * is forced true so commitPath accepts it and applies the mask to editBitmap.
     * rebuildEditBitmap re-applies the mask whenever it replays this entry.
     */
    public final void setAutoAiCutout(Bitmap bitmap) {
        autoAiMaskBitmap = bitmap;
        needsRedraw = true;
        (mCurrentPath = new BrushStroke()).isAiCutout = true;
        commitPath(true);
    }

    /**
     * Switches to a solid-color background and drops any background image; null becomes 0, which
     * is fully transparent. Picking the color already shown in mode 2 only redraws.
     */
    public final void setBgColor(Integer color) {
        int currentColor = this.mBgColor;
        if (color == null || currentColor != color.intValue() || bgMode != 2) {
            if (bgUri != null) {
                bgUri = null;
            }
            if (RenderState.isValid(bgImageBitmap)) {
                bgImageBitmap.recycle();
            }
            this.mBgColor = color != null ? color : 0;
            bgMode = 2;
            setBackground(null);
            Canvas canvas = this.viewCanvas;
            if (canvas != null) {
                drawPreview(canvas);
            }
            invalidate();
            return;
        }
        invalidate();
    }

    public final void setBgMode(int bgMode) {
        this.bgMode = bgMode;
    }

    public final void setBgName(String bgName) {
        this.bgName = bgName;
    }

    /**
     * A positive ratio fits the display to it; zero or negative falls back to the image's own
     * aspect, e.g. 4000×3000 gives 1.333. Setting the current value again does nothing.
     */
    public final void setBgRatio(float ratio) {
        if (bgRatio == ratio) {
            return;
        }
        bgRatio = ratio;
        if (ratio > 0.0F) {
            fitToRatio(ratio);
            return;
        }
        int width = imageWidth;
        if (width > 0) {
            int height = imageHeight;
            if (height > 0) {
                fitToRatio((float) width / height);
            }
        }
    }

    public final void setBlurBitmapBg(Bitmap bitmap) {
        blurBgBitmap = bitmap;
    }

    public final void setBrushType(BrushMode brushType) {
        this.brushType = brushType;
    }

    public final void setBrushWidth(float width) {
        brushWidth = width;
    }

    public final void setCutoutViewActionListener(CutoutActionListener listener) {
        mAction = listener;
    }

    /** The page's compare button: while on, the photo is shown without its cutout. */
    public boolean compareMode;

    /** Shows compareMode; false when there is nothing to compare yet (no cutout made). */
    public final boolean applyCompareMode() {
        if (!BitmapUtils.isValid(autoAiMaskBitmap) && mPathList.isEmpty()) {
            return false;
        }
        setDisableCutoutPreview(compareMode);
        return true;
    }

    public final void setDisableCutoutPreview(boolean disable) {
        disableCutoutPreview = disable;
        // postInvalidate, so it may be called off the UI thread.
        postInvalidate();
    }

    public final void setEraserMode(boolean eraser) {
        brushType = eraser ? BrushMode.ERASE : BrushMode.RESTORE;
    }

    public final void setForbidTouch(boolean forbid) {
        forbidTouch = forbid;
    }

    /**
     * Copies the matrix so later pans do not touch the caller's object; the working and default
     * matrices both start from it.
     */
    public final void setImageOrgMatrix(Matrix matrix) {
        mMatrix = new Matrix(matrix);
        mDefaultMatrix = new Matrix(matrix);
    }

    public final void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    public final void setMBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    public final void setMDrawFilter(DrawFilter filter) {
        mDrawFilter = filter;
    }

    public final void setMPreBgMode(int mPreBgMode) {
        this.mPreBgMode = mPreBgMode;
    }

    public final void setShapeScale(float shapeScale) {
        this.shapeScale = shapeScale;
    }

    public final void setStickerAlpha(int alpha) {}

    public final void setViewHeight(int height) {
        viewHeight = height;
    }

    public final void setViewWidth(int width) {
        viewWidth = width;
    }

    /**
     * Builds a repeating shader from the selected checker tile; returns false and keeps the old
     * shader when that tile is not loaded.
     */
    public final boolean updateCheckerShader() {
        if (useAltChecker) {
            if (this.checkerBitmapAlt != null) {
                Shader.TileMode mode = Shader.TileMode.REPEAT;
                checkerShader = new BitmapShader(this.checkerBitmapAlt, mode, mode);
                return true;
            }
        } else if (checkerBitmap != null) {
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            checkerShader = new BitmapShader(checkerBitmap, mode, mode);
            return true;
        }
        return false;
    }

    /**
     * Scales both tiles so exactly 20 span the side that needs the larger scale, and no more than
     * 20 the other. A 100×100 tile in a 1080×1920 view gets max(1080/2000, 1920/2000) = 0.96, i.e.
     * 96-px tiles, 20 down and about 11 across. viewWidth and viewHeight must already be set.
     */
    public final void loadCheckerBitmaps() {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                photoeditor.ai.photo.editor.photoeditorpro.R.drawable.e6);
        float max = Math.max(viewWidth / (bitmap.getWidth() * 20.0F), viewHeight / (bitmap.getHeight() * 20.0F));
        checkerBitmap = RenderState.scaleBitmap(bitmap, max, max, true);
        checkerBitmapAlt = RenderState.scaleBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                photoeditor.ai.photo.editor.photoeditorpro.R.drawable.e7), max, max, true);
    }

    /**
     * With a null Uri it lays out displayRect for the original: for a set ratio the largest
     * centered rect of that ratio; otherwise the original fitted and centered, also storing its
     * size and contentScale. Both cases return false. With a Uri it decodes the background at
     * about view size, fits it centered into bgRect and bgMatrix, and returns true; refresh also
     * switches bgMode to 1 and redraws.
     */
    public final boolean loadBgImage(Uri uri, boolean refresh) {
        this.bgUri = uri;
        if (uri == null && RenderState.isValid(this.orgBitmap)) {
            float ratio = bgRatio;
            RectF rect = displayRect;
            if (ratio > 0.0F) {
                int width = viewWidth;
                int height = viewHeight;
                float viewW = width;
                int fitHeight = (int) (viewW / ratio);
                // For a 1080×1920 view and ratio 0.5 the height 2160 would overflow, so the rect
                // becomes 960×1920.
                if (fitHeight > height) {
                    width = (int) (height * ratio);
                    fitHeight = height;
                }
                float centerX = viewW / 2.0F;
                float halfWidth = width / 2.0F;
                float centerY = height / 2.0F;
                float halfHeight = fitHeight / 2.0F;
                rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
                return false;
            }
            int width = viewWidth;
            float height = viewHeight;
            float scaleY = height / this.orgBitmap.getHeight();
            float scaleX = (float) width / this.orgBitmap.getWidth();
            contentScale = Math.min(scaleY, scaleX);
            this.contentWidth = this.orgBitmap.getWidth();
            float imageH = contentHeight = this.orgBitmap.getHeight();
            // The larger vertical scale means width is the limit: 4000×3000 in 1080×1920 gives
            // scaleX 0.27 below scaleY 0.64, so the rect spans the full width and is 810 tall.
            if (scaleY > scaleX) {
                float centerY = viewHeight / 2.0F;
                float halfHeight = imageH * contentScale / 2;
                rect.set(0.0F, centerY - halfHeight, viewWidth, halfHeight + centerY);
            } else {
                float centerX = viewWidth / 2.0F;
                float halfWidth = this.contentWidth * contentScale / 2;
                rect.set(centerX - halfWidth, 0.0F, halfWidth + centerX, viewHeight);
            }
            if (refresh) {
                postInvalidateOnAnimation();
            }
            return false;
        }
        Context context = getContext();
        if (RenderState.isValid(bgImageBitmap = RenderState.decodeUri(context, viewWidth, viewHeight, this.bgUri, Bitmap.Config.ARGB_8888))) {
            int width = viewWidth;
            if (width > 0) {
                int height = viewHeight;
                if (height > 0) {
                    float scaleY = (float) height / bgImageBitmap.getHeight();
                    float scaleX = (float) width / bgImageBitmap.getWidth();
                    contentScale = Math.min(scaleY, scaleX);
                    this.contentWidth = bgImageBitmap.getWidth();
                    contentHeight = bgImageBitmap.getHeight();
                    Matrix matrix = this.bgMatrix;
                    matrix.reset();
                    RectF rect = bgRect;
                    if (scaleY > scaleX) {
                        int currentHeight = viewHeight;
                        float centerY = currentHeight / 2;
                        float halfHeight = contentHeight * contentScale / 2;
                        rect.set(0.0F, centerY - halfHeight, viewWidth, currentHeight / 2.0F + halfHeight);
                    } else {
                        int currentWidth = viewWidth;
                        float centerX = currentWidth / 2;
                        float halfWidth = this.contentWidth * contentScale / 2;
                        rect.set(centerX - halfWidth, 0.0F, currentWidth / 2.0F + halfWidth, viewHeight);
                    }
                    float scale = contentScale;
                    matrix.postScale(scale, scale);
                    float centerX = viewWidth / 2.0F;
                    float bgWidth = this.contentWidth;
                    float bgScale = contentScale;
                    float two = 2;
                    // After scaling by contentScale, the image is shifted so its center lands on
                    // the view center.
                    matrix.postTranslate(centerX - bgWidth * bgScale / two, viewHeight / 2.0F - contentHeight * bgScale / two);
                    if (refresh) {
                        this.mPreBgMode = 1;
                        bgMode = 1;
                        postInvalidateOnAnimation();
                    }
                    return true;
                }
            }
        }
        // Reached when decoding fails or the view has no size yet.
        String message = ResourceHelper.decode("", "");
        Logger.d(TAG, message);
        return false;
    }

    /**
     * Changes edit mode and returns true, or false when already in it. Entering mode 2 renders
     * cutoutBitmap and lays out the background again. Entering shape mode from brush mode, or
     * leaving shape mode for -1 or 0, posts a FlagParcelable only when the two applied flags
     * differ, carrying whether the now active mode's result is rendered. Leaving shape mode also
     * rebuilds the shape at default scale and resets pan and zoom to the fit.
     */
    public final boolean switchEditMode(int mode) {
        int current = this.mEditMode;
        if (mode != current) {
            if (mode != -1 && mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        drawContent(null);
                        loadBgImage(bgUri, false);
                    }
                } else if (current == 0) {
                    boolean brush = brushApplied;
                    if (brush && !shapeApplied) {
                        AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
                    } else if (!brush && shapeApplied) {
                        AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(true));
                    }
                }
            } else if (current == 1) {
                setShapeRes(shapeRes);
                boolean brush = brushApplied;
                if (brush && !shapeApplied) {
                    AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(true));
                } else if (!brush && shapeApplied) {
                    AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
                }
                mMatrix.set(mDefaultMatrix);
                imageScale = Math.min(viewWidth * 1.0F / imageWidth, viewHeight * 1.0F / imageHeight);
            }
            this.mEditMode = mode;
            postInvalidateOnAnimation();
            return true;
        }
        return false;
    }

    /**
     * Prepares the view for a new photo: copies it into orgBitmap, sizes the checkerboard, seeds
     * editBitmap with the photo, fits it to the view and creates the default shape. Returns false
     * for an invalid input or failed allocation. The view size must already be known because every
     * fit uses viewWidth and viewHeight.
     */
    public final boolean setOrgBitmap(Bitmap bitmap) {
        if (!RenderState.isValid(bitmap)) {
            return false;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            this.orgBitmap = Bitmap.createBitmap(width, height, config);
            new Canvas(this.orgBitmap).drawBitmap(bitmap, 0.0F, 0.0F, null);
            imageWidth = this.orgBitmap.getWidth();
            imageHeight = this.orgBitmap.getHeight();
            loadCheckerBitmaps();
            Bitmap checker = this.checkerBitmapAlt;
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            // The alternate tile is used here whatever useAltChecker says.
            checkerShader = new BitmapShader(checker, mode, mode);
            this.editBitmap = Bitmap.createBitmap(imageWidth, imageHeight, config);
        } catch (OutOfMemoryError e) {
            System.gc();
            String message = ResourceHelper.decode("", "");
            Logger.d(TAG, message);
            return false;
        }
        (this.editCanvas = new Canvas(this.editBitmap)).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        if (RenderState.isValid(bitmap)) {
            Canvas canvas = this.editCanvas;
            if (canvas != null) {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            }
        }
        // A 4000×3000 photo in a 1080×1920 view: min(0.27, 0.64) = 0.27, so displayRect is
        // 1080×810, from y 555 to 1365.
        float min = Math.min(viewWidth * 1.0F / imageWidth, viewHeight * 1.0F / imageHeight);
        imageScale = min;
        fitScale = min;
        RectF rect = displayRect;
        float centerX = viewWidth / 2.0F;
        float halfWidth = imageWidth * min / 2.0F;
        float centerY = viewHeight / 2.0F;
        float halfHeight = imageHeight * min / 2.0F;
        rect.set(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, halfHeight + centerY);
        setShapeRes(photoeditor.ai.photo.editor.photoeditorpro.R.drawable.ic_cutout_basic_1);
        return true;
    }

    /**
     * Creates the shape mask for a drawable and places it: centered on the mask's initial rect
     * when it has one, else on the view center, and scaled to fit. The overlay bitmap is allocated
     * once, at view size in ALPHA_8, and reused for later shapes. Only logs when the image has no
     * size or the resource id is 0.
     */
    public final void setShapeRes(int shapeRes) {
        shapeScale = 0.9F;
        this.shapeRes = shapeRes;
        int width = imageWidth;
        String tag = TAG;
        if (width != 0 && imageHeight != 0) {
            if (shapeRes != 0) {
                ShapeMask mask = new ShapeMask(getContext(), this.shapeRes, viewWidth, viewHeight, imageWidth, imageHeight, shapeScale, null, false, false, 1.0F);
                shapeMask = mask;
                if (mask.shapeSource == null) {
                    String message = ResourceHelper.decode("", "");
                    Logger.d(ShapeMask.TAG, message);
                } else {
                    mask.matrix.reset();
                    int maskViewWidth = mask.viewWidth;
                    float maskWidth = maskViewWidth;
                    float centerX = maskWidth / 2.0F;
                    int maskViewHeight = mask.viewHeight;
                    float maskHeight = maskViewHeight;
                    float centerY = maskHeight / 2.0F;
                    RectF initRect = mask.initRect;
                    float scaleX;
                    float scaleY;
                    if (initRect != null && !initRect.isEmpty()) {
                        centerX = mask.initRect.centerX();
                        centerY = mask.initRect.centerY();
                        scaleX = mask.initRect.width() / mask.shapeSource.width;
                        scaleY = mask.initRect.height() / mask.shapeSource.height;
                    } else {
                        scaleX = 0.0F;
                        scaleY = 0.0F;
                    }
                    mask.originCenter.set(centerX, centerY);
                    mask.center.set(centerX, centerY);
                    Matrix matrix = mask.matrix;
                    ShapeSource source = mask.shapeSource;
                    matrix.postTranslate(centerX - source.width / 2.0F, centerY - source.height / 2.0F);
                    Matrix currentMatrix = mask.matrix;
                    mask.baseMatrix = new Matrix(currentMatrix);
                    // baseScale fits the source's width to the view's shorter side; ratioScale
                    // shrinks it by how far the image aspect differs from the view's. View
                    // 1080×1920 (0.5625) with a 4:3 image (1.333): 0.5625 / 1.333 ≈ 0.42, times
                    // shapeRatio.
                    float baseScale = Math.min(maskViewWidth, maskViewHeight) / mask.shapeSource.width;
                    float viewRatio = maskWidth / maskHeight;
                    float imageRatio = (float) mask.imageWidth / mask.imageHeight;
                    float ratioScale = (imageRatio > viewRatio ? viewRatio / imageRatio : imageRatio / viewRatio) * mask.shapeRatio;
                    mask.baseScale = baseScale;
                    float initScale = ratioScale * baseScale;
                    // Without an initial rect the computed fit scale is used on both axes.
                    if (scaleX == 0.0F || scaleY == 0.0F) {
                        scaleX = initScale;
                        scaleY = scaleX;
                    }
                    mask.baseMatrix.postScale(initScale, initScale, centerX, centerY);
                    // Flip flags become negative scale factors on their axis.
                    float flippedScaleX = scaleX * (mask.flipX ? -1 : 1);
                    float flippedScaleY = scaleY * (mask.flipY ? -1 : 1);
                    mask.matrix.postScale(flippedScaleX, flippedScaleY, centerX, centerY);
                    mask.updateBounds();
                    ShapeSource shapeSource = mask.shapeSource;
                    if (shapeSource != null) {
                        // The source draws at userScale × scaleMultiplier × 40% of baseScale,
                        // which is also stored in mask.scale.
                        float factor = mask.baseScale * 0.4F;
                        shapeSource.setScale(mask.scale = mask.userScale * mask.scaleMultiplier * factor);
                    }
                }
                if (shapeCanvas == null) {
                    this.overlayBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ALPHA_8);
                    shapeCanvas = new Canvas(this.overlayBitmap);
                }
                redrawShapeOverlay();
                postInvalidateOnAnimation();
                return;
            }
            Logger.d(tag, ResourceHelper.decode("", ""));
            return;
        }
        Logger.d(tag, "setShapeRes, mOrgBmpWidth = " + width + " mOrgBmpHeight = " + imageHeight);
    }

    /**
     * Replaces the canvas's content with the bitmap clipped to the AI mask: the mask goes into a
     * fresh image-sized bitmap, the bitmap is drawn SRC_IN over it, then the canvas is cleared and
     * the result drawn. Callers pass editBitmap with its own canvas, so the bitmap is read before
     * the clear. Nothing changes when the mask or bitmap is invalid or allocation fails.
     */
    public final void applyAiMask(Canvas canvas, Bitmap bitmap) {
        if (RenderState.isValid(autoAiMaskBitmap) && RenderState.isValid(bitmap)) {
            Bitmap masked;
            try {
                masked = RenderState.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                String message = ResourceHelper.decode("", "");
                Logger.d(TAG, message);
                masked = null;
            }
            if (RenderState.isValid(masked)) {
                Canvas maskCanvas = new Canvas(masked);
                boolean hasMask = RenderState.isValid(autoAiMaskBitmap);
                Paint paint = this.bitmapPaint;
                if (hasMask && RenderState.isValid(bitmap)) {
                    Paint smoothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    smoothPaint.setAntiAlias(true);
                    smoothPaint.setFilterBitmap(true);
                    smoothPaint.setDither(true);
                    maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                    maskCanvas.drawBitmap(autoAiMaskBitmap, 0.0F, 0.0F, paint);
                    paint.setXfermode(srcInXfermode);
                    maskCanvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                    paint.setXfermode(null);
                }
                if (RenderState.isValid(masked)) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    canvas.drawBitmap(masked, 0.0F, 0.0F, paint);
                }
            }
        }
    }

    /**
     * The bitmap helpers this view calls, under the names its code uses (R8 merged them into one object; they are
     * {@link BitmapUtils}'s).
     */
    private static final class RenderState {
        static final RenderState INSTANCE = new RenderState();

        static boolean isValid(Bitmap bitmap) {
            return BitmapUtils.isValid(bitmap);
        }

        static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
            return BitmapUtils.createBitmap(width, height, config);
        }

        /**
         * Returns BitmapUtils' downscale ratio for fitting width×height within maxSize; the view
         * multiplies image sizes by it to get export sizes.
         */
        static float getFitScale(int width, int height, int maxSize, boolean enhance) {
            return BitmapUtils.getDownscaleRatio(width, height, maxSize, enhance);
        }

        static int getSizeLimit(int width, int height) {
            return BitmapUtils.getMaxSize(width, height);
        }

        static Bitmap loadBitmap(Context context, Uri uri, BitmapFactory.Options options, int retries, boolean applyExif) {
            return BitmapUtils.decodeSampled(context, uri, options, retries, applyExif);
        }

        static Bitmap blur(Bitmap bitmap, int quality, boolean enhance) {
            return BitmapUtils.blurScaled(bitmap, quality, enhance);
        }

        static void recycle(Bitmap... bitmaps) {
            BitmapUtils.recycle(bitmaps);
        }

        static Bitmap scaleBitmap(Bitmap bitmap, float xScale, float yScale, boolean enhance) {
            return BitmapUtils.scaleBitmap(bitmap, xScale, yScale, enhance);
        }

        static Bitmap decodeUri(Context context, int reqWidth, int reqHeight, Uri uri, Bitmap.Config config) {
            return BitmapUtils.loadBitmap(context, reqWidth, reqHeight, uri, config);
        }
    }
}
