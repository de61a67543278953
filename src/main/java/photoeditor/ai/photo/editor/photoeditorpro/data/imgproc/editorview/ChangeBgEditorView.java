/*
 * A custom Android view that shows an image through a movable matrix and, in draw mode, records
 * one-finger brush strokes in image coordinates. Each touch event goes first to a tap detector.
 * onTouchEvent then builds the current BrushPath on down and move, mapping screen points through
 * the inverse of imageMatrix, and forwards events to a gesture handler that calls back onScale and
 * onDrag to change that matrix. In paint mode each accepted move redraws the whole stroke onto a
 * view-sized alpha mask, then copies it onto an overlay bitmap, so onMeasure must have run before
 * the first stroke. touchMode, brushType and brushWidth are set from outside and read at each
 * touch-down.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.LinkedList;

import unnamed.BackgroundInfo;
import unnamed.BitmapUtils;
import unnamed.BrushPath;
import unnamed.BrushType;
import unnamed.DisplayUtils;
import unnamed.EditorAnimationListener;
import unnamed.FilterProperty;
import unnamed.GestureCallback;
import unnamed.GestureDetectorHelper;
import unnamed.GestureHandler;
import unnamed.GestureHelper;
import unnamed.StringHelper;
import unnamed.TouchMode;
import unnamed.ViewAnimatorListener;
import unnamed.ViewAnimatorUpdateListener;
import unnamed.ViewGestureListener;
import unnamed.ViewTapListener;

public class ChangeBgEditorView extends View implements GestureCallback {
    static {
        String X = StringHelper.concat("", "");
    }

    public int viewWidth;
    public int viewHeight;

    /**
     * Passed to every new BrushPath through setDensity at touch-down.
     */
    public final int pathDensity = 10;
    /**
     * imageMatrixOrg: bitmap最小缩放到屏幕，使其完整展示的矩阵
     * imageMatrix: 当前动态图像矩阵
     */
    public final Matrix imageMatrixOrg = new Matrix(); //初始的Page内画布，通过setPageInOrgMatrix设置值
    /**
     * onScale and onDrag post their changes onto this matrix, and touch points are mapped back
     * through its inverse to get image coordinates.
     */
    public final Matrix imageMatrix = new Matrix(); //当前的Page内画布
    /**
     * getCurrentPath returns the last element of this list, and setAutoAiCutout clears it together
     * with redoList.
     */
    public final LinkedList<BrushPath> pathList = new LinkedList<>();
    public final LinkedList<BrushPath> redoList = new LinkedList<>();
    /**
     * Clears no paint flags and sets anti-aliasing and bitmap filtering; it is applied to the view
     * canvas and to the mask and overlay canvases when they are created.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Context context;
    /**
     * Running product of the scale factors that onScale accepted. New strokes divide brushWidth by
     * it, so a stroke keeps its on-screen width: with brushWidth 90 px and imageScale 2, the path
     * gets width 45, which the matrix maps back to 90 px.
     */
    public float imageScale = 1.0f;
    public final float minScale = 1.0f;
    public final RectF restoreRect = new RectF();
    /**
     * Counts from 0 to 102 over 300 ms. The constructor sets reverse mode with 3 repeats, so one
     * start plays four passes (up, down, up, down), about 1200 ms in all.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, 102).setDuration(300);
    /**
     * getBgMode returns this value, and setPageOutRestoreBackgroundMatrix acts only when it
     * differs from -1.
     */
    public final int bgMode = -1;
    public final Matrix backgroundMatrix = new Matrix();
    /**
     * Position of ACTION_DOWN, kept for comparison on ACTION_UP and reset to 0 afterwards.
     */
    public float tapX;
    public float tapY;
    /**
     * Set to 1 on down and raised by each extra pointer, but not lowered when a pointer lifts, so
     * once a second finger has touched, the rest of that gesture adds no points.
     */
    public int pointerCount;
    /**
     * Static, so the constructor of each instance overwrites the value shared by all instances.
     */
    public static int touchSlop;
    /**
     * Screen point last accepted into the path; the slop test in ACTION_MOVE measures from here,
     * not from the down point.
     */
    public float touchX;
    public float touchY;
    /**
     * onTouchEvent returns false at once if this flag is set, or if touchable is false, or if the
     * view is disabled.
     */
    public boolean touchDisabled;
    public boolean touchable;
    public final GestureDetectorHelper gestureDetector;
    public final GestureHandler gestureHandler;
    public float brushWidth;
    public BrushType brushType = BrushType.PAINT;
    public final PorterDuffXfermode clearXfermode;
    public final PorterDuffXfermode srcInXfermode;
    public final Paint strokePaint;
    public final Paint overlayPaint;
    /**
     * ALPHA_8 bitmap sized to the view, created at the first paint-mode touch-down and reused
     * while BitmapUtils.isValid accepts it.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Bitmap filterBitmap;
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    /**
     * Stroke being drawn; replaced at every draw-mode touch-down and by setAutoAiCutout.
     */
    public BrushPath currentPath;
    public TouchMode touchMode = TouchMode.MOVE;

    public ChangeBgEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;
        this.touchable = true;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewTapListener callback = new ViewTapListener(this, 0);
        this.gestureDetector = new GestureDetectorHelper(this.context, callback);
        ViewGestureListener gestureListener = new ViewGestureListener(this, 0);
        // The listener is assigned to the handler before it is stored, so the handler has a
        // listener before any touch reaches it.
        GestureHandler handler = GestureHelper.createGestureHandler(context, this);
        handler.listener = gestureListener;
        this.gestureHandler = handler;
        // Default brush width is 45 dp converted to pixels; setBrushWidth changes it for later
        // strokes only.
        this.brushWidth = DisplayUtils.dpToPx(context, 45.0F);
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Round joins and caps give smooth stroke ends; drawCurrentPath overwrites the width, mask
        // filter, colour and xfermode on every call, because the paint is shared by paint and
        // erase strokes.
        strokePaint.setStrokeWidth(brushWidth);

        Paint stickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint srcInPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        srcInPaint.setXfermode(srcInXfermode);
        this.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.overlayPaint.setColor(0x66D40DA5);


        // The accelerate-decelerate curve and reverse repeats make each start play as a smooth
        // pulse driven by the two listeners below.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(3);
        animator.addListener(new ViewAnimatorListener(this, 1));
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
    }

    /**
     * 开始缩放手势
     */
    @Override
    public void onGestureStart() {

    }

    /**
     * 缩放进行中
     *
     * @param scale  缩放比例
     * @param focusX 缩放中心点x
     * @param focusY 缩放中心点y
     */
    @Override
    public void onScale(MotionEvent event, float scale, float focusX, float focusY) {
        // With one pointer, scale events are ignored so a single finger never zooms.
        if (event.getPointerCount() == 1) return;

        float newImageScale = this.imageScale * scale;
        // A step that would leave the range is dropped, not clamped. The lower bound is 1.0 in
        // draw mode and 0.3 otherwise, and the upper bound is 5.0. For example, imageScale 4.5
        // with scale 1.2 gives 5.4, so neither imageScale nor the matrix changes.
        if (newImageScale < (touchMode == TouchMode.DRAW ? minScale : minScale * 0.3) || newImageScale > minScale * 5.0F)
            return; // limit scale


        setImageScale(newImageScale);
        // Scaling about the focus point keeps the image point under the fingers fixed on screen.
        imageMatrix.postScale(scale, scale, focusX, focusY);
    }

    /**
     * 结束缩放手势
     */
    @Override
    public void onGestureEnd() {

    }

    /**
     * 拖动进行中
     *
     * @param dx 偏移值x
     * @param dy 偏移值y
     */
    @Override
    public void onDrag(MotionEvent event, float dx, float dy) {
        // In draw mode one finger draws, so panning needs two or more pointers; in other modes one
        // finger pans.
        if (event.getPointerCount() == 1 && touchMode == TouchMode.DRAW) return;
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public void onDetachedFromWindow() {

        // Cancelling stops update callbacks from reaching a view that is no longer attached.
        if (this.animator != null && this.animator.isRunning())
            this.animator.cancel();

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applies the same anti-alias and filter flags to the view's own canvas on every frame.
        canvas.setDrawFilter(this.drawFilter);
        if (this.touchMode == TouchMode.DRAW) {
            if (null != this.currentPath) {
                if (this.currentPath.brushType == BrushType.ERASE) {
                    this.drawCurrentPath(null);
                }
            }
            return;
        }
    }

    /**
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     *
     * <p><strong>CONTRACT:</strong> When overriding this method, you
     * <em>must</em> call {@link #setMeasuredDimension(int, int)} to store the
     * measured width and height of this view. Failure to do so will trigger an
     * <code>IllegalStateException</code>, thrown by
     * {@link #measure(int, int)}. Calling the superclass'
     * {@link #onMeasure(int, int)} is a valid use.</p>
     *
     * <p>The base class implementation of measure defaults to the background size,
     * unless a larger size is allowed by the MeasureSpec. Subclasses should
     * override {@link #onMeasure(int, int)} to provide better measurements of
     * their content.</p>
     *
     * <p>If this method is overridden, it is the subclass's responsibility to make sure the
     * measured height and width are at least the view's minimum height and width ({@link
     * #getSuggestedMinimumHeight()} and {@link #getSuggestedMinimumWidth()}).</p>
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     * @see #getMeasuredWidth()
     * @see #getMeasuredHeight()
     * @see #setMeasuredDimension(int, int)
     * @see #getSuggestedMinimumHeight()
     * @see #getSuggestedMinimumWidth()
     * @see android.view.View.MeasureSpec#getMode(int)
     * @see android.view.View.MeasureSpec#getSize(int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken whatever the measure mode; they later size the mask and overlay
        // bitmaps.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means the rest of that gesture is not delivered to
        // this view.
        if (!this.touchable || !this.isEnabled() || this.touchDisabled) return false;

        // The tap detector sees every event, including moves and ups, before the switch handles
        // it.
        this.gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // 0
                this.pointerCount = 1;
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.tapX = touchX;
                this.tapY = this.touchY;
                if (this.touchMode == TouchMode.DRAW) {
                    // 使用当前图像矩阵的逆矩阵，将触摸点映射到图像坐标
                    Matrix inverseSource = new Matrix(this.imageMatrix);
                    Matrix inverseMatrix = new Matrix();
                    inverseSource.invert(inverseMatrix);
                    float[] points = new float[]{event.getX(), event.getY()};
                    inverseMatrix.mapPoints(points);
                    this.currentPath = new BrushPath();
                    this.currentPath.addPoint(new PointF(points[0], points[1]));
                    // Width is stored in image units; see imageScale.
                    this.currentPath.setStrokeWidth(this.brushWidth / this.imageScale);
                    this.currentPath.setDensity(this.pathDensity);
                    this.currentPath.brushType = this.brushType;
                    if (this.brushType == BrushType.PAINT) {
                        Canvas canvas;
                        // Bitmaps are created lazily with the measured size; Bitmap.createBitmap
                        // throws if either size is 0, so the view must be laid out before drawing
                        // starts.
                        if (!BitmapUtils.isValid(this.maskBitmap)) {
                            this.maskBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ALPHA_8);
                            this.maskCanvas = new Canvas(this.maskBitmap);
                            canvas = this.maskCanvas;
                            canvas.setDrawFilter(this.drawFilter);
                        }
                        canvas = this.maskCanvas;
                        // Clearing at the start of each paint stroke removes the previous stroke's
                        // preview.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        if (!BitmapUtils.isValid(this.overlayBitmap)) {
                            this.overlayBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ALPHA_8);
                            this.overlayCanvas = new Canvas(this.overlayBitmap);
                            canvas = this.overlayCanvas;
                            canvas.setDrawFilter(this.drawFilter);
                        }
                        canvas = this.overlayCanvas;
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE: // 2
                // Only single-pointer moves can extend the path, but the event still reaches the
                // gesture handler below.
                if (this.pointerCount < 2) {
                    float moveX = event.getX();
                    float moveY = event.getY();
                    if (this.touchMode == TouchMode.DRAW) {
                        // Moves under the slop on both axes are skipped. With a slop of 8, a move
                        // of (5, 3) is ignored, while (9, 0) adds a point and moves touchX, so the
                        // next test starts from there.
                        boolean xChanged = Math.abs(moveX - this.touchX) >= (float) touchSlop;
                        boolean yChanged = Math.abs(moveY - this.touchY) >= (float) touchSlop;
                        if (xChanged || yChanged) {
                            if (null != this.currentPath) {
                                // 使用当前图像矩阵的逆矩阵，将触摸点映射到图像坐标
                                Matrix inverseSource = new Matrix(this.imageMatrix);
                                Matrix inverseMatrix = new Matrix();
                                inverseSource.invert(inverseMatrix);
                                float[] points = new float[]{moveX, moveY};
                                inverseMatrix.mapPoints(points);
                                this.currentPath.addPoint(new PointF(points[0], points[1]));
                                this.touchX = moveX;
                                this.touchY = moveY;
                                if (this.brushType == BrushType.PAINT) {
                                    if (null != this.maskCanvas) {
                                        // The mask holds only the current stroke, so it is cleared
                                        // and the whole path is redrawn on every accepted move.
                                        this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                        this.overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                        this.drawCurrentPath(this.maskCanvas);
                                        this.overlayCanvas.drawBitmap(null, 0.0f, 0.0f, null);
                                        // Copies the freshly drawn mask into the overlay, which
                                        // also serves as the stroke preview.
                                        this.overlayCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);

                                    }
                                }
                            }
                        }
                    }
                }
                // Every move goes to the gesture handler; onScale and onDrag decide for themselves
                // whether a single pointer should act.
                this.gestureHandler.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;

            case MotionEvent.ACTION_POINTER_DOWN: // 5
                // Only the count changes; the current path stays, but later moves no longer add to
                // it.
                ++this.pointerCount;
                this.gestureHandler.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;

            case MotionEvent.ACTION_CANCEL: // 3
            case MotionEvent.ACTION_UP:  // 1
                if (this.touchMode == TouchMode.DRAW) {
                    float upX = event.getX();
                    float upY = event.getY();
                    boolean xFar = Math.abs(upX - this.tapX) > (float) touchSlop;
                    if (this.pointerCount < 2 && null != this.currentPath && !xFar) {
                        Math.abs(upY - this.tapY);
                    }
                }
                // Reset so values from this gesture cannot leak into the next one's slop checks.
                this.touchX = 0.0f;
                this.tapX = 0.0f;
                this.touchY = 0.0f;
                this.tapY = 0.0f;
                this.gestureHandler.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;

            case 4 /* MotionEvent.ACTION_OUTSIDE */:
            default:
                // Outside-touch and all other actions are only forwarded and trigger a redraw.
                this.gestureHandler.onTouchEvent(event);
                postInvalidateOnAnimation();
                return true;

        }
        // Reached only from ACTION_DOWN, whose case breaks out of the switch rather than
        // returning.
        this.gestureHandler.onTouchEvent(event);
        postInvalidateOnAnimation();
        return true;
    }

    public void drawCurrentPath(Canvas canvas) {
        if (null != this.currentPath) {
            // The width and blur come from the path on every call, so paths drawn in turn can
            // differ.
            this.strokePaint.setStrokeWidth(this.currentPath.strokeWidth);
            this.strokePaint.setMaskFilter(new BlurMaskFilter(this.currentPath.blurRadius, BlurMaskFilter.Blur.NORMAL));
            // Erase strokes use CLEAR to remove pixels from the target. The xfermode is reset
            // afterwards, so a later paint stroke does not clear as well.
            if (this.currentPath.brushType == BrushType.ERASE) {
                this.strokePaint.setColor(Color.TRANSPARENT);
                this.strokePaint.setXfermode(this.clearXfermode);
                canvas.drawPath(this.currentPath, this.strokePaint);
                this.strokePaint.setXfermode(null);
            } else {
                this.strokePaint.setXfermode(null);
                this.strokePaint.setColor(-2880091);
                canvas.drawPath(this.currentPath, this.strokePaint);
            }
        }
    }

    /**
     * Replaces the current stroke with an empty path, drops the undo and redo history, and plays
     * the pulse animation.
     */
    public void setAutoAiCutout(Bitmap bitmap) {
        this.currentPath = new BrushPath();
        this.pathList.clear();
        this.redoList.clear();
        if (null != this.animator) {
            this.animator.start();
        }
    }

    public void setBgInfo(BackgroundInfo info) {
        throw null;
    }

    /**
     * Takes effect at the next touch-down, when the type is copied into the new path; the stroke
     * in progress keeps its type.
     */
    public void setBrushType(BrushType type) {
        this.brushType = type;
    }

    /**
     * Used only when the next path is created; strokePaint receives the width from the path in
     * drawCurrentPath.
     */
    public void setBrushWidth(float width) {
        this.brushWidth = width;
    }

    public void setEraserMode(boolean flag) {
        // true selects erase and false selects paint; like setBrushType, it affects only the next
        // stroke.
        this.brushType = flag ? BrushType.ERASE : BrushType.PAINT;
    }

    public Bitmap getOrgBitmap() {
        return null;
    }

    public String getBgName() {
        return StringHelper.concat("", "");
    }


    public Matrix getImageMatrixOrg() {
        return this.imageMatrixOrg;
    }

    public Matrix getBackgroundMatrix() {
        return this.backgroundMatrix;
    }

    public int getBgMode() {
        return this.bgMode;
    }

    public Bitmap getObjRealityMaskResult() {
        return null;
    }

    public Point getImageSizeForSaving() {
        Point point = new Point(0, 0);
        return point;
    }


    public void setAnimationListener(EditorAnimationListener listener) {

    }

    public int getViewWidth() {
        return this.viewWidth;
    }

    public int getViewHeight() {
        return this.viewHeight;
    }

    public BrushPath getCurrentPath() {
        // Reads the last entry of pathList rather than the currentPath field, and returns null
        // when the list is empty.
        if (this.pathList.size() <= 0) {
            return null;
        } else {
            BrushPath path;
            LinkedList<BrushPath> pathList = this.pathList;
            path = pathList.get(pathList.size() - 1);
            return path;
        }
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * Set image scale.
     */
    public void setImageScale(float scale) {
        this.imageScale = scale;
    }

    public void setPageOutRestoreBackgroundMatrix(Matrix matrix) {
        // Only in a background mode other than -1 is the given matrix copied. restoreRect is then
        // reset to an empty rect at the origin and mapped, which leaves it at the matrix's
        // translated origin point.
        if (this.bgMode != -1) {
            Matrix matrix2 = this.backgroundMatrix;
            matrix2.set(matrix);
            RectF rectF = this.restoreRect;
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            matrix2.mapRect(rectF);
        }
    }

    /**
     * Set both the original and the current image matrix.
     */
    public void setPageInOrgMatrix(Matrix matrix) {
        // Both matrices start from the same fit-to-view value; imageScale is not reset here, so
        // callers keep it consistent.
        this.imageMatrixOrg.set(matrix);
        this.imageMatrix.set(matrix);
    }

    public void setTouchMode(TouchMode touchMode) {
        this.touchMode = touchMode;
    }

    public void setFilterBitmap(Bitmap filterBitmap) {
        // The old bitmap is recycled before the reference is replaced, so nothing else may keep
        // using it after this call.
        if (BitmapUtils.isValid(this.filterBitmap)) {
            this.filterBitmap.recycle();
        }
        this.filterBitmap = filterBitmap;
    }

    public FilterProperty getFilterProperty() {
        // Each call returns a new FilterProperty, so changes made to it are not kept by the view.
        return new FilterProperty();
    }
}
