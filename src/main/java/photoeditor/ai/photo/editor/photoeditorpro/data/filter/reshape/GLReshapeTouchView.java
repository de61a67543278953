/*
 * Turns finger gestures over the reshape image into mesh warps and keeps an undo history of the
 * shared mesh. Touch points are mapped through inverseMatrix into image coordinates normalised to
 * 0..1, with y flipped. A one-finger stroke calls a MeshWarper warp chosen by reshapeType, and in
 * type 2 a two-finger pinch goes to the fragment as a scale factor. Each accepted one-finger step
 * calls the fragment's applyMesh, and a finished change pushes a copy of MeshWarper.sourceGrid
 * through recordHistory. The matrices come from glView's size and its renderer's image size and
 * are built lazily on the first mapping.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AnimationListener;
import unnamed.AnimatorFactory;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.BitmapUtils;
import unnamed.ColorCompat;
import unnamed.FilterRenderer;
import unnamed.FloatGrid;
import unnamed.ImageGLView;
import unnamed.Logger2;
import unnamed.MarkAnimatorEndListener;
import unnamed.MeshWarper;
import unnamed.MiscUtils2;
import unnamed.ReshapeCallback;
import unnamed.ReshapeFragment;
import unnamed.ResultUtils;
import unnamed.Strings;
import unnamed.TouchBaseView;
import unnamed.ViewUtils2;

public class GLReshapeTouchView extends TouchBaseView
{

    public static final int DEFAULT_MODE = 0;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * SRC_OUT keeps the drawn bitmap only where the destination is transparent and clears the
     * destination wherever it is opaque.
     */
    public final Paint eraserPaint;
    /**
     * Starts fully transparent, so onDraw skips the mask until the paint's alpha is raised.
     */
    public final Paint maskPaint;
    public int imageWidth;
    public int imageHeight;
    public Canvas maskCanvas;
    public Bitmap maskBitmap;        // Alpha mask drawn over the image
    public boolean showCursor;
    /**
     * Chooses the gesture: 0 bulge, 1 smooth and 3 push warp with one finger, and 2 pinches with
     * two fingers and allows panning. Any other value warps nothing.
     */
    public int reshapeType;
    public final PointF cursorPosition;
    public Bitmap segBitmap;
    /**
     * Counts from 0 to 102 over 400 ms and repeats 3 more times, so it plays four passes in all.
     */
    public final ValueAnimator markAnimator;
    /**
     * Each entry is a FloatGrid holding one copy of the mesh. The first entry is recorded at
     * construction, so canUndo needs more than one.
     */
    public final ArrayList historyList; // Undo history
    public final ArrayList redoList; // Redo list
    /**
     * Normalised point where the current warp segment starts. Each accepted step moves it to
     * touchCurrent, so a stroke warps as a chain of short segments.
     */
    public final PointF touchStart;
    public final PointF touchCurrent;
    /**
     * Cursor circle radius in view pixels, 15% of the screen width by default; for example, 162 on
     * a 1080-pixel-wide screen.
     */
    public float radius;
    public final Paint cursorPaint;
    /**
     * Finger spacing in normalised units at the previous pinch event; each move divides by it to
     * get a step-by-step scale.
     */
    public float lastDistance;
    /**
     * Half the squared spacing at pointer down. It stays fixed for the whole gesture and is passed
     * to onPinch on every move.
     */
    public float pinchArea;
    /**
     * Normalised midpoint of the two fingers taken at pointer down; it does not follow the fingers
     * afterwards.
     */
    public final PointF pinchCenter;
    /**
     * Image-to-view transform made of the baseMatrix fit followed by the current zoom matrix;
     * inverseMatrix holds its inverse.
     */
    public final Matrix imageMatrix;
    public final Matrix baseMatrix;
    public final Matrix inverseMatrix;
    public int viewWidth; // View width
    public int viewHeight; // View height
    private final int STATE_NONE = 0;
    private final int STATE_DRAWING = 1;
    private final int STATE_PINCH = 2;
    /**
     * Once it is STATE_PINCH, one-finger moves are ignored until a new single-finger down, an up
     * or a cancel resets it.
     */
    public int touchState;
    /**
     * True when the last step changed the mesh but no history entry has been pushed for it yet.
     */
    public boolean hasChanged;
    public ReshapeCallback callback;

    public GLReshapeTouchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.lastDistance = 0.0F;
        this.pinchArea = 0.0F;
        this.pinchCenter = new PointF();
        this.imageMatrix = new Matrix();
        this.baseMatrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.markAnimator = ValueAnimator.ofInt(new int[]{0, 102}).setDuration(400L);
        this.historyList = new ArrayList();
        this.redoList = new ArrayList();
        this.touchStart = new PointF();
        this.touchCurrent = new PointF();
        this.brushPaint.setColor(ColorCompat.getColor(this.getContext(), R.color.ae));
        this.brushPaint.setStyle(Paint.Style.FILL);
        this.eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.maskPaint.setColor(Color.TRANSPARENT);
        this.cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setColor(Color.WHITE);
        this.cursorPaint.setStrokeWidth(ResultUtils.getDensity(this.getContext()) * 2.0F);
        this.showCursor = false;
        this.cursorPosition = new PointF();
        this.radius = ViewUtils2.getScreenWidth(this.getContext()) * 0.15F;
        // Stores the starting mesh as the base history entry. The callback is still null here, so
        // notifyChanged does nothing.
        this.recordHistory();
        this.markAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Repeat mode 2 is ValueAnimator.REVERSE, so the value alternately rises and falls across
        // the repeats.
        this.markAnimator.setRepeatMode(2);
        this.markAnimator.setRepeatCount(3);
        this.markAnimator.addListener(new AnimationListener(this, 4));
        this.markAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
    }

    /**
     * Returns a new 126x126x2 grid with each point's two floats copied from source. A null source
     * gives a grid of zeros, and if allocation runs out of memory the error is logged and null is
     * returned. The source needs at least 126 rows and columns of two floats each.
     */
    public static float[][][] copyMaskArray(float[][][] source)
    {
        float[][][] result = null;

        try
        {
            float[][][] copy = new float[126][126][2];
            if (source != null)
            {
                for (int row = 0; row < 126; ++row)
                {
                    for (int col = 0; col < 126; ++col)
                    {
                        System.arraycopy(source[row][col], 0, copy[row][col], 0, 2);
                    }
                }
            }

            result = copy;
        }
        catch (OutOfMemoryError e)
        {
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
        }

        return result;
    }

    @Override
    public final void onMatrixChanged(Matrix matrix)
    {
        // Rebuilds the transform as the fit followed by the gesture matrix (for example, fit 0.5
        // with zoom 2 gives scale 1). It then refreshes the inverse so later touch mapping matches
        // what is on screen.
        this.imageMatrix.set(this.baseMatrix);
        this.imageMatrix.postConcat(matrix);
        this.imageMatrix.invert(this.inverseMatrix);
        this.refreshView();
    }

    @Override
    public final void onTouchCancel(MotionEvent event)
    {
        // Ends the gesture without recording history, unlike onTouchUp.
        this.touchState = STATE_NONE;
        this.showCursor = false;
        this.invalidate();
        this.downX = 0.0F;
        this.downY = 0.0F;
    }


    @Override
    public final void onTouchUp(MotionEvent event)
    {
        this.touchState = STATE_NONE;
        this.showCursor = false;
        // A history entry is pushed only if the stroke moved and its last applied step warped, so
        // taps leave the history untouched.
        if (this.moved && this.hasChanged)
        {
            this.recordHistory();
            this.hasChanged = false;
        }

        this.invalidate();
        this.downX = 0.0F;
        this.downY = 0.0F;
    }

    @Override
    public final void onPointerDown(MotionEvent event)
    {
        try
        {
            this.showCursor = false;
            this.invalidate();
            // Only type 2 tracks a pinch. The pointers are mapped into normalised image space so
            // the spacing follows the image rather than the screen.
            if (this.reshapeType == 2)
            {
                float x0 = event.getX(0);
                float y0 = event.getY(0);
                float x1 = event.getX(1);
                float y1 = event.getY(1);
                float[] mid = this.mapToImageCoords((x0 + x1) / 2.0F, (y0 + y1) / 2.0F);
                this.pinchCenter.set(mid[0], mid[1]);
                float[] first = this.mapToImageCoords(x0, y0);
                float[] second = this.mapToImageCoords(x1, y1);
                float dx = first[0] - second[0];
                float dy = first[1] - second[1];
                this.lastDistance = (float) Math.sqrt(dy * dy + dx * dx);
                // Example: fingers 0.4 apart give a lastDistance of 0.4 and a pinchArea of 0.08.
                this.pinchArea = this.lastDistance * this.lastDistance / 2.0f;
            }

            // A second finger that lands after a one-finger warp first commits that warp, so the
            // stroke and the pinch undo separately.
            if (this.moved && event.getPointerCount() == 2 && this.hasChanged)
            {
                this.recordHistory();
                this.hasChanged = false;
            }
        }
        catch (Exception e)
        {
        }

    }

    @Override
    public final void onPointerUp(MotionEvent event)
    {
    }

    @Override
    public final void onMultiTouchMove(MotionEvent event)
    {
        try
        {
            // Setting STATE_PINCH blocks onSingleTouchMove for the rest of this gesture.
            this.touchState = STATE_PINCH;
            if (this.reshapeType == 2)
            {
                float[] first = this.mapToImageCoords(event.getX(0), event.getY(0));
                float[] second = this.mapToImageCoords(event.getX(1), event.getY(1));
                float dx = first[0] - second[0];
                float dy = first[1] - second[1];
                float distance = (float) Math.sqrt(dy * dy + dx * dx);
                // Ratio against the previous event; for example, a spacing of 0.4 followed by 0.44
                // gives 1.1.
                float scale = distance / this.lastDistance;
                this.lastDistance = distance;
                // Needs the callback to be set; the fragment's onPinch applies the actual scaling.
                this.callback.fragment.onPinch(scale, this.pinchArea, this.pinchCenter);
                this.moved = true;
                this.hasChanged = true;
            }

        }
        catch (Exception e)
        {
        }

    }

    /** While set (the page's slider option is chosen), a finger on the photo does not warp it. */
    public boolean forbiddenTouch;

    public void setForbiddenTouch(boolean forbidden) {
        this.forbiddenTouch = forbidden;
    }

    @Override
    public final void onSingleTouchMove(float x, float y)
    {
        // While forbidden, moves neither warp the image nor show the cursor.
        if (this.forbiddenTouch) return;
        if (this.touchState != STATE_PINCH)
        {
            this.touchState = STATE_DRAWING;
            this.showCursor = true;
            this.cursorPosition.set(x, y);
            float dx = x - this.downX;
            float dy = y - this.downY;
            // Steps under 10 pixels on both axes are skipped without updating downX/downY. Small
            // moves therefore add up until one axis reaches 10.
            if (Math.abs(dx) >= 10.0f || Math.abs(dy) >= 10.0F)
            {
                this.downX = x;
                this.downY = y;
                this.invalidate();
                float[] point = this.mapToImageCoords(x, y);
                this.touchCurrent.set(point[0], point[1]);
                boolean warped = false;
                ReshapeFragment fragment = this.callback.fragment;
                ImageGLView textureView = fragment.textureView;
                // MeshWarper receives four times element 0 of the texture view's MVP matrix; for
                // example, 0.5 gives 2.
                MeshWarper.zoomScale = textureView.getGestureListener().transformer.mvpMatrix[0] * 4.0F;
                int mode = this.reshapeType;
                // Modes 0 and 1 only warp when the stroke starts away from the left and top edges.
                if (mode == 0)
                {
                    // The edge margin is 8% of the image in normalised units, so a start at x 0.05
                    // is ignored. The step still calls applyMesh and advances touchStart.
                    if (Math.abs(this.touchStart.x) >= 0.08F && Math.abs(this.touchStart.y - 1.0F) >= 0.08F)
                    {
                        MeshWarper.bulgeWarp(this.touchStart, this.touchCurrent);
                        warped = true;
                    }
                }
                else if (mode == 1)
                {
                    if (Math.abs(this.touchStart.x) >= 0.08F && Math.abs(this.touchStart.y - 1.0F) >= 0.08F)
                    {
                        MeshWarper.smoothWarp(this.touchStart, this.touchCurrent);
                        warped = true;
                    }
                }
                else if (mode == 3)
                {
                    // The push warp has no edge check.
                    MeshWarper.pushWarp(this.touchStart, this.touchCurrent);
                    warped = true;
                }
                // Runs on every accepted step, whether or not a warp happened.
                fragment.applyMesh();
                this.hasChanged = warped;
                // The next segment starts where this one ended.
                this.touchStart.set(this.touchCurrent);
                this.moved = true;
            }
        }
    }

    @Override
    public final void onSingleTouchDown(float x, float y)
    {
        // Records the stroke start in normalised coordinates and clears a pinch state left over
        // from an earlier gesture.
        float[] point = this.mapToImageCoords(x, y);
        this.touchStart.set(point[0], point[1]);
        this.touchState = STATE_NONE;
    }

    /**
     * Appends a copy of the current shared mesh and clears the redo list, as any new edit does.
     * notifyChanged then reapplies the mesh and refreshes the fragment's undo state.
     */
    public final void recordHistory()
    {
        float[][][] grid = copyMaskArray(MeshWarper.sourceGrid);
        FloatGrid entry = new FloatGrid();
        entry.values = grid;
        this.historyList.add(entry);
        this.redoList.clear();
        this.notifyChanged();
    }

    /**
     * Converts view pixels to image coordinates normalised with the origin at the bottom-left. For
     * example, in a 1000x800 image a point that maps to (250, 200) gives (0.25, 0.75). The
     * matrices are built first if the view size is not yet known.
     */
    public final float[] mapToImageCoords(float x, float y)
    {
        if (this.viewWidth == 0 || this.viewHeight == 0)
        {
            this.updateImageMatrices();
        }

        float[] point = new float[]{x, y};
        this.inverseMatrix.mapPoints(point);
        point[0] /= (float) this.imageWidth;
        point[1] = 1.0F - point[1] / this.imageHeight;
        return point;
    }

    public final void updateImageMatrices()
    {
        // Fits the image inside glView with its aspect ratio kept, then translates it by
        // ViewUtils2.centerOffset on each axis. While glView has zero size nothing changes, so
        // mapping tries again on the next call. Example: a 1080x1920 view and a 2000x1000 image
        // give fitHeight ceil(1000*1080/2000) = 540 and a scale of 0.54.
        this.viewWidth = this.glView.getWidth();
        this.viewHeight = this.glView.getHeight();
        if (this.viewWidth != 0 && this.viewHeight != 0)
        {
            FilterRenderer renderer = this.glView.getGLRenderer();
            this.imageWidth = renderer.imageWidth;
            this.imageHeight = renderer.imageHeight;
            float fitWidth = (float) this.viewWidth;
            float fitHeight = (float) this.viewHeight;
            if ((float) this.imageWidth / this.imageHeight > fitWidth / fitHeight) {
                fitHeight = (float) Math.ceil(this.imageHeight * fitWidth / this.imageWidth);
            } else {
                fitWidth = (float) Math.ceil(this.imageWidth * fitHeight / this.imageHeight);
            }

            float scale = Math.min(fitWidth / this.imageWidth, fitHeight / this.imageHeight);
            this.baseMatrix.setScale(scale, scale);
            float offsetX = ViewUtils2.centerOffset(this.imageWidth, scale, (float) this.viewWidth, 0.5f);
            float offsetY = ViewUtils2.centerOffset(this.imageHeight, scale, (float) this.viewHeight, 0.5f);
            this.baseMatrix.postTranslate(offsetX, offsetY);
            // The inverse comes from baseMatrix alone, so until onMatrixChanged runs, mapping
            // assumes no zoom.
            this.baseMatrix.invert(this.inverseMatrix);
            this.imageMatrix.setScale(scale, scale);
            this.imageMatrix.postTranslate(offsetX, offsetY);

        }

    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Drawn through imageMatrix, so the mask follows zoom and pan.
        if (this.maskPaint.getAlpha() > 0 && BitmapUtils.isValid(this.maskBitmap))
        {
            canvas.drawBitmap(this.maskBitmap, this.imageMatrix, this.maskPaint);
        }

        // The brush cursor is hidden in pinch mode 2.
        if (this.reshapeType != 2)
        {
            if (this.showCursor)
            {
                PointF cursor = this.cursorPosition;
                canvas.drawCircle(cursor.x, cursor.y, this.radius, this.cursorPaint);
                // Cleared after drawing, so the cursor shows only on the frame after each move.
                this.showCursor = false;
            }

        }
    }

    public void setOnMarkAnimatorEndListener(MarkAnimatorEndListener listener)
    {
    }

    public final boolean canUndo()
    {
        return this.historyList.size() > 1;
    }

    /**
     * Type 2 turns on panning and turns off zoom on the surface; every other type does the
     * opposite.
     */
    public void setReshapeType(int reshapeType)
    {
        this.reshapeType = reshapeType;
        this.setSurfaceViewCanZoom(reshapeType != 2);
        this.setSurfaceViewCanMove(this.reshapeType == 2);
    }

    /**
     * Does nothing before setCallback. The undo state is refreshed only when the fragment has a
     * touch view.
     */
    public final void notifyChanged()
    {
        if (this.callback != null)
        {
            ReshapeFragment fragment = this.callback.fragment;
            fragment.applyMesh();
            if (fragment.touchView != null)
            {
                fragment.updateHistoryState();
            }
        }

    }

    public void setRadius(float radius)
    {
        this.radius = radius;
    }

    /**
     * Same mapping as mapToImageCoords, but it takes and returns a PointF.
     */
    public final PointF mapToImagePoint(PointF source)
    {
        if (this.viewWidth == 0 || this.viewHeight == 0)
        {
            this.updateImageMatrices();
        }

        float[] point = new float[]{source.x, source.y};
        this.inverseMatrix.mapPoints(point);
        point[0] /= (float) this.imageWidth;
        point[1] = 1.0F - point[1] / this.imageHeight;
        return new PointF(point[0], point[1]);
    }

    /**
     * Keeps a mutable ARGB copy of the bitmap and composites AnimatorFactory.maskBitmap onto it
     * with SRC_OUT. It then builds an ALPHA_8 maskBitmap the size of the input from that copy. If
     * memory runs out while creating the mask, a garbage collection is requested and the previous
     * mask and canvas stay as they were.
     */
    public void setSegBitmap(Bitmap bitmap)
    {
        this.segBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (BitmapUtils.isValid(this.segBitmap))
        {
            Canvas segCanvas = new Canvas(this.segBitmap);
            segCanvas.drawBitmap(AnimatorFactory.maskBitmap, 0.0F, 0.0F, this.eraserPaint);
        }

        try
        {
            this.maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            this.maskCanvas = new Canvas(this.maskBitmap);
            if (BitmapUtils.isValid(this.segBitmap))
            {
                // Scales the whole segmentation copy onto the full mask; ALPHA_8 keeps only its
                // alpha.
                this.maskCanvas.drawBitmap(this.segBitmap, new Rect(0, 0, this.segBitmap.getWidth(), this.segBitmap.getHeight()), new RectF(0.0F, 0.0F, this.maskBitmap.getWidth(), this.maskBitmap.getHeight()), this.brushPaint);
            }

        }
        catch (OutOfMemoryError e)
        {
            System.gc();
        }

    }

    public void setCallback(ReshapeCallback callback)
    {
        this.callback = callback;
    }
}
