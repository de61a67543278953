/*
 * Lets the user paint a mask over an image for object removal and shows the edited result under
 * it. Each touch is mapped through the inverse of imageMatrix into image coordinates and collected
 * into a MaskStroke. In AI mode, finished strokes are kept in a list and saved into historyRecord
 * on lift; otherwise commitStroke paints them into removePathsBitmap and, for erase strokes,
 * pushes a restored image into historyRecord. onDraw draws historyBitmap (falling back to
 * orgBitmap) through imageMatrix, then overlays the mask, the removal paths or a live erase
 * preview, depending on aiMode and drawMode. Two-finger gestures pan and zoom imageMatrix, and
 * onGestureEnd animates it back so the image covers the fitted rectangle. The drawing methods
 * share strokePaint and bitmapPaint and set the colour, width and transfer mode they need before
 * drawing.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.File;
import java.util.ArrayList;

import unnamed.MatrixUtils;
import unnamed.RemovalActionListener;
import unnamed.Strings;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import unnamed.HistoryRecord;
import unnamed.MaskStroke;
import unnamed.AnimatorFactory;
import unnamed.RemovalEditorFragment;
import unnamed.GestureCallbackDispatcher;
import unnamed.FeedbackUtils;
import unnamed.StrokeMode;
import unnamed.GestureListener;
import unnamed.MultiTypeHolder;
import unnamed.BitmapIo;
import unnamed.ResetEvent;
import unnamed.AnimationListener;
import unnamed.Logger2;
import unnamed.BitmapUtils;
import unnamed.ViewUtils2;
import unnamed.TouchGestureDetector;
import unnamed.EditChangedEvent;
import unnamed.ClickListenerHost;
import unnamed.BitmapUtils2;
import unnamed.EventBus2;
import unnamed.AnimatorUpdateListener;
import unnamed.UriUtils;
import unnamed.HistoryItem;

/**
 * Implements GestureListener so that the touch handler built in the constructor, which receives
 * this view, can deliver pan, zoom and gesture-end callbacks; single-finger input is handled in
 * onTouchEvent as brush strokes.
 */
public class RemovalEditorView extends View implements GestureListener {
    public static final String TAG = Strings.text("", "");
    /**
     * View size in pixels, set by onMeasure or the setters; drawBackground uses the ratio of the
     * two to fit the view area onto an export canvas.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Fitted image-to-view transform as given to setImageOrgMatrix; pan and zoom never change it,
     * so drawBackground can start from the unzoomed layout.
     */
    public Matrix imageMatrixOrg = new Matrix();
    /**
     * When true, onDraw shows only orgBitmap through imageMatrix and skips history and every
     * overlay.
     */
    public boolean showOriginal = false;
    /**
     * Current image-to-view transform, changed by onScroll, onScale and the onGestureEnd
     * animation; its inverse turns touch points into image coordinates.
     */
    public Matrix imageMatrix = new Matrix();
    /**
     * Image size in pixels; onTouchEvent ignores input until both this and imageHeight are
     * positive, and every mask buffer is allocated at this size.
     */
    public int imageWidth;
    public final Matrix identityMatrix = new Matrix();
    /**
     * Reused by drawHistory so that scaling a downsized history bitmap allocates no Matrix on each
     * frame.
     */
    public final Matrix scratchMatrix = new Matrix();

    /**
     * Receives every touch event first, before onTouchEvent interprets the action.
     */
    public final MultiTypeHolder gestureDetector;

    /**
     * Gets each event after this view's own stroke handling, whatever the action.
     */
    public final TouchGestureDetector touchHandler;

    public int imageHeight;
    public final RectF viewRect = new RectF();

    /**
     * Fitted on-screen rectangle of the image, copied from viewRect in setImageOrgMatrix;
     * onGestureEnd scales and shifts imageMatrix until the image covers it again.
     */
    public final RectF imageRect = new RectF();
    /**
     * Shared brush paint; its width, colour, transfer mode and shader are overwritten by nearly
     * every drawing method, so each sets what it needs before drawing.
     */
    public final Paint strokePaint;

    public final Paint bitmapPaint;
    /**
     * Translucent paint for mask overlays; setEraserMode resets its alpha to 102, the same top
     * value the animator runs to.
     */
    public final Paint maskPaint;
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Strokes recorded only in AI mode (added on ACTION_UP), replayed in order by redrawMask and
     * the two cutout-mask getters so that later strokes override earlier ones.
     */
    public final ArrayList<MaskStroke> strokes;
    /**
     * Set by checkEmptyMask after an AI erase and cleared after an AI draw stroke.
     */
    public boolean maskEmpty;
    /**
     * True only while erase mode highlights the removal paths; onDraw draws removePathsBitmap in
     * erase mode only when it is set.
     */
    public boolean eraserActive;
    /**
     * Runs 0 to 102 over 300 ms, and with REVERSE and three repeats plays four passes, 1.2 s in
     * all, unless cancelled.
     */
    public final ValueAnimator animator;
    public Canvas strokeCanvas;
    public Bitmap maskBitmap;

    /**
     * Reused by getMaskBitmapInverse as an ALPHA_8 buffer, but commitStroke replaces it with a
     * temporary ARGB bitmap for erase strokes and then sets it to null.
     */
    public Canvas maskCanvasInverse;
    public Bitmap maskBitmapInverse;
    /**
     * Path of the gesture in progress, in image coordinates; null between gestures and after a
     * successful commit.
     */
    public MaskStroke currentStroke;

    /**
     * Accumulated removal paths in image coordinates; created lazily at image size, drawn on by
     * non-AI draw strokes, cut by erase strokes and reloaded from history by restoreRemovePaths.
     */
    public Bitmap removePathsBitmap;
    public Canvas removePathsCanvas;
    public HistoryRecord historyRecord;
    /**
     * Brush width in view pixels, 53 dp by default; ACTION_DOWN divides it by imageScale to get
     * the stroke width in image pixels.
     */
    public float brushWidth;
    public StrokeMode drawMode;
    /**
     * Boxed flag that is auto-unboxed wherever it is tested.
     */
    public Boolean aiMode;

    public RemovalActionListener actionListener;
    public final PorterDuffXfermode dstOutXfermode;
    public final PorterDuffXfermode clearXfermode;
    public final PorterDuffXfermode srcInXfermode;
    public final PorterDuffXfermode dstAtopXfermode;
    public final PorterDuffXfermode srcAtopXfermode;
    public final PorterDuffXfermode srcOverXfermode;
    /**
     * Image extent in image coordinates, mapped through the matrices to get the on-screen image
     * rectangle and used by commitStroke to reject strokes that fall outside the image.
     */
    public final Rect imageBounds = new Rect();
    /**
     * Zoom factor tracked by onScale, which keeps it between minScale and ten times minScale.
     */
    public float imageScale = 1.0F;
    public float minScale = 1.0F;
    /**
     * Current edited result shown under the overlays; onDraw and loadHistoryBitmap fall back to
     * orgBitmap when it is not usable.
     */
    public Bitmap historyBitmap;
    public Bitmap orgBitmap;
    /**
     * downX/downY hold the view position of ACTION_DOWN, and lastX/lastY the last position that
     * added a point; all four are zeroed on lift.
     */
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    /**
     * Becomes true once a gesture adds a second point; commitStroke and ACTION_UP treat a stroke
     * without it as a tap and discard it.
     */
    public boolean hasMoved;
    /**
     * Pointers seen since ACTION_DOWN; at two or more, moves stop adding points and ACTION_UP
     * skips the single-finger commit.
     */
    public int touchCount;
    public final Context context;

    /**
     * Sets draw mode, non-AI mode, the shared paints with round caps and joins, and the highlight
     * animator; brushWidth starts at 53 dp converted to pixels.
     */
    public RemovalEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.drawMode = StrokeMode.DRAW;
        this.aiMode = false;
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        this.srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        this.strokes = new ArrayList();
        new ArrayList<>();

        this.maskEmpty = true;
        this.eraserActive = false;
        this.animator = ValueAnimator.ofInt(0, 102).setDuration(300L);
        this.removePathsBitmap = null;
        this.removePathsCanvas = null;
        GestureCallbackDispatcher gestureCallback = new GestureCallbackDispatcher(this, 6);
        this.context = context;

        this.gestureDetector = new MultiTypeHolder(context, gestureCallback);
        this.touchHandler = UriUtils.newLoaderWith(context, this);
        this.brushWidth = ViewUtils2.dpToPx(context, 53.0F);
        this.dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.dstAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        this.srcAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.brushWidth);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.maskPaint.setColor(1716906228);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE, three repeats give forward, back, forward, back: four 300 ms passes that
        // end at the start value.
        this.animator.setRepeatCount(3);
        this.animator.addUpdateListener(new AnimatorUpdateListener(this, 7));
        this.animator.addListener(new AnimationListener(this, 7));
    }

    /**
     * Switching from draw to erase starts the highlight only if removal paths exist; any other
     * call, including erase to erase, ends it. Example: draw then setEraserMode(true) with
     * removePathsBitmap present sets eraserActive and starts the animator, and a second
     * setEraserMode(true) then sees wasErasing and stops it.
     */
    public void setEraserMode(boolean eraser) {
        boolean wasErasing = false;
        if (this.drawMode == StrokeMode.ERASE) {
            wasErasing = true;
        }

        this.drawMode = eraser ? StrokeMode.ERASE : StrokeMode.DRAW;
        // Leaving erase or re-selecting it restores the overlay alpha and stops the animation so
        // onDraw shows a steady mask.
        if (wasErasing || !eraser) {
            this.eraserActive = false;
            if (this.maskPaint != null) {
                this.maskPaint.setAlpha(102);
            }

            if (this.animator != null) {
                this.animator.cancel();
            }

            this.invalidate();
            return;
        }

        // With nothing to highlight, the mode is already ERASE but eraserActive stays false and no
        // redraw is requested.
        if (this.removePathsBitmap == null) {
            return;
        }

        this.eraserActive = true;
        if (this.animator != null) {
            this.animator.start();
        }

        this.invalidate();
    }

    public void setAIMode(boolean enabled) {
        this.aiMode = enabled;
        this.invalidate();
    }

    public void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public void setViewHeight(int height) {
        this.viewHeight = height;
    }

    /**
     * Copies the matrix into both the live and fitted transforms so later changes by the caller do
     * not leak in, and records where imageBounds lands on screen as the rectangle onGestureEnd
     * restores to; imageBounds must be set first.
     */
    public void setImageOrgMatrix(Matrix matrix) {
        this.imageMatrix = new Matrix(matrix);
        this.imageMatrixOrg = new Matrix(matrix);
        RectF bounds = new RectF(this.imageBounds);
        matrix.mapRect(this.viewRect, bounds);
        this.imageRect.set(this.viewRect);
    }

    /**
     * Affects only strokes begun at the next ACTION_DOWN; committed strokes keep their own widths.
     */
    public void setBrushWidth(float width) {
        this.brushWidth = width;
    }

    /**
     * Only records the factor; imageMatrix is left unchanged, so the caller keeps the two
     * consistent.
     */
    public void setImageScale(float scale) {
        this.imageScale = scale;
    }

    public void setRemovalViewActionListener(RemovalActionListener listener) {
        this.actionListener = listener;
    }

    public Matrix getImageMatrixOrg() {
        return this.imageMatrixOrg;
    }

    public Matrix getDrawMatrix() {
        return MatrixUtils.toDrawMatrix(this.imageMatrix, this.imageWidth, this.imageHeight);
    }

    public Bitmap getOrgBitmap() {
        return this.orgBitmap;
    }

    public Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    /**
     * Fills the buffer with opaque white, then draws the mask with DST_OUT, which removes
     * destination alpha where the mask is opaque. Example: a mask pixel of alpha 255 gives 0 and
     * one of alpha 0 gives 255. The same buffer is reused and overwritten on each call.
     */
    public Bitmap getMaskBitmapInverse() {
        if (!BitmapUtils.isUsable(this.maskBitmap)) {
            return null;
        } else {
            if (!BitmapUtils.isUsable(this.maskBitmapInverse)) {
                this.maskBitmapInverse = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ALPHA_8);
                this.maskCanvasInverse = new Canvas(this.maskBitmapInverse);
            }

            this.maskCanvasInverse.drawColor(Color.WHITE);
            this.strokePaint.setXfermode(this.dstOutXfermode);
            this.maskCanvasInverse.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.strokePaint);
            this.strokePaint.setXfermode(null);
            return this.maskBitmapInverse;
        }
    }

    /**
     * Replays every AI stroke onto removePathsBitmap on top of whatever it already holds, painting
     * draw strokes and clearing erase strokes, so repeated calls re-apply the same strokes;
     * creates the bitmap at image size when absent.
     */
    public Bitmap getMergeAiCutoutMaskBitmap() {
        if (this.removePathsBitmap == null) {
            this.removePathsBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            this.removePathsCanvas = new Canvas(this.removePathsBitmap);
            this.removePathsCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        for (int index = 0; index < this.strokes.size(); ++index) {
            MaskStroke stroke = this.strokes.get(index);
            this.strokePaint.setStrokeWidth(stroke.width);
            if (stroke.mode == StrokeMode.DRAW) {
                this.strokePaint.setColor(-11147020);
                this.strokePaint.setXfermode(null);
                this.removePathsCanvas.drawPath(stroke, this.strokePaint);
            } else {
                this.strokePaint.setXfermode(this.clearXfermode);
                this.strokePaint.setColor(Color.TRANSPARENT);
                this.removePathsCanvas.drawPath(stroke, this.strokePaint);
            }
        }

        this.strokePaint.setXfermode(null);
        return this.removePathsBitmap;
    }

    /**
     * Builds a new black image-sized bitmap on each call and paints draw strokes white and erase
     * strokes black in list order, so the last stroke over a pixel decides its value; returns null
     * when maskBitmap is not usable, although maskBitmap itself is not read.
     */
    public Bitmap getAiCutoutMaskBitmap() {
        if (!BitmapUtils.isUsable(this.maskBitmap)) {
            return null;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            this.strokePaint.setColor(Color.WHITE);

            for (int index = 0; index < this.strokes.size(); ++index) {
                MaskStroke stroke = this.strokes.get(index);
                this.strokePaint.setStrokeWidth(stroke.width);
                if (stroke.mode == StrokeMode.ERASE) {
                    this.strokePaint.setColor(Color.BLACK);
                    this.strokePaint.setXfermode(null);
                    canvas.drawPath(stroke, this.strokePaint);
                } else {
                    this.strokePaint.setXfermode(null);
                    this.strokePaint.setColor(Color.WHITE);
                    canvas.drawPath(stroke, this.strokePaint);
                }
            }

            this.strokePaint.setXfermode(null);
            return bitmap;
        }
    }

    public Bitmap getRemovePathsBitmap() {
        return this.removePathsBitmap;
    }

    /**
     * With a canvas exactly the image size, history is drawn pixel for pixel with an identity
     * matrix. Otherwise the view layout is scaled onto the canvas and centre-cropped. Example:
     * view 1000x2000 (ratio 0.5) and canvas 800x800: 1 > 0.5, so scale = 800/1000 = 0.8 and
     * translateY = -(800/0.5 - 800)/2 = -400, which draws the middle 800 pixels of the scaled
     * 800x1600 view.
     */
    public final int drawBackground(Canvas canvas, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (canvas.getWidth() != this.imageWidth || canvas.getHeight() != this.imageHeight) {
            matrix = new Matrix(this.imageMatrixOrg);
            float canvasWidth = (float) canvas.getWidth();
            float canvasHeight = (float) canvas.getHeight();
            float scale;
            float translateX;
            float translateY;
            float width = (float) this.viewWidth;
            float height = (float) this.viewHeight;
            float ratio = width / height;
            if (canvasWidth / canvasHeight > ratio) {
                scale = canvasWidth / width;
                translateY = -(canvasWidth / ratio - canvasHeight) / 2.0F;
                translateX = 0.0F;
            } else {
                scale = canvasHeight / height;
                translateX = -(canvasHeight * ratio - canvasWidth) / 2.0F;
                translateY = 0.0F;
            }

            matrix.postScale(scale, scale, 0.0F, 0.0F);
            matrix.postTranslate(translateX, translateY);
        }

        this.drawHistory(canvas, matrix);
        return 0;
    }

    /**
     * A history bitmap narrower or wider than the image is pre-scaled by the width ratio before
     * the given matrix, so it still covers image coordinates. Example: imageWidth 2000 and history
     * width 1000 give scale 2 on both axes; only the width is compared.
     */
    public final void drawHistory(Canvas canvas, Matrix matrix) {
        if (BitmapUtils.isUsable(this.historyBitmap)) {
            float scale;
            Matrix scaledMatrix;
            if (this.historyBitmap.getWidth() != this.imageWidth) {
                scale = (float) this.imageWidth * 1.0F / (float) this.historyBitmap.getWidth();
                scaledMatrix = this.scratchMatrix;
                scaledMatrix.set(matrix);
                scaledMatrix.preScale(scale, scale);
                canvas.drawBitmap(this.historyBitmap, scaledMatrix, this.bitmapPaint);
            } else {
                canvas.drawBitmap(this.historyBitmap, matrix, this.bitmapPaint);
            }
        }
    }

    /** Drops the stroke being drawn (the brush mode changes): the next touch starts a new one. */
    public final void resetTouchState() {
        // With currentStroke null and hasMoved false, moves add nothing and ACTION_UP takes the
        // tap path until the next ACTION_DOWN starts a stroke.
        this.currentStroke = null;
        this.touchCount = 0;
        this.hasMoved = false;
        invalidate();
    }

    /**
     * Wipes the stroke canvas and the AI stroke list; removePathsBitmap and historyRecord are left
     * as they are.
     */
    public final void clearStrokes() {
        if (this.strokeCanvas != null) {
            this.strokeCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        this.strokes.clear();
        ResetEvent event = new ResetEvent(5, true);
        EventBus2.INSTANCE.channel(ResetEvent.class).post(event);
    }

    /**
     * Rebuilds the stroke canvas from the AI stroke list after clearing it: draw strokes are
     * painted blue with SRC_OVER and erase strokes clear pixels, applied in order so the result
     * matches drawing them live.
     */
    public final void redrawMask() {
        if (this.strokeCanvas != null) {
            this.strokeCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        for (int index = 0; index < this.strokes.size(); ++index) {
            MaskStroke stroke = this.strokes.get(index);
            this.strokePaint.setStrokeWidth(stroke.width);
            if (stroke.mode == StrokeMode.ERASE) {
                this.strokePaint.setColor(Color.TRANSPARENT);
                this.strokePaint.setXfermode(this.clearXfermode);
                this.strokeCanvas.drawPath(stroke, this.strokePaint);
            } else {
                this.strokePaint.setXfermode(this.srcOverXfermode);
                this.strokePaint.setColor(Color.BLUE);
                this.strokeCanvas.drawPath(stroke, this.strokePaint);
            }
        }
    }

    /**
     * Runs only in AI mode. A valid mask counts as empty unless a sampled pixel has alpha above
     * 127; an invalid bitmap leaves maskEmpty false. Example: a 10x6 mask is sampled at columns 0,
     * 4 and 8 and rows 0 and 3, six pixels in all.
     */
    public final void checkEmptyMask() {
        if (this.aiMode) {
            Bitmap bitmap = this.maskBitmap;
            boolean empty = false;
            scan:
            {
                if (BitmapUtils2.isValid(bitmap)) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Sample every 4th column and every 3rd row for a mostly opaque pixel
                    IntProgression columns = RangesKt.step(RangesKt.until(0, width), 4);
                    int x = columns.getFirst();
                    int endX = columns.getLast();
                    int stepX = columns.getStep();
                    // Skips the scan when the column range is empty, as with width 0, so the mask
                    // is then reported empty.
                    if (stepX > 0 && x <= endX || stepX < 0 && endX <= x) {
                        while (true) {
                            IntProgression rows = RangesKt.step(RangesKt.until(0, height), 3);
                            int y = rows.getFirst();
                            int endY = rows.getLast();
                            int stepY = rows.getStep();
                            if (stepY > 0 && y <= endY || stepY < 0 && endY <= y) {
                                while (true) {
                                    if (Color.alpha(bitmap.getPixel(x, y)) > 127) {
                                        // Leaving the labelled block here skips the assignment
                                        // below, so one opaque sample keeps empty false.
                                        break scan;
                                    }

                                    if (y == endY) {
                                        break;
                                    }

                                    y += stepY;
                                }
                            }

                            if (x == endX) {
                                break;
                            }

                            x += stepX;
                        }
                    }

                    empty = true;
                }
            }

            this.maskEmpty = empty;
        }
    }

    /**
     * Takes the record's latest bitmap as the displayed result; a null result keeps the current
     * historyBitmap, and one that BitmapUtils.isUsable rejects falls back to orgBitmap.
     */
    public final void loadHistoryBitmap() {
        HistoryRecord record = this.historyRecord;
        if (record != null) {
            Bitmap latest = record.getLatestBitmap();
            if (latest != null) {
                this.historyBitmap = latest;
                if (!BitmapUtils.isUsable(this.historyBitmap)) {
                    this.historyBitmap = this.orgBitmap;
                }
            }
        }
    }

    /**
     * Commits the finished non-AI stroke and returns true, or returns false when there was no real
     * stroke, the stroke misses the image, or the erase buffer cannot be allocated. In those cases
     * currentStroke and hasMoved are not reset.
     */
    public final boolean commitStroke() {
        float width;
        Rect bounds;
        if (this.hasMoved && this.currentStroke != null) {
            // A non-global stroke must touch the image grown by the stroke width on each side.
            // Example: imageBounds 0,0,1000,800 with width 20 accepts a stroke spanning x -15 to
            // -5, because the test rectangle starts at -20.
            if (!this.currentStroke.isGlobal) {
                RectF strokeBounds = new RectF();
                this.currentStroke.computeBounds(strokeBounds, false);
                width = this.currentStroke.width;
                bounds = this.imageBounds;
                if (!strokeBounds.intersect((float) bounds.left - width, (float) bounds.top - width, (float) bounds.right + width, (float) bounds.bottom + width)) {
                    return false;
                }
            }

            // Draw strokes are added to the persistent removal paths, created at image size and
            // cleared on first use.
            if (this.drawMode == StrokeMode.DRAW) {
                if (this.removePathsBitmap == null) {
                    this.removePathsBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
                    this.removePathsCanvas = new Canvas(this.removePathsBitmap);
                    this.removePathsCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                }

                this.strokePaint.setColor(-11147020);
                this.strokePaint.setStrokeWidth(this.currentStroke.width);
                this.strokePaint.setXfermode(null);
                this.removePathsCanvas.drawPath(this.currentStroke, this.strokePaint);
            }

            // Erase strokes cut their path out of the removal paths when these exist.
            if (this.drawMode == StrokeMode.ERASE && this.removePathsBitmap != null && this.removePathsCanvas != null) {
                this.strokePaint.setColor(Color.TRANSPARENT);
                this.strokePaint.setStrokeWidth(this.currentStroke.width);
                this.strokePaint.setXfermode(this.clearXfermode);
                this.removePathsCanvas.drawPath(this.currentStroke, this.strokePaint);
                this.strokePaint.setXfermode(null);
            }

            if (this.drawMode == StrokeMode.DRAW) {
                this.drawCurrentStroke(this.strokeCanvas);
            } else {
                // For erase, builds a new image in which the stroke shows orgBitmap and the rest
                // shows the current history.
                this.maskBitmapInverse = BitmapUtils.create(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
                if (!BitmapUtils.isUsable(this.maskBitmapInverse)) {
                    System.gc();
                    String message = Strings.text("", "");
                    Logger2.log(TAG, message);
                    return false;
                }

                this.maskCanvasInverse = new Canvas(this.maskBitmapInverse);
                this.strokePaint.setColor(Color.BLUE);
                this.strokePaint.setStrokeWidth(this.currentStroke.width);
                // The shader paints the stroke with original pixels instead of blue; the colour
                // only supplies full alpha, and REPEAT tiling leaves the image aligned at the
                // origin of image coordinates.
                this.strokePaint.setShader(new BitmapShader(this.orgBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.maskCanvasInverse.drawPath(this.currentStroke, this.strokePaint);
                this.strokePaint.setShader(null);
                // DST_ATOP keeps the history's alpha but shows the already drawn stroke pixels
                // where the stroke is opaque, and history elsewhere, so the erased area reverts to
                // the original.
                this.bitmapPaint.setXfermode(this.dstAtopXfermode);
                if (BitmapUtils.isUsable(this.historyBitmap)) {
                    this.maskCanvasInverse.drawBitmap(this.historyBitmap, 0.0F, 0.0F, this.bitmapPaint);
                }

                this.bitmapPaint.setXfermode(null);
                if (BitmapUtils.isUsable(this.maskBitmapInverse)) {
                    HistoryItem item = new HistoryItem(this.drawMode == StrokeMode.ERASE, this.aiMode);
                    // Saves the new result with the current removal paths and makes it the
                    // displayed historyBitmap through loadHistoryBitmap.
                    this.historyRecord.push(item, this.maskBitmapInverse, removePathsBitmap);
                    this.loadHistoryBitmap();
                }

                // The temporary ARGB buffer is dropped so getMaskBitmapInverse allocates its own
                // ALPHA_8 buffer next time.
                this.maskBitmapInverse = null;
            }

            this.hasMoved = false;
            this.currentStroke = null;
            if (this.drawMode == StrokeMode.DRAW) {
                ResetEvent event = new ResetEvent(6);
                EventBus2.INSTANCE.channel(ResetEvent.class).post(event);
            } else {
                EventBus2.INSTANCE.channel(EditChangedEvent.class).post(new EditChangedEvent(1));
            }

            this.invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * No-op when the canvas or stroke is null. In AI mode the stroke accumulates on the canvas,
     * and erase clears pixels. Otherwise the canvas is wiped first, so it shows only the current
     * stroke, and earlier non-AI strokes live in removePathsBitmap. The whole path is redrawn on
     * each call.
     */
    public final void drawCurrentStroke(Canvas canvas) {
        MaskStroke stroke = this.currentStroke;
        if (canvas != null) {
            if (stroke != null) {
                this.strokePaint.setStrokeWidth(stroke.width);
                if (this.aiMode) {
                    if (this.drawMode == StrokeMode.ERASE) {
                        this.strokePaint.setColor(Color.TRANSPARENT);
                        this.strokePaint.setXfermode(this.clearXfermode);
                        canvas.drawPath(stroke, this.strokePaint);
                    } else {
                        this.strokePaint.setXfermode(null);
                        this.strokePaint.setColor(Color.BLUE);
                        canvas.drawPath(stroke, this.strokePaint);
                    }
                } else {
                    this.strokePaint.setXfermode(null);
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    this.strokePaint.setColor(Color.BLUE);
                    canvas.drawPath(stroke, this.strokePaint);
                }
            }
        }
    }

    /**
     * Recycles the current removal paths, then takes the bitmap from the newest history item whose
     * file loads. Items without a file name are skipped. When nothing loads, removePathsBitmap
     * stays null and commitStroke recreates it on the next draw stroke.
     */
    public final void restoreRemovePaths() {
        Bitmap restored = null;
        if (this.removePathsBitmap != null) {
            this.removePathsBitmap.recycle();
            this.removePathsBitmap = null;
            this.removePathsCanvas = null;
        }

        HistoryRecord record = this.historyRecord;
        if (record != null) {
            // Take the newest history entry whose saved bitmap can be loaded
            synchronized (HistoryRecord.class) {
                for (int index = record.items.size() - 1; index >= 0; index--) {
                    HistoryItem item = (HistoryItem) record.items.get(index);
                    Bitmap itemBitmap;
                    if (TextUtils.isEmpty(item.fileName)) {
                        itemBitmap = null;
                    } else {
                        itemBitmap = BitmapIo.load(item.getDirectory() + File.separator + item.fileName);
                    }

                    if (itemBitmap != null) {
                        restored = itemBitmap;
                        break;
                    }
                }
            }

            if (restored != null && !restored.isRecycled()) {
                this.removePathsBitmap = restored;
                this.removePathsCanvas = new Canvas(this.removePathsBitmap);
            }
        }
    }

    /**
     * Draws the image and mask layers through imageMatrix, which maps image coordinates to view
     * pixels, and returns early once the chosen layer has been drawn.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(this.drawFilter);
        if (this.showOriginal) {
            if (BitmapUtils.isUsable(this.orgBitmap)) {
                canvas.drawBitmap(this.orgBitmap, this.imageMatrix, null);
            }

            return;
        }

        Matrix drawMatrix = this.imageMatrix;

        if (!BitmapUtils.isUsable(this.historyBitmap)) {
            // Stores the fallback so later draws and drawHistory use the original image until
            // history supplies a result.
            this.historyBitmap = this.orgBitmap;
        }

        this.drawHistory(canvas, drawMatrix);
        // AI mode and draw mode both overlay the mask translucently with maskPaint; nothing more
        // is drawn when the mask is not usable.
        if (this.aiMode) {
            if (!BitmapUtils.isUsable(this.maskBitmap)) {
                return;
            }
            canvas.drawBitmap(this.maskBitmap, drawMatrix, this.maskPaint);
        } else if (this.drawMode == StrokeMode.DRAW) {
            if (!BitmapUtils.isUsable(this.maskBitmap)) {
                return;
            }
            canvas.drawBitmap(this.maskBitmap, drawMatrix, this.maskPaint);
        } else if (this.drawMode == StrokeMode.ERASE) {
            // Erase mode shows the removal paths only while eraserActive; a drawing failure is
            // reported and the frame continues.
            if (this.eraserActive && drawMatrix != null) {
                if (this.removePathsBitmap != null) {
                    Paint paint = this.maskPaint;
                    if (paint != null) {
                        try {
                            canvas.drawBitmap(this.removePathsBitmap, drawMatrix, paint);
                        } catch (Exception e) {
                            FeedbackUtils.reportException(e);
                        }
                    }
                }
            }

            // Live erase preview: inside a layer the stroke is drawn, then SRC_IN keeps orgBitmap
            // only under the stroke, and SRC_ATOP composites that layer only where history pixels
            // exist, so the stroke area shows the original image before commit.
            if (BitmapUtils.isUsable(this.orgBitmap) && this.currentStroke != null) {
                // The canvas matrix is switched to image coordinates for the preview and reset to
                // identity afterwards so later drawing is not offset.
                canvas.setMatrix(drawMatrix);
                this.bitmapPaint.setXfermode(this.srcAtopXfermode);
                canvas.saveLayer(null, this.bitmapPaint, 0x1F);
                this.strokePaint.setStrokeWidth(this.currentStroke.width);
                this.strokePaint.setXfermode(null);
                this.strokePaint.setColor(Color.RED);
                canvas.drawPath(this.currentStroke, this.strokePaint);
                this.bitmapPaint.setXfermode(this.srcInXfermode);
                canvas.drawBitmap(this.orgBitmap, 0.0F, 0.0F, this.bitmapPaint);
                canvas.restore();
                this.bitmapPaint.setXfermode(null);
                canvas.setMatrix(this.identityMatrix);
            }
        }
    }

    /**
     * Every redraw request also makes the layer type match the mode: software while erasing and
     * hardware otherwise; setLayerType is called only when the type actually differs.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        if (this.drawMode == StrokeMode.ERASE) {
            if (this.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } else if (this.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Takes the full size offered by both specs whatever the mode, and records it in
     * viewWidth/viewHeight for drawBackground.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    /**
     * Consumes all touches once the image size is known, except while the listener reports
     * processing; the listener, when set, must be a RemovalEditorFragment for the cast to succeed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.imageWidth > 0 && this.imageHeight > 0) {
            if (this.actionListener != null && ((RemovalEditorFragment) this.actionListener).getProcessing()) {
                return false;
            } else {
                this.gestureDetector.onTouchEvent(event);
                float x;
                float y;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        this.touchCount = 1;
                        this.hasMoved = false;
                        downX = lastX = event.getX();
                        downY = lastY = event.getY();
                        // If imageMatrix cannot be inverted, invert leaves invertMatrix as
                        // identity, so the raw view point is used.
                        Matrix imageMatrixInvert = new Matrix(imageMatrix);
                        Matrix invertMatrix = new Matrix();
                        imageMatrixInvert.invert(invertMatrix);
                        float[] points = new float[]{event.getX(), event.getY()};
                        invertMatrix.mapPoints(points);
                        float imageLeft = points[0];
                        float imageTop = points[1];
                        this.currentStroke = new MaskStroke();
                        this.currentStroke.addPoint(new PointF(imageLeft, imageTop));
                        // Stroke width is kept in image pixels. Example: brushWidth 150 at
                        // imageScale 2 gives a width of 75.
                        this.currentStroke.setWidth(brushWidth / imageScale);
                        this.currentStroke.mode = drawMode;
                        EventBus2.INSTANCE.channel(ResetEvent.class).post(new ResetEvent(5, false));
                        this.touchHandler.onTouchEvent(event);
                        this.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Only single-finger moves extend the stroke; once a second pointer has
                        // come down, moves only feed the touch handler for pan and zoom.
                        if (this.touchCount < 2) {
                            x = event.getX();
                            y = event.getY();

                            float deltaX = x - lastX;
                            float deltaY = y - lastY;
                            Matrix imageMatrixInvert = new Matrix(imageMatrix);
                            Matrix invertMatrix = new Matrix();
                            imageMatrixInvert.invert(invertMatrix);

                            float[] points = new float[]{x, y};
                            invertMatrix.mapPoints(points);
                            float imageLeft = points[0];
                            float imageTop = points[1];

                            if (this.currentStroke != null) {
                                // Points closer than 4 view pixels on both axes to the last added
                                // point are skipped. Example: from (100,100), (102,103) is
                                // ignored, while (104,101) is added and becomes the new last
                                // point.
                                if (Math.abs(deltaX) >= 4 || Math.abs(deltaY) >= 4) {
                                    this.currentStroke.addPoint(new PointF(imageLeft, imageTop));
                                    lastX = x;
                                    lastY = y;
                                    this.hasMoved = true;
                                    // Non-AI erase strokes are not drawn to the stroke canvas;
                                    // onDraw shows them as the live erase preview instead.
                                    if (this.aiMode || this.drawMode == StrokeMode.DRAW) {
                                        this.drawCurrentStroke(this.strokeCanvas);
                                    }
                                }
                            }
                        }

                        this.touchHandler.onTouchEvent(event);
                        this.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        this.touchCount += 1;
                        // A second finger turns the gesture into pan/zoom; outside AI mode the
                        // stroke drawn so far is committed first so it is kept.
                        if (!aiMode) {
                            this.commitStroke();
                        }

                        ResetEvent resetEvent = new ResetEvent(5, true);
                        EventBus2.INSTANCE.channel(ResetEvent.class).post(resetEvent);
                        this.touchHandler.onTouchEvent(event);
                        this.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // A gesture that never added a second point is a tap and its stroke is
                        // discarded without a commit or a history entry.
                        if (!this.hasMoved) {
                            downX = lastX = 0;
                            downY = lastY = 0;
                            this.hasMoved = false;
                            this.currentStroke = null;
                            ResetEvent resetEvent = new ResetEvent(5, true);
                            EventBus2.INSTANCE.channel(ResetEvent.class).post(resetEvent);
                            this.touchHandler.onTouchEvent(event);
                            this.invalidate();
                            break;
                        }
                        x = event.getX();
                        y = event.getY();
                        if (this.touchCount < 2 && this.currentStroke != null) {
                            float deltaX = Math.abs(x - downX);
                            float deltaY = Math.abs(y - downY);
                            // A stroke that moved away but ended within 4 pixels of its start gets
                            // the end point added so the path closes at the lift position.
                            if (deltaX < 4.0F && deltaY < 4.0F) {
                                Matrix imageMatrixInvert = new Matrix(imageMatrix);
                                Matrix invertMatrix = new Matrix();
                                imageMatrixInvert.invert(invertMatrix);

                                float[] points = new float[]{x, y};
                                invertMatrix.mapPoints(points);
                                float imageLeft = points[0];
                                float imageTop = points[1];
                                this.currentStroke.addPoint(new PointF(imageLeft, imageTop));
                                this.hasMoved = true;
                            }
                            if (!aiMode) {
                                this.commitStroke();
                            }
                        }

                        lastX = downX = 0;
                        lastY = downY = 0;
                        // AI strokes are not committed to removePathsBitmap. The mask-empty flag
                        // is updated, and the stroke joins the list and a history item holding a
                        // copy of the list, so later additions leave that item unchanged.
                        if (this.aiMode) {
                            if (this.drawMode == StrokeMode.ERASE) {
                                this.checkEmptyMask();
                            } else {
                                this.maskEmpty = false;
                            }

                            this.drawCurrentStroke(this.strokeCanvas);
                            if (this.historyRecord != null) {
                                this.strokes.add(this.currentStroke);
                                HistoryItem item = new HistoryItem(this.drawMode == StrokeMode.ERASE, this.aiMode);
                                (item.strokes = new ArrayList<>()).addAll(this.strokes);
                                HistoryRecord record = this.historyRecord;
                                synchronized (HistoryRecord.class) {
                                    // The first AI entry goes through addFirstItem; later entries
                                    // save the item's bitmap to a file next to its base path
                                    // before being appended.
                                    if (record.items.isEmpty()) {
                                        record.addFirstItem(item);
                                    } else {
                                        Bitmap itemBitmap = item.getBitmap();
                                        if (itemBitmap != null) {
                                            BitmapIo.save(itemBitmap, item.getBasePath() + Strings.text("", ""));
                                        }
                                        record.items.add(item);
                                    }
                                }
                                EventBus2.INSTANCE.channel(EditChangedEvent.class).post(new EditChangedEvent(1));
                            }
                        }

                        this.hasMoved = false;
                        this.currentStroke = null;
                        ResetEvent resetEvent = new ResetEvent(5, true);
                        EventBus2.INSTANCE.channel(ResetEvent.class).post(resetEvent);
                        this.touchHandler.onTouchEvent(event);
                        this.invalidate();
                        break;
                    }
                    default: {
                        this.touchHandler.onTouchEvent(event);
                        this.invalidate();
                        break;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public HistoryRecord getHistoryRecord() {
        return this.historyRecord;
    }

    public float getImageScale() {
        return this.imageScale;
    }

    /**
     * Single-pointer scrolls are ignored because one finger draws; multi-finger pans move
     * imageMatrix in view pixels.
     */
    @Override
    public final void onScroll(MotionEvent event, float dx, float dy) {
        if (event.getPointerCount() == 1) {
            return;
        }

        this.imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Rejects rather than clamps a step that would leave the range minScale to ten times minScale.
     * Example: minScale 1 and imageScale 9.5 with factor 1.1 give 10.45, so the step is dropped
     * and the zoom stays at 9.5.
     */
    @Override
    public final void onScale(MotionEvent event, float scaleFactor, float focusX, float focusY) {
        if (event.getPointerCount() == 1) {
            return;
        }

        float scale = this.imageScale;
        scale *= scaleFactor;
        if (scale < this.minScale) {
            return;
        }

        if (scale > this.minScale * 10.0F) {
            return;
        }

        this.setImageScale(scale);
        this.imageMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
    }

    /**
     * After a gesture, enlarges the image when it is smaller than the fitted rectangle on either
     * axis, then shifts it so no gap shows, and animates imageMatrix there. Example: target
     * 0,0,1000,800 and current 100,100,600,500 give scale 2, so the rectangle becomes
     * 200,200,1200,1000, and the shift (-200,-200) brings it to 0,0,1000,800.
     */
    @Override
    public final void onGestureEnd() {
        RectF currentRect = new RectF(this.viewRect);
        RectF targetRect = new RectF(this.imageRect);
        RectF bounds = new RectF(this.imageBounds);
        this.imageMatrix.mapRect(currentRect, bounds);
        float scale = targetRect.width() / currentRect.width();
        float heightRatio = targetRect.height() / currentRect.height();
        // Below 1 on both axes the image already covers the target, so it is not shrunk.
        scale = scale > 1.0F || heightRatio > 1.0F ? Math.max(scale, heightRatio) : 1.0F;
        RectF scaledRect = new RectF();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scale, scale);
        scaleMatrix.mapRect(scaledRect, currentRect);
        float translateY = 0.0F;
        float translateX = 0.0F;
        if (scaledRect.left > targetRect.left) {
            translateX = targetRect.left - scaledRect.left;
        }

        // When both sides show a gap, the right and bottom checks run last and take precedence.
        if (scaledRect.right < targetRect.right) {
            translateX = targetRect.right - scaledRect.right;
        }

        if (scaledRect.top > targetRect.top) {
            translateY = targetRect.top - scaledRect.top;
        }

        if (scaledRect.bottom < targetRect.bottom) {
            translateY = targetRect.bottom - scaledRect.bottom;
        }

        float[] values = new float[9];
        this.imageMatrix.getValues(values);
        Matrix targetMatrix = new Matrix();
        targetMatrix.setValues(values);
        Matrix adjustMatrix = new Matrix();
        adjustMatrix.setScale(scale, scale);
        adjustMatrix.postTranslate(translateX, translateY);
        // The correction is applied after the current transform, about the view origin, matching
        // how scaledRect was computed.
        targetMatrix.postConcat(adjustMatrix);
        AnimatorFactory.animateMatrix(this.imageMatrix, targetMatrix, new ClickListenerHost(this, 21));
    }

    /**
     * Flings and gesture starts change nothing; only pan, zoom and the snap-back in onGestureEnd
     * move the image.
     */
    @Override
    public final void onFling(float velocityX, float velocityY) {
    }

    @Override
    public final void onGestureStart() {
    }
}
