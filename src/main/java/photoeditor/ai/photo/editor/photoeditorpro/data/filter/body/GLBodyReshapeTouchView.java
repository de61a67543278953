/*
 * Overlays the GL-rendered photo with a segmentation mask and with the interactive controls of a
 * body reshape tool, whose geometry and warp state live in a BodyReshapeController that this view
 * creates and that reaches back to it through touchView. updateTransform fits the renderer's image
 * into the surface as baseMatrix, and onMatrixChanged stacks the gesture matrix on top of it into
 * transformMatrix, which onDraw uses to paint the ALPHA_8 mask built by setSegBitmap. handleTouch
 * acts only while the edit fragment is visible: a press hands the point to the controller, each
 * move shifts or resizes the active control with clamping to the view, and a release commits
 * through applyWarp or a mesh grid copy. onDraw redraws the control for the controller's current
 * mode and rewrites the hit rectangles that the next touch is tested against, so drawing and touch
 * handling share that state.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.body;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

import unnamed.AnimationListener;
import unnamed.AnimatorFactory;
import unnamed.AnimatorUpdateListener;
import unnamed.AutoCallback;
import unnamed.BitmapUtils;
import unnamed.BodyReshapeController;
import unnamed.BodyShapeEditFragment;
import unnamed.ColorCompat;
import unnamed.ViewUtils2;
import unnamed.FilterRenderer;
import unnamed.FragmentVisibility;
import unnamed.GestureController;
import unnamed.HostActivity;
import unnamed.ImageGLView;
import unnamed.MarkAnimatorEndListener;
import unnamed.MeshWarper;
import unnamed.Strings;
import unnamed.TouchBaseView;
import unnamed.ViewUtils2;

/**
 * The overridden gesture callbacks of TouchBaseView have empty bodies, so all reshape interaction
 * sits in handleTouch, which drives itemBodyHelper. onDraw renders what that controller holds.
 * Control geometry is compared in this view's pixel coordinates, while the mask lives in image
 * pixels and reaches the screen through transformMatrix.
 */
public class GLBodyReshapeTouchView extends TouchBaseView {
    /**
     * Assigned 0 in the static initializer rather than in its declaration, so by the language
     * rules it is not a compile-time constant and every use reads the field.
     */
    public static final int DEFAULT_STATE;
    /**
     * Size of the GL surface in pixels as last read by updateTransform. A zero in either dimension
     * means layout has not happened yet, and updateTransform then leaves every matrix as it was.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Pixel size of the image held by the GL renderer. updateTransform copies it only when the
     * surface is non-empty, so getImgWidth and getImgHeight return 0 until the first such call.
     */
    public int imgWidth;
    public int imgHeight;
    /**
     * Mutable ARGB_8888 copy of the bitmap passed to setSegBitmap, with AnimatorFactory.maskBitmap
     * composited onto it in SRC_OUT mode. It is the source that maskBitmap is drawn from.
     */
    public Bitmap segBitmap;
    /**
     * Alpha-only image in image pixel coordinates, the same size as the bitmap given to
     * setSegBitmap. onDraw paints it through transformMatrix. It stays null until setSegBitmap
     * succeeds, and the isValidBitmap check in onDraw covers that case.
     */
    public Bitmap maskBitmap;
    /**
     * Canvas wrapping maskBitmap; setSegBitmap replaces both together.
     */
    public Canvas maskCanvas;
    public MarkAnimatorEndListener onMarkAnimatorEndListener;
    /**
     * Paint used to copy segBitmap into the ALPHA_8 mask. The constructor sets its color from a
     * resource, and the paint's alpha scales the copied coverage, so a color at half alpha halves
     * every mask pixel.
     */
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Integer animator running from 0 to 102 over 300 ms per pass. The constructor sets it to
     * reverse on each repeat (mode 2) and to repeat 3 times. That gives 4 passes, 0→102→0→102→0,
     * lasting 1200 ms in total, eased by an AccelerateDecelerateInterpolator.
     */
    public final ValueAnimator pulseAnimator = ValueAnimator.ofInt(0, 102).setDuration(300L);
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper());
    public final ArrayList pointList = new ArrayList<>();
    /**
     * Maps image pixels to view pixels: baseMatrix is applied first, then the gesture matrix
     * passed to onMatrixChanged. updateTransform resets it to the base scale and offset alone,
     * which drops any gesture until the next onMatrixChanged.
     */
    public final Matrix transformMatrix;
    /**
     * Fit-and-center matrix built by updateTransform: a uniform scale that fits the image in the
     * surface, followed by a centering translation.
     */
    public final Matrix baseMatrix;
    /**
     * Holds the inverse of whichever matrix was set last: baseMatrix after updateTransform, or the
     * full transformMatrix after onMatrixChanged.
     */
    public final Matrix inverseMatrix;
    /**
     * Selects the warp kind for handle 23 drags: 0 runs bulgeWarp, 1 smoothWarp, 2 pushWarp, and
     * any other value runs no warp. handleTouch reads it once at the start of each event.
     */
    public int manualTag;
    /**
     * SRC_OUT paint. When it draws onto segBitmap, it keeps the drawn source only where segBitmap
     * was transparent.
     */
    public final Paint clearPaint;
    public final Paint bgPaint;
    /**
     * Controller that owns all control geometry, hit rectangles, paints and warp state. The
     * constructor builds it once with this view, and the field is final.
     */
    public final BodyReshapeController itemBodyHelper;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Creates the three matrices as identities, sets up the mask paints and builds the controller.
     * Until updateTransform runs on a laid-out GL view, transformMatrix remains the identity.
     */
    public GLBodyReshapeTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        this.transformMatrix = new Matrix();
        this.baseMatrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.manualTag = 0;
        this.maskPaint.setColor(ColorCompat.getColor(this.getContext(), R.color.ae));
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_OUT produces source alpha times (1 − destination alpha). A source pixel of alpha 1
        // over a destination of alpha 0.25 ends at 0.75; over a fully opaque destination it ends
        // at 0.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.bgPaint.setColor(Color.TRANSPARENT);
        // Passing this lets the controller reach the view as touchView. handleTouch and onDraw use
        // that reference for its size, its context and getScale.
        this.itemBodyHelper = new BodyReshapeController(this);
        this.pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.pulseAnimator.setRepeatMode(2);
        this.pulseAnimator.setRepeatCount(3);
        this.pulseAnimator.addListener(new AnimationListener(this, 3));
        this.pulseAnimator.addUpdateListener(new AnimatorUpdateListener(this, 1));
    }

    /**
     * Called with the current gesture matrix. It rebuilds transformMatrix as baseMatrix followed
     * by that matrix, so image points are fitted first and then zoomed or panned. Example: base
     * scale 0.36 with translate (0, 240) and a gesture scale of 2 about the origin; image point
     * (1000, 1000) maps to (360, 600), then to (720, 1200).
     */
    @Override
    public final void onMatrixChanged(Matrix matrix) {
        Matrix transform = this.transformMatrix;
        transform.set(this.baseMatrix);
        transform.postConcat(matrix);
        // If the combined matrix is singular, Matrix.invert returns false and leaves inverseMatrix
        // as it was, so the inverse can then lag behind transformMatrix.
        transform.invert(this.inverseMatrix);
        this.refreshView();
    }

    /**
     * This callback and the other overridden gesture callbacks do nothing; all reshape interaction
     * runs in handleTouch.
     */
    @Override
    public final void onActionDown(MotionEvent event) {
    }

    @Override
    public final void onSingleTouchMove(float distanceX, float distanceY) {
    }

    @Override
    public final void onSingleTouchDown(float velocityX, float velocityY) {
    }

    @Override
    public final void onTouchUp(MotionEvent event) {
    }

    @Override
    public final void onTouchCancel(MotionEvent event) {
    }

    public int getImgHeight() {
        return this.imgHeight;
    }

    public int getImgWidth() {
        return this.imgWidth;
    }

    public BodyReshapeController getItemBodyHelper() {
        return this.itemBodyHelper;
    }

    /**
     * Returns the zoom factor from the GL view's gesture controller, or 1 when there is no GL view
     * or no listener. Handle 23 drags multiply the warp zoom by this value.
     */
    public float getScale() {
        if (this.glView != null) {
            GestureController glListener = this.getGLListener();
            if (glListener != null) {
                return glListener.transformer.scale;
            }
        }
        return 1.0F;
    }

    public ImageGLView getSurfaceView() {
        return this.glView;
    }

    /**
     * Returns the live matrix, not a copy, so a caller that modifies it changes what onDraw uses.
     */
    public Matrix getTransformMatrix() {
        return this.transformMatrix;
    }

    @Override
    public final void onPointerDown(MotionEvent event) {
    }

    @Override
    public final void onPointerUp(MotionEvent event) {
    }

    /**
     * Drives the reshape controls from raw touch events, using state shared with the controller.
     * dragState counts fingers since the press, activeHandle names the control being dragged,
     * lastTouchX/Y hold the previous move position, and pressed tells onDraw to show band fills
     * and labels. The method returns true only from a move that changed a control. Every other
     * path, including the press, invalidates and returns false.
     */
    @Override
    public final boolean handleTouch(MotionEvent event) {
        BodyReshapeController helper = this.itemBodyHelper;
        if (helper != null) {
            int tag = this.manualTag;
            View host = helper.touchView;
            boolean handled;
            // Events are ignored unless BodyShapeEditFragment is visible in the host activity. The
            // controller's view must have a HostActivity as its context; otherwise the cast throws
            // ClassCastException.
            if (!FragmentVisibility.isFragmentVisible((HostActivity) host.getContext(), BodyShapeEditFragment.class)) {
                handled = false;
            } else {
                int actionMasked = event.getActionMasked();
                // The point is mapped through a fresh Matrix, which is the identity, so it stays
                // in this view's pixel coordinates for both the move handling and selectHandle.
                PointF point = new PointF();
                point.set(event.getX(), event.getY());
                float[] coords = {point.x, point.y};
                new Matrix().mapPoints(coords);
                point.set(coords[0], coords[1]);
                dispatch: {
                    // Masked action codes: 0 press, 1 release, 2 move, 3 cancel, 5 extra finger
                    // down. Release and cancel share the commit path further down, and a press
                    // takes the final else branch. Any other action, such as one finger lifting
                    // while another stays down, changes nothing.
                    if (actionMasked != 0) {
                        if (actionMasked != 1) {
                            if (actionMasked == 2) {
                                // Moves apply only while a single finger has been down since the
                                // press. Once an extra finger has raised dragState to 2 or more,
                                // moves are ignored until the next press resets it to 1.
                                if (helper.dragState < 2) {
                                    float x = point.x;
                                    float y = point.y;
                                    // Deltas are measured from lastTouchX/Y, which advance after
                                    // every single-finger move whether or not it changed anything.
                                    // The cases below may shrink a delta to keep a control inside
                                    // the view.
                                    float dx = x - helper.lastTouchX;
                                    float dy = y - helper.lastTouchY;
                                    // Limits are the host view's size in pixels, the same frame as
                                    // the touch point.
                                    float width = host.getWidth();
                                    float height = host.getHeight();
                                    // Local aliases of controller fields. The PointF aliases are
                                    // the live objects, so offset and set calls on them move the
                                    // controls themselves. The RectF aliases hold hit rectangles
                                    // written by the last onDraw.
                                    int handle = helper.activeHandle;
                                    RectF firstArrowRect = helper.innerHitRect;
                                    RectF secondArrowRect = helper.centerHitRect;
                                    PointF hBandAnchor = helper.iHandlePos;
                                    PointF vBandAnchor = helper.jHandlePos;
                                    RectF leftRect = helper.hitRectLeft;
                                    RectF rightRect = helper.hitRectUpperRight;
                                    RectF bottomRect = helper.hitRectLowerRight;
                                    PointF hBandCenter = helper.fHandlePos;
                                    PointF vBandCenter = helper.gHandlePos;
                                    PointF firstBoxCenter = helper.bHandlePos;
                                    PointF secondBoxCenter = helper.cHandlePos;
                                    PointF thirdBoxCenter = helper.hHandlePos;
                                    int moved;
                                    // The active handle decides which control the drag moves or resizes.
                                    handleMove: {
                                        switch (handle) {
                                            // Handles 1, 2 and 5 hand the move to the controller,
                                            // and the move always counts as a change, whatever
                                            // that method did.
                                            case 1:
                                                helper.moveXHandle(dx, dy, width, height);
                                                break;
                                            case 2:
                                                helper.moveYHandle(dx, dy, width, height);
                                                break;
                                            // Resizes report success. A false return sets moved to
                                            // 0, so the event returns false, though the view still
                                            // invalidates and the last touch position still
                                            // advances. The radius is passed by value, so
                                            // resizeCircle must update the stored radius itself.
                                            case 3:
                                                if (helper.resizeCircle(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.xHandlePos, helper.xHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 4:
                                                if (helper.resizeCircle(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.yHandlePos, helper.yHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 5:
                                                helper.moveZHandle(dx, dy, width, height);
                                                break;
                                            case 6:
                                                if (helper.resizeEllipse(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.zHandlePos, helper.zHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the first box by its center while keeping the
                                            // whole box, bHandleRange wide and bHandleSize tall,
                                            // inside the view. Example: width 1000, center x 100,
                                            // box width 160, dx −50. The left edge would reach
                                            // −30, so offsetX becomes 80 − 100 = −20 and the edge
                                            // stops at 0. The right edge is clamped the same way,
                                            // and dy is clamped against the height.
                                            case 7:
                                                {
                                                    PointF center = helper.bHandlePos;
                                                    float cx = center.x;
                                                    float boxWidth = helper.bHandleRange;
                                                    float offsetX = cx - boxWidth / 2.0F + dx <= 0.0F ? boxWidth / 2.0F - cx
                                                            : boxWidth / 2.0F + cx + dx >= width ? width - boxWidth / 2.0F - cx : dx;
                                                    float cy = center.y;
                                                    float boxHeight = helper.bHandleSize;
                                                    if (cy - boxHeight / 2.0F + dy <= 0.0F) {
                                                        dy = boxHeight / 2.0F - cy;
                                                    } else if (boxHeight / 2.0F + cy + dy >= height) {
                                                        dy = height - boxHeight / 2.0F - cy;
                                                    }
                                                    center.offset(offsetX, dy);
                                                    break;
                                                }
                                            // Handle 8 resizes the first box through resizeEllipse
                                            // with handle8Offset. As with the circle resizes, a
                                            // false return counts as no change.
                                            case 8:
                                                if (helper.resizeEllipse(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), firstBoxCenter, helper.handle8Offset, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the circle at dHandlePos with the same edge
                                            // clamp as the box move, using the radius as the half
                                            // extent. Example: center x 60, radius 50, dx −20. The
                                            // left edge would reach −10, so offsetX = 50 − 60 =
                                            // −10 and the circle's left edge lands on 0.
                                            case 9:
                                                {
                                                    PointF center = helper.dHandlePos;
                                                    float cx = center.x;
                                                    float radius = helper.dHandleRadius;
                                                    float offsetX = cx - radius + dx <= 0.0F ? radius - cx
                                                            : cx + radius + dx >= width ? width - radius - cx : dx;
                                                    float cy = center.y;
                                                    if (cy - radius + dy <= 0.0F) {
                                                        dy = radius - cy;
                                                    } else if (cy + radius + dy >= height) {
                                                        dy = height - radius - cy;
                                                    }
                                                    center.offset(offsetX, dy);
                                                    break;
                                                }
                                            // Handle 10 resizes that circle. Handles 21/22 and
                                            // 30/31 repeat this move-then-resize pair for the
                                            // circles at aHandlePos and eHandlePos.
                                            case 10:
                                                if (helper.resizeCircle(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.dHandlePos, helper.dHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the horizontal band drawn in mode 10
                                            // vertically. unusedMarginTop and unusedMarginBottom,
                                            // written by onDraw, turn the band's center and half
                                            // height into the lines actually drawn. The clamp
                                            // keeps each drawn line at least half an arrow icon
                                            // from its view edge, where the arrow drawn on it
                                            // stays whole. The anchor at iHandlePos follows the
                                            // new center.
                                            case 11:
                                                {
                                                    float cy = hBandCenter.y;
                                                    float halfHeight = helper.fHandleOffset;
                                                    float topInset = helper.unusedMarginTop;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    if (cy - halfHeight + topInset + dy <= halfArrow) {
                                                        dy = halfHeight - cy - topInset + halfArrow;
                                                    } else {
                                                        float bottomInset = helper.unusedMarginBottom;
                                                        if (cy + halfHeight + bottomInset + dy >= height - halfArrow) {
                                                            dy = height - halfHeight - cy - bottomInset - halfArrow;
                                                        }
                                                    }
                                                    hBandCenter.offset(0.0F, dy);
                                                    hBandAnchor.set(hBandCenter);
                                                    break;
                                                }
                                            // Drags the band's top edge, but only when the finger
                                            // is at least minRadius above the center and no more
                                            // than half the top arrow's hit height above the view
                                            // top. The bottom edge stays fixed while the top
                                            // follows the finger.
                                            case 12:
                                                if (y <= hBandCenter.y - helper.minRadius && y >= -firstArrowRect.height() / 2.0F) {
                                                    float halfHeight = helper.fHandleOffset;
                                                    // The half height changes by −dy/2 and is clamped to
                                                    // [minRadius, maxRadius] by rewriting dy. Example:
                                                    // half 100, limits 50 and 300, dy −500. The new half
                                                    // would be 350, so dy becomes (100 − 300) × 2 = −400
                                                    // and the half ends at 300.
                                                    float newHalf = halfHeight - dy / 2.0F;
                                                    float limit = helper.minRadius;
                                                    if (!(newHalf <= limit)) {
                                                        limit = helper.maxRadius;
                                                        if (newHalf >= limit) {
                                                            dy = (halfHeight - limit) * 2.0F;
                                                        }
                                                    } else {
                                                        dy = (halfHeight - limit) * 2.0F;
                                                    }
                                                    float cy = hBandCenter.y;
                                                    float topInset = helper.unusedMarginTop;
                                                    float halfDy = dy / 2.0F;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    // If the drawn top line would come within half an
                                                    // arrow of the view top, dy is replaced by the
                                                    // distance that parks it exactly there. The center
                                                    // moves by shift and the half shrinks by the same
                                                    // shift. That keeps the bottom edge, cy + half,
                                                    // fixed while the top moves by 2 × shift, the full
                                                    // dy.
                                                    float shift = (cy + topInset + halfDy <= halfHeight - halfDy + halfArrow
                                                            ? halfHeight - cy - topInset + halfArrow : dy) / 2.0F;
                                                    hBandCenter.offset(0.0F, shift);
                                                    helper.fHandleOffset -= shift;
                                                    hBandAnchor.set(hBandCenter);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Mirrors the top-edge drag for the bottom edge. The
                                            // half grows by dy/2 within [minRadius, maxRadius],
                                            // the drawn bottom line stays half an arrow above the
                                            // view bottom, and the top edge, cy − half, stays
                                            // where it was.
                                            case 13:
                                                if (y >= hBandCenter.y + helper.minRadius && y <= secondArrowRect.height() / 2.0F + height) {
                                                    float halfHeight = helper.fHandleOffset;
                                                    float newHalf = dy / 2.0F + halfHeight;
                                                    float limit = helper.minRadius;
                                                    if (!(newHalf <= limit)) {
                                                        limit = helper.maxRadius;
                                                        if (newHalf >= limit) {
                                                            dy = (limit - halfHeight) * 2.0F;
                                                        }
                                                    } else {
                                                        dy = (limit - halfHeight) * 2.0F;
                                                    }
                                                    float cy = hBandCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float bottomInset = helper.unusedMarginBottom;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    float shift = (cy + halfDy + halfHeight + halfDy + bottomInset >= height - halfArrow
                                                            ? height - cy - halfHeight - bottomInset - halfArrow : dy) / 2.0F;
                                                    hBandCenter.offset(0.0F, shift);
                                                    helper.fHandleOffset += shift;
                                                    hBandAnchor.set(hBandCenter);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the vertical band drawn in mode 8 sideways.
                                            // unusedMarginLeft and unusedMarginRight map its
                                            // center and half width onto the drawn lines. Each
                                            // drawn line stays half an arrow from its view edge,
                                            // and the anchor at jHandlePos follows the new center.
                                            case 14:
                                                {
                                                    float cx = vBandCenter.x;
                                                    float halfWidth = helper.gHandleRadius;
                                                    float leftInset = helper.unusedMarginLeft;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    float offsetX;
                                                    if (cx - halfWidth + leftInset + dx <= halfArrow) {
                                                        offsetX = halfArrow + (halfWidth - cx - leftInset);
                                                    } else {
                                                        float rightInset = helper.unusedMarginRight;
                                                        offsetX = cx + halfWidth + rightInset + dx >= width - halfArrow
                                                                ? width - halfWidth - cx - rightInset - halfArrow : dx;
                                                    }
                                                    vBandCenter.offset(offsetX, 0.0F);
                                                    vBandAnchor.set(vBandCenter);
                                                    break;
                                                }
                                            // Drags the vertical band's left edge when the finger
                                            // is at least minRadius left of the center. The half
                                            // width gHandleRadius is clamped to [minRadius,
                                            // maxRadius] through dx, and the drawn left line stays
                                            // half an arrow from the view's left. The right edge
                                            // stays fixed because the center moves by shift while
                                            // the half shrinks by the same amount.
                                            case 15:
                                                if (x <= vBandCenter.x - helper.minRadius && x >= -firstArrowRect.width() / 2.0F) {
                                                    float halfWidth = helper.gHandleRadius;
                                                    float newHalf = halfWidth - dx / 2.0F;
                                                    float limit = helper.minRadius;
                                                    if (!(newHalf <= limit)) {
                                                        limit = helper.maxRadius;
                                                        if (newHalf >= limit) {
                                                            dx = (halfWidth - limit) * 2.0F;
                                                        }
                                                    } else {
                                                        dx = (halfWidth - limit) * 2.0F;
                                                    }
                                                    float cx = vBandCenter.x;
                                                    float leftInset = helper.unusedMarginLeft;
                                                    float halfDx = dx / 2.0F;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    float shift = (cx + leftInset + halfDx <= halfWidth - halfDx + halfArrow
                                                            ? halfWidth - cx - leftInset + halfArrow : dx) / 2.0F;
                                                    helper.gHandleRadius = halfWidth - shift;
                                                    vBandCenter.offset(shift, 0.0F);
                                                    vBandAnchor.set(vBandCenter);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Right-edge drag of the vertical band, mirroring the
                                            // left one. The half width grows by shift and the
                                            // center moves by shift, so the left edge stays put.
                                            // The drawn right line stays half an arrow inside the
                                            // view.
                                            case 16:
                                                if (x >= vBandCenter.x + helper.minRadius && x <= secondArrowRect.width() / 2.0F + width) {
                                                    float halfWidth = helper.gHandleRadius;
                                                    float newHalf = dx / 2.0F + halfWidth;
                                                    float limit = helper.minRadius;
                                                    if (!(newHalf <= limit)) {
                                                        limit = helper.maxRadius;
                                                        if (newHalf >= limit) {
                                                            dx = (limit - halfWidth) * 2.0F;
                                                        }
                                                    } else {
                                                        dx = (limit - halfWidth) * 2.0F;
                                                    }
                                                    float cx = vBandCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float rightInset = helper.unusedMarginRight;
                                                    float halfArrow = helper.cornerBitmapWidth / 2.0F;
                                                    float shift = (cx + halfDx + halfWidth + halfDx + rightInset >= width - halfArrow
                                                            ? width - cx - halfWidth - rightInset - halfArrow : dx) / 2.0F;
                                                    helper.gHandleRadius = halfWidth + shift;
                                                    vBandCenter.offset(shift, 0.0F);
                                                    vBandAnchor.set(vBandCenter);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Drags the first box's left edge while the finger is
                                            // at least 2 × minRadius left of the center. The width
                                            // bHandleRange is kept within [4 × minRadius, 4 ×
                                            // maxRadius], and the right edge stays fixed. Example:
                                            // center 200, width 200, minRadius 50, maxRadius 150,
                                            // half handle 20, dx −30. The width becomes 230 and
                                            // the center 185, so the left edge is 70 and the right
                                            // edge is still 300.
                                            case 17:
                                                if (x <= firstBoxCenter.x - helper.minRadius * 2 && x >= -leftRect.width() / 2.0F) {
                                                    float boxWidth = helper.bHandleRange;
                                                    float newSize = boxWidth - dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = boxWidth - limit;
                                                        }
                                                    } else {
                                                        dx = boxWidth - limit;
                                                    }
                                                    float cx = firstBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    // Keeps the new left edge at least half a handle
                                                    // icon width from the view's left. If the edge would
                                                    // land closer, dx is set so that it lands exactly at
                                                    // handleBitmapBaseWidth / 2.
                                                    if (cx + halfDx <= halfSize - halfDx + halfHandle) {
                                                        dx = halfSize - cx + halfHandle;
                                                    }
                                                    helper.bHandleRange = boxWidth - dx;
                                                    firstBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Top-edge drag of the first box, the vertical twin of
                                            // the left-edge drag. bHandleSize stays within [4 ×
                                            // minRadius, 4 × maxRadius], the top edge stays half a
                                            // handle draw height below the view top, and the
                                            // bottom edge stays fixed. The entry test uses the top
                                            // arrow's hit rectangle from mode 2 drawing.
                                            case 18:
                                                if (y <= firstBoxCenter.y - helper.minRadius * 2 && y >= -helper.hitRectTop.height() / 2.0F) {
                                                    float boxHeight = helper.bHandleSize;
                                                    float newSize = boxHeight - dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = boxHeight - limit;
                                                        }
                                                    } else {
                                                        dy = boxHeight - limit;
                                                    }
                                                    float cy = firstBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy <= halfSize - halfDy + halfHandle) {
                                                        dy = halfSize - cy + halfHandle;
                                                    }
                                                    helper.bHandleSize = boxHeight - dy;
                                                    firstBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Right-edge drag. The width grows by dx within the
                                            // same limits, the right edge stays half a handle icon
                                            // from the view's right, and the left edge stays fixed
                                            // while the center moves by dx / 2.
                                            case 19:
                                                if (x >= firstBoxCenter.x + helper.minRadius * 2 && x <= rightRect.width() / 2.0F + width) {
                                                    float boxWidth = helper.bHandleRange;
                                                    float newSize = boxWidth + dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = limit - boxWidth;
                                                        }
                                                    } else {
                                                        dx = limit - boxWidth;
                                                    }
                                                    float cx = firstBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    if (cx + halfDx + halfSize + halfDx >= width - halfHandle) {
                                                        dx = width - cx - halfSize - halfHandle;
                                                    }
                                                    helper.bHandleRange = boxWidth + dx;
                                                    firstBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Bottom-edge drag, the vertical twin of the
                                            // right-edge drag, with the top edge fixed and the
                                            // bottom edge kept half a handle draw height above the
                                            // view bottom.
                                            case 20:
                                                if (y >= firstBoxCenter.y + helper.minRadius * 2 && y <= bottomRect.height() / 2.0F + height) {
                                                    float boxHeight = helper.bHandleSize;
                                                    float newSize = boxHeight + dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = limit - boxHeight;
                                                        }
                                                    } else {
                                                        dy = limit - boxHeight;
                                                    }
                                                    float cy = firstBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy + halfSize + halfDy >= height - halfHandle) {
                                                        dy = height - cy - halfSize - halfHandle;
                                                    }
                                                    helper.bHandleSize = boxHeight + dy;
                                                    firstBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the circle at aHandlePos, clamped so the whole
                                            // circle stays in the view, as for the dHandlePos
                                            // circle.
                                            case 21:
                                                {
                                                    PointF center = helper.aHandlePos;
                                                    float cx = center.x;
                                                    float radius = helper.aHandleRadius;
                                                    float offsetX = cx - radius + dx <= 0.0F ? radius - cx
                                                            : cx + radius + dx >= width ? width - radius - cx : dx;
                                                    float cy = center.y;
                                                    if (cy - radius + dy <= 0.0F) {
                                                        dy = radius - cy;
                                                    } else if (cy + radius + dy >= height) {
                                                        dy = height - radius - cy;
                                                    }
                                                    center.offset(offsetX, dy);
                                                    break;
                                                }
                                            case 22:
                                                if (helper.resizeCircle(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.aHandlePos, helper.aHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 23:
                                                {
                                                    // Free-hand mesh warp; the manual tag selects the warp kind.
                                                    PointF target = helper.toImagePoint(new PointF(x, y));
                                                    // Both points pass through toImagePoint, so the warp
                                                    // works in its coordinates. lastPoint holds the
                                                    // previous point; it is set on press and after every
                                                    // move of this handle.
                                                    PointF lastPoint = helper.lastPoint;
                                                    // A touchSlop of exactly 10 is lowered to 9, so the
                                                    // factor 10 − touchSlop below is 1 rather than 0.
                                                    // Other values pass unchanged.
                                                    if (helper.touchSlop == 10.0F) {
                                                        helper.touchSlop = 9.0F;
                                                    }
                                                    float scale = helper.touchView.getScale();
                                                    // The shared MeshWarper zoom is that factor times
                                                    // the current view zoom; for example, touchSlop 9 at
                                                    // zoom 2 gives 2.
                                                    MeshWarper.zoomScale = (10.0F - helper.touchSlop) * scale;
                                                    applyWarp: {
                                                        OutOfMemoryError error;
                                                        String message;
                                                        // Tag 0 bulges, tag 1 smooths and tag 2 pushes. Any
                                                        // other tag skips warping but still re-uploads the
                                                        // vertices and advances lastPoint below.
                                                        if (tag != 0) {
                                                            if (tag != 1) {
                                                                if (tag == 2) {
                                                                    try {
                                                                        MeshWarper.pushWarp(lastPoint, target);
                                                                        break applyWarp;
                                                                    } catch (OutOfMemoryError oom) {
                                                                        error = oom;
                                                                    }
                                                                    // An OutOfMemoryError during the warp is caught and
                                                                    // followed by a System.gc hint and a log entry. The
                                                                    // drag then carries on with whatever vertices
                                                                    // MeshWarper holds.
                                                                    System.gc();
                                                                    message = Strings.concat("", "");
                                                                    Log.e(BodyReshapeController.logTag, message);
                                                                }
                                                            } else {
                                                                try {
                                                                    // Bulge and smooth warps are skipped when the
                                                                    // previous point lies within 0.08 of x = 0 or of y =
                                                                    // 1 in toImagePoint coordinates. Push warps have no
                                                                    // such check.
                                                                    if (Math.abs(lastPoint.x) >= 0.08F
                                                                            && Math.abs(lastPoint.y - 1.0F) >= 0.08F) {
                                                                        MeshWarper.smoothWarp(lastPoint, target);
                                                                    }
                                                                    break applyWarp;
                                                                } catch (OutOfMemoryError oom) {
                                                                    error = oom;
                                                                }
                                                                System.gc();
                                                                message = Strings.concat("", "");
                                                                Log.e(BodyReshapeController.logTag, message);
                                                            }
                                                        } else {
                                                            try {
                                                                if (Math.abs(lastPoint.x) >= 0.08F
                                                                        && Math.abs(lastPoint.y - 1.0F) >= 0.08F) {
                                                                    MeshWarper.bulgeWarp(lastPoint, target);
                                                                }
                                                                break applyWarp;
                                                            } catch (OutOfMemoryError oom) {
                                                                error = oom;
                                                            }
                                                            System.gc();
                                                            message = Strings.concat("", "");
                                                            Log.e(BodyReshapeController.logTag, message);
                                                        }
                                                    }
                                                    // If the controller has a texture view, it receives
                                                    // MeshWarper.triangleVerts and a render request on
                                                    // every move of this handle, even when no warp ran.
                                                    ReshapeTextureView textureView = helper.textureView;
                                                    if (textureView != null) {
                                                        textureView.setVertexData(MeshWarper.triangleVerts);
                                                        helper.textureView.requestRender();
                                                    }
                                                    // lastPoint is rebuilt from this move so the next
                                                    // warp starts from here. This case always counts as
                                                    // a change.
                                                    helper.lastPoint = helper.toImagePoint(new PointF(x, y));
                                                    break;
                                                }
                                            // Moves the second box by its center, keeping the
                                            // whole cHandleRange by cHandleSize rectangle inside
                                            // the view, as the first-box move does.
                                            case 24:
                                                {
                                                    float cx = secondBoxCenter.x;
                                                    float halfWidth = helper.cHandleRange / 2.0F;
                                                    float offsetX = cx - halfWidth + dx <= 0.0F ? halfWidth - cx
                                                            : halfWidth + cx + dx >= width ? width - halfWidth - cx : dx;
                                                    float cy = secondBoxCenter.y;
                                                    float halfHeight = helper.cHandleSize / 2.0F;
                                                    if (cy - halfHeight + dy <= 0.0F) {
                                                        dy = halfHeight - cy;
                                                    } else if (halfHeight + cy + dy >= height) {
                                                        dy = height - halfHeight - cy;
                                                    }
                                                    secondBoxCenter.offset(offsetX, dy);
                                                    break;
                                                }
                                            // Resizes the second box through resizeEllipse with
                                            // handle25Offset; a false return counts as no change.
                                            case 25:
                                                if (helper.resizeEllipse(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), secondBoxCenter, helper.handle25Offset, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Handles 26 to 29 drag the second box's left, top,
                                            // right and bottom edges. They follow the same limits,
                                            // fixed opposite edge and half-handle margins as
                                            // handles 17 to 20, but change cHandleRange and
                                            // cHandleSize and move cHandlePos.
                                            case 26:
                                                if (x <= secondBoxCenter.x - helper.minRadius * 2 && x >= -leftRect.width() / 2.0F) {
                                                    float boxWidth = helper.cHandleRange;
                                                    float newSize = boxWidth - dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = boxWidth - limit;
                                                        }
                                                    } else {
                                                        dx = boxWidth - limit;
                                                    }
                                                    float cx = secondBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    if (cx + halfDx <= halfSize - halfDx + halfHandle) {
                                                        dx = halfSize - cx + halfHandle;
                                                    }
                                                    helper.cHandleRange = boxWidth - dx;
                                                    secondBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 27:
                                                if (y <= secondBoxCenter.y - helper.minRadius * 2 && y >= -helper.hitRectBottomLeft.height() / 2.0F) {
                                                    float boxHeight = helper.cHandleSize;
                                                    float newSize = boxHeight - dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = boxHeight - limit;
                                                        }
                                                    } else {
                                                        dy = boxHeight - limit;
                                                    }
                                                    float cy = secondBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy <= halfSize - halfDy + halfHandle) {
                                                        dy = halfSize - cy + halfHandle;
                                                    }
                                                    helper.cHandleSize = boxHeight - dy;
                                                    secondBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 28:
                                                if (x >= secondBoxCenter.x + helper.minRadius * 2 && x <= rightRect.width() / 2.0F + width) {
                                                    float boxWidth = helper.cHandleRange;
                                                    float newSize = boxWidth + dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = limit - boxWidth;
                                                        }
                                                    } else {
                                                        dx = limit - boxWidth;
                                                    }
                                                    float cx = secondBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    if (cx + halfDx + halfSize + halfDx >= width - halfHandle) {
                                                        dx = width - cx - halfSize - halfHandle;
                                                    }
                                                    helper.cHandleRange = boxWidth + dx;
                                                    secondBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 29:
                                                if (y >= secondBoxCenter.y + helper.minRadius * 2 && y <= bottomRect.height() / 2.0F + height) {
                                                    float boxHeight = helper.cHandleSize;
                                                    float newSize = boxHeight + dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = limit - boxHeight;
                                                        }
                                                    } else {
                                                        dy = limit - boxHeight;
                                                    }
                                                    float cy = secondBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy + halfSize + halfDy >= height - halfHandle) {
                                                        dy = height - cy - halfSize - halfHandle;
                                                    }
                                                    helper.cHandleSize = boxHeight + dy;
                                                    secondBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 30:
                                                {
                                                    PointF center = helper.eHandlePos;
                                                    float cx = center.x;
                                                    float radius = helper.eHandleRadius;
                                                    float offsetX = cx - radius + dx <= 0.0F ? radius - cx
                                                            : cx + radius + dx >= width ? width - radius - cx : dx;
                                                    float cy = center.y;
                                                    if (cy - radius + dy <= 0.0F) {
                                                        dy = radius - cy;
                                                    } else if (cy + radius + dy >= height) {
                                                        dy = height - radius - cy;
                                                    }
                                                    center.offset(offsetX, dy);
                                                    break;
                                                }
                                            case 31:
                                                if (helper.resizeCircle(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), helper.eHandlePos, helper.eHandleRadius, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Moves the third box centered at hHandlePos. It
                                            // shares cHandleRange and cHandleSize with the second
                                            // box, and mode 11 drawing sizes it by them too, so
                                            // resizing either box changes both.
                                            case 34:
                                                {
                                                    float cx = thirdBoxCenter.x;
                                                    float halfWidth = helper.cHandleRange / 2.0F;
                                                    float offsetX = cx - halfWidth + dx <= 0.0F ? halfWidth - cx
                                                            : halfWidth + cx + dx >= width ? width - halfWidth - cx : dx;
                                                    float cy = thirdBoxCenter.y;
                                                    float halfHeight = helper.cHandleSize / 2.0F;
                                                    if (cy - halfHeight + dy <= 0.0F) {
                                                        dy = halfHeight - cy;
                                                    } else if (halfHeight + cy + dy >= height) {
                                                        dy = height - halfHeight - cy;
                                                    }
                                                    thirdBoxCenter.offset(offsetX, dy);
                                                    break;
                                                }
                                            // Resizes the third box through resizeEllipse with
                                            // handle35Offset.
                                            case 35:
                                                if (helper.resizeEllipse(new PointF(x, y), new PointF(helper.lastTouchX, helper.lastTouchY), thirdBoxCenter, helper.handle35Offset, width, height)) {
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Handles 36 to 39 drag the third box's edges with the
                                            // same rules as 26 to 29, moving hHandlePos instead of
                                            // cHandlePos.
                                            case 36:
                                                if (x <= thirdBoxCenter.x - helper.minRadius * 2 && x >= -leftRect.width() / 2.0F) {
                                                    float boxWidth = helper.cHandleRange;
                                                    float newSize = boxWidth - dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = boxWidth - limit;
                                                        }
                                                    } else {
                                                        dx = boxWidth - limit;
                                                    }
                                                    float cx = thirdBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    if (cx + halfDx <= halfSize - halfDx + halfHandle) {
                                                        dx = halfSize - cx + halfHandle;
                                                    }
                                                    helper.cHandleRange = boxWidth - dx;
                                                    thirdBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 37:
                                                if (y <= thirdBoxCenter.y - helper.minRadius * 2 && y >= -helper.hitRectBottom.height() / 2.0F) {
                                                    float boxHeight = helper.cHandleSize;
                                                    float newSize = boxHeight - dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = boxHeight - limit;
                                                        }
                                                    } else {
                                                        dy = boxHeight - limit;
                                                    }
                                                    float cy = thirdBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy <= halfSize - halfDy + halfHandle) {
                                                        dy = halfSize - cy + halfHandle;
                                                    }
                                                    helper.cHandleSize = boxHeight - dy;
                                                    thirdBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 38:
                                                if (x >= thirdBoxCenter.x + helper.minRadius * 2 && x <= rightRect.width() / 2.0F + width) {
                                                    float boxWidth = helper.cHandleRange;
                                                    float newSize = boxWidth + dx;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dx = limit - boxWidth;
                                                        }
                                                    } else {
                                                        dx = limit - boxWidth;
                                                    }
                                                    float cx = thirdBoxCenter.x;
                                                    float halfDx = dx / 2.0F;
                                                    float halfSize = boxWidth / 2.0F;
                                                    float halfHandle = helper.handleBitmapBaseWidth / 2.0F;
                                                    if (cx + halfDx + halfSize + halfDx >= width - halfHandle) {
                                                        dx = width - cx - halfSize - halfHandle;
                                                    }
                                                    helper.cHandleRange = boxWidth + dx;
                                                    thirdBoxCenter.offset(dx / 2.0F, 0.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            case 39:
                                                if (y >= thirdBoxCenter.y + helper.minRadius * 2 && y <= bottomRect.height() / 2.0F + height) {
                                                    float boxHeight = helper.cHandleSize;
                                                    float newSize = boxHeight + dy;
                                                    float limit = helper.minRadius * 4;
                                                    if (!(newSize <= limit)) {
                                                        limit = helper.maxRadius * 4;
                                                        if (newSize >= limit) {
                                                            dy = limit - boxHeight;
                                                        }
                                                    } else {
                                                        dy = limit - boxHeight;
                                                    }
                                                    float cy = thirdBoxCenter.y;
                                                    float halfDy = dy / 2.0F;
                                                    float halfSize = boxHeight / 2.0F;
                                                    float halfHandle = helper.handleBitmapDrawWidth / 2.0F;
                                                    if (cy + halfDy + halfSize + halfDy >= height - halfHandle) {
                                                        dy = height - cy - halfSize - halfHandle;
                                                    }
                                                    helper.cHandleSize = boxHeight + dy;
                                                    thirdBoxCenter.offset(0.0F, dy / 2.0F);
                                                    break;
                                                }
                                                moved = 0;
                                                break handleMove;
                                            // Handles without a case, including 0 and the numbers
                                            // 32 and 33, change nothing.
                                            default:
                                                moved = 0;
                                                break handleMove;
                                        }
                                        // Reached only by a plain break out of the switch, which
                                        // every case that made a change takes.
                                        moved = 1;
                                    }
                                    // The last position advances on every single-finger move,
                                    // changed or not. A rejected edge drag therefore does not
                                    // build up a jump for the next move.
                                    helper.lastTouchX = x;
                                    helper.lastTouchY = y;
                                    // Only a real change repaints here and reports the event as
                                    // handled.
                                    if (moved != 0) {
                                        handled = true;
                                        invalidate();
                                        return handled;
                                    }
                                }
                                break dispatch;
                            }
                            // Cancel joins release below. An extra finger (action 5) raises
                            // dragState and clears activeHandle, so later moves and the release
                            // leave the controls as they are.
                            if (actionMasked != 3) {
                                if (actionMasked != 5) {
                                    break dispatch;
                                }
                                helper.dragState++;
                                helper.activeHandle = 0;
                                break dispatch;
                            }
                        }
                        // Finger lifted or gesture cancelled.
                        if (helper.dragState < 2) {
                            // Commit runs only for a single-finger gesture. For the free-hand
                            // handle 23, MeshWarper.sourceGrid is copied into workGrid; the copy
                            // is skipped when the grid is null and an OutOfMemoryError is only
                            // logged. For any other handle, the mode's strength decides whether
                            // applyWarp runs.
                            int handle = helper.activeHandle;
                            if (handle == 23) {
                                try {
                                    float[][][] grid = MeshWarper.sourceGrid;
                                    if (grid != null) {
                                        MeshWarper.workGrid = BodyReshapeController.copyGrid(grid);
                                    }
                                } catch (OutOfMemoryError oom) {
                                    String message = Strings.concat("", "");
                                    Log.e(BodyReshapeController.logTag, message);
                                }
                            } else if (handle != 0) {
                                int strength;
                                // Modes 2 to 11 each read their own strength field. Any other mode
                                // gets 0 and so no warp.
                                switch (helper.mode) {
                                    case 2:
                                        strength = helper.strengthMode2;
                                        break;
                                    case 3:
                                        strength = helper.strengthMode3;
                                        break;
                                    case 4:
                                        strength = helper.strengthMode4;
                                        break;
                                    case 5:
                                        strength = helper.strengthMode5;
                                        break;
                                    case 6:
                                        strength = helper.strengthMode6;
                                        break;
                                    case 7:
                                        strength = helper.strengthMode7;
                                        break;
                                    case 8:
                                        strength = helper.strengthMode8;
                                        break;
                                    case 9:
                                        strength = helper.strengthMode9;
                                        break;
                                    case 10:
                                        strength = helper.strengthMode10;
                                        break;
                                    case 11:
                                        strength = helper.strengthMode11;
                                        break;
                                    default:
                                        strength = 0;
                                        break;
                                }
                                if (strength != 0) {
                                    // During applyWarp, layoutPending is false except after band
                                    // moves 11 and 14. It is set back to true afterwards, so it
                                    // reads true outside a commit.
                                    helper.layoutPending = handle != 11 && handle != 14;
                                    helper.applyWarp(0.0F, false, true);
                                    helper.layoutPending = true;
                                }
                            }
                            // Clearing the last position and the handle ends the drag. A later
                            // move without a new press finds handle 0 and changes nothing.
                            helper.lastTouchX = 0.0F;
                            helper.lastTouchY = 0.0F;
                            helper.activeHandle = 0;
                        }
                        // pressed drops on every release or cancel, including after a multi-finger
                        // gesture, which hides the band fills and labels in onDraw.
                        helper.pressed = false;
                    } else {
                        // On press, lastPoint is taken from the raw event coordinates, dragState
                        // restarts at 1, pressed turns on, and selectHandle receives the press
                        // point.
                        helper.lastPoint = helper.toImagePoint(new PointF(event.getX(), event.getY()));
                        helper.dragState = 1;
                        helper.pressed = true;
                        helper.selectHandle(point);
                    }
                }
                // Press, release, cancel, extra fingers and unchanged moves all end here with
                // false.
                handled = false;
            }
            // The view is invalidated on every event, whether or not the fragment is visible, so
            // changes to pressed reach onDraw at once.
            invalidate();
            return handled;
        }
        return false;
    }

    /**
     * Recomputes the fit of the renderer's image into the GL surface and leaves everything
     * unchanged if the surface has zero width or height. Otherwise baseMatrix gets a uniform scale
     * and a centering offset, and inverseMatrix gets its inverse. transformMatrix gets the same
     * scale and offset, which drops any gesture matrix applied before.
     */
    public final void updateTransform() {
        this.surfaceWidth = this.glView.getWidth();
        int height = this.surfaceHeight = this.glView.getHeight();
        if (this.surfaceWidth != 0 && height != 0) {
            FilterRenderer glRenderer = this.glView.getGLRenderer();
            int imageWidth = glRenderer.imageWidth;
            this.imgWidth = imageWidth;
            int imageHeight = glRenderer.imageHeight;
            this.imgHeight = imageHeight;
            float fitWidth = this.surfaceWidth;
            float fitHeight = this.surfaceHeight;
            // Compares aspect ratios to find which side limits the fit. Example: surface 1080 ×
            // 1920 and image 3000 × 4000. Since 0.75 > 0.5625 the width fills, and fitHeight =
            // ceil(4000 × 1080 / 3000) = 1440.
            if ((float) imageWidth / imageHeight > fitWidth / fitHeight) {
                fitHeight = (float) Math.ceil(imageHeight * fitWidth / imageWidth);
            } else {
                fitWidth = (float) Math.ceil(imageWidth * fitHeight / imageHeight);
            }
            // The smaller of the two ratios becomes the uniform scale; in the example both are
            // 0.36. The ceil rounding can make the ratio along the derived side slightly larger,
            // and the min discards it.
            float min = Math.min(fitWidth / this.imgWidth, fitHeight / this.imgHeight);
            Matrix base = this.baseMatrix;
            base.setScale(min, min);
            float viewWidth = this.surfaceWidth;
            // The offsets come from ViewUtils2.centerOffset with the image size, the scale, the
            // view size and 0.5. In both matrices they are applied after the scale.
            float offsetX = ViewUtils2.centerOffset(this.imgWidth, min, viewWidth, 0.5F);
            float viewHeight = this.surfaceHeight;
            float offsetY = ViewUtils2.centerOffset(this.imgHeight, min, viewHeight, 0.5F);
            base.postTranslate(offsetX, offsetY);
            base.invert(this.inverseMatrix);
            Matrix transform = this.transformMatrix;
            transform.setScale(min, min);
            transform.postTranslate(offsetX, offsetY);
        }
    }

    /**
     * Paints the mask in image space through transformMatrix. Then, for modes other than 0 and 12
     * while the controller is enabled, it draws the current control in view space. Each mode also
     * writes the hit rectangles and the selection rectangle (outerHitRect) that touch handling
     * reads, so those reflect the last frame drawn.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isValidBitmap covers the cases where setSegBitmap was never called or failed to
        // allocate.
        if (BitmapUtils.isValidBitmap(this.maskBitmap)) {
            canvas.drawBitmap(this.maskBitmap, this.transformMatrix, this.bgPaint);
        }
        BodyReshapeController helper = this.itemBodyHelper;
        int mode = helper.mode;
        if (mode != 0 && mode != 12 && helper.enabled) {
            // The save and its matching restore keep canvas state changes confined to the control
            // drawing.
            canvas.save();
            int drawMode = helper.mode;
            // Aliases of controller paints, scratch rectangles and the shared arrow matrix.
            // strokePaint is shared across modes, so each case sets it back to STROKE after a fill
            // and to white after a colored fill.
            Paint labelPaint = helper.labelPaint;
            Paint thinStrokePaint = helper.thinStrokePaint;
            RectF firstArrowRect = helper.innerHitRect;
            RectF secondArrowRect = helper.centerHitRect;
            RectF selectionRect = helper.outerHitRect;
            Matrix arrowMatrix = helper.imageMatrix;
            Paint strokePaint = helper.thickStrokePaint;
            float shadowRadius = helper.strokeWidthPx;
            View host = helper.touchView;
            float displayScale = helper.displayScale;
            String labelText = helper.labelText;
            Rect labelBounds = helper.labelBounds;
            switch (drawMode) {
                // Mode 2 draws the first box: its outline goes into outerHitRect, then a vertical
                // center line, the two edge strip images, a filled center dot and one arrow icon
                // on each side. The arrow hit rectangles are the ones the edge handles 17 to 20
                // are tested against.
                case 2:
                    {
                        PointF center = helper.bHandlePos;
                        float x = center.x;
                        float halfWidth = helper.bHandleRange / 2.0F;
                        float left = x - halfWidth;
                        float y = center.y;
                        float halfHeight = helper.bHandleSize / 2.0F;
                        float top = y - halfHeight;
                        float right = halfWidth + x;
                        float bottom = halfHeight + y;
                        selectionRect.set(left, top, right, bottom);
                        Path path = new Path();
                        path.moveTo(center.x, top);
                        path.lineTo(center.x, bottom);
                        canvas.drawPath(path, thinStrokePaint);
                        // bottomBitmap is stretched into a strip cornerRadiusPx wide along the
                        // left edge and resetBitmap into one along the right edge. The float
                        // corners are truncated to int.
                        if (BitmapUtils.isValidBitmap(helper.bottomBitmap)) {
                            canvas.drawBitmap(helper.bottomBitmap, null, new Rect((int) left, (int) top, (int) (helper.cornerRadiusPx + left), (int) bottom),
                                    null);
                        }
                        if (BitmapUtils.isValidBitmap(helper.resetBitmap)) {
                            canvas.drawBitmap(helper.resetBitmap, null, new Rect((int) (right - helper.cornerRadiusPx), (int) top, (int) right, (int) bottom),
                                    null);
                        }
                        // The dot is filled with strokePaint, whose style goes back to STROKE
                        // right after.
                        strokePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(center.x, center.y, helper.handleRadiusPx, strokePaint);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        if (BitmapUtils.isValidBitmap(helper.handleBitmap)) {
                            // helper.inverseMatrix serves as scratch and is reset before each
                            // arrow. Each arrow is placed by translating the bitmap and scaling it
                            // by 1 / displayScale about a pivot. The top, right and bottom arrows
                            // are also rotated by 90, 180 and −90 degrees about a point on their
                            // edge, so one icon serves all four sides.
                            Matrix handleMatrix = helper.inverseMatrix;
                            handleMatrix.reset();
                            handleMatrix.postTranslate(helper.cornerRadiusPx + left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            float inverseScale = 1.0F / displayScale;
                            handleMatrix.postScale(inverseScale, inverseScale, left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF leftRect = helper.hitRectLeft;
                            float leftEdgeX = left + helper.cornerRadiusPx;
                            float leftHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float leftCy = center.y;
                            float leftHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            // The left and right hit rectangles are handleBitmapBaseWidth by
                            // handleBitmapDrawWidth in view pixels, centered on the point
                            // cornerRadiusPx inside the edge. They do not get the 1 / displayScale
                            // shrink applied to the drawn icon.
                            leftRect.set(leftEdgeX - leftHalfWidth, leftCy - leftHalfHeight, leftHalfWidth + leftEdgeX, leftHalfHeight + leftCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postRotate(90.0F, center.x, top - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF topRect = helper.hitRectTop;
                            float topCx = center.x;
                            float topHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            // The top hit rectangle sits directly above the box edge and is one
                            // handleBitmapDrawWidth tall.
                            topRect.set(topCx - topHalfWidth, top - helper.handleBitmapDrawWidth, topHalfWidth + topCx, top);
                            handleMatrix.reset();
                            float rightOuterX = helper.cornerRadiusPx + right;
                            handleMatrix.postTranslate(helper.handleBitmapBaseWidth / 2.0F + rightOuterX, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postScale(inverseScale, inverseScale, right, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postRotate(180.0F, helper.handleBitmapBaseWidth / 2.0F + right, center.y);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF rightRect = helper.hitRectUpperRight;
                            float rightEdgeX = right - helper.cornerRadiusPx;
                            float rightHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float rightCy = center.y;
                            float rightHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            rightRect.set(rightEdgeX - rightHalfWidth, rightCy - rightHalfHeight, rightHalfWidth + rightEdgeX, rightHalfHeight + rightCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postRotate(-90.0F, center.x, helper.handleBitmapDrawWidth / 2.0F + bottom);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF bottomRect = helper.hitRectLowerRight;
                            float bottomCx = center.x;
                            float bottomHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            // The bottom hit rectangle sits directly below the box edge and has
                            // the same size as the top one.
                            bottomRect.set(bottomCx - bottomHalfWidth, bottom, bottomHalfWidth + bottomCx, helper.handleBitmapDrawWidth + bottom);
                        }
                        break;
                    }
                // Mode 3 draws the two circles at xHandlePos and yHandlePos. An arrow rotated 45
                // degrees sits at the lower left of the first, and one rotated −45 degrees at the
                // lower right of the second. Their boxes become innerHitRect and centerHitRect.
                case 3:
                    {
                        PointF firstCenter = helper.xHandlePos;
                        canvas.drawCircle(firstCenter.x, firstCenter.y, helper.xHandleRadius, strokePaint);
                        PointF secondCenter = helper.yHandlePos;
                        canvas.drawCircle(secondCenter.x, secondCenter.y, helper.yHandleRadius, strokePaint);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            arrowMatrix.reset();
                            float firstCx = firstCenter.x;
                            float firstRadius = helper.xHandleRadius;
                            float halfArrow = helper.cornerBitmapWidth / 2.0F;
                            // The arrow's top-left corner is the corner of the circle's bounding
                            // box, minus half the icon. Example: center (200, 300), radius 80 and
                            // icon 40 give (100, 360).
                            float arrowLeft = firstCx - firstRadius - halfArrow;
                            float arrowTop = firstCenter.y + firstRadius - halfArrow;
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            // The rotation pivots on the icon's unscaled center, the translated
                            // top-left plus half the icon width.
                            arrowMatrix.postRotate(45.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            firstArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                            arrowMatrix.reset();
                            float secondCx = secondCenter.x;
                            float secondRadius = helper.yHandleRadius;
                            float secondHalfArrow = helper.cornerBitmapWidth / 2.0F;
                            float secondLeft = secondCx + secondRadius - secondHalfArrow;
                            float secondTop = secondCenter.y + secondRadius - secondHalfArrow;
                            arrowMatrix.postTranslate(secondLeft, secondTop);
                            arrowMatrix.postScale(inverseScale, inverseScale, secondLeft, secondTop);
                            float secondPivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(-45.0F, secondPivotOffset + secondLeft, secondPivotOffset + secondTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float secondArrowSize = helper.cornerBitmapWidth;
                            secondArrowRect.set(secondLeft, secondTop, secondLeft + secondArrowSize, secondArrowSize + secondTop);
                        }
                        break;
                    }
                // Mode 4 draws the mark for zHandlePos. With radius r, the selection rectangle is
                // 5r/2 tall and 5r wide, and the horizontal line spans 5r/4 each way. Two
                // 60-degree arcs of a circle of radius 5r/2 sit at the left (150 to 210 degrees)
                // and at the right (330 to 30 degrees). Example: r = 40 gives a line of ±50 and
                // arcs at radius 100.
                case 4:
                    {
                        PointF center = helper.zHandlePos;
                        float x = center.x;
                        float halfHeight = helper.zHandleRadius * 5.0F / 4.0F;
                        float halfWidth = halfHeight * 2.0F;
                        float y = center.y;
                        selectionRect.set(x - halfWidth, y - halfHeight, halfWidth + x, halfHeight + y);
                        float lineCx = center.x;
                        float lineHalf = helper.zHandleRadius * 5.0F / 4.0F;
                        float lineCy = center.y;
                        canvas.drawLine(lineCx - lineHalf, lineCy, lineHalf + lineCx, lineCy, strokePaint);
                        float arcCx = center.x;
                        float arcUnit = helper.zHandleRadius * 5.0F / 4.0F;
                        float arcHalfWidth = arcUnit * 4.0F / 2.0F;
                        float arcCy = center.y;
                        float arcHalfHeight = arcUnit * 2.0F;
                        canvas.drawArc(new RectF(arcCx - arcHalfWidth, arcCy - arcHalfHeight, arcHalfWidth + arcCx, arcHalfHeight + arcCy),
                                150.0F, 60.0F, false, strokePaint);
                        float otherArcCx = center.x;
                        float otherArcUnit = helper.zHandleRadius * 5.0F / 4.0F;
                        float otherArcHalfWidth = otherArcUnit * 4.0F / 2.0F;
                        float otherArcCy = center.y;
                        float otherArcHalfHeight = otherArcUnit * 2.0F;
                        canvas.drawArc(new RectF(otherArcCx - otherArcHalfWidth, otherArcCy - otherArcHalfHeight, otherArcHalfWidth + otherArcCx, otherArcHalfHeight + otherArcCy),
                                330.0F, 60.0F, false, strokePaint);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            float arrowCx = center.x;
                            float radius = helper.zHandleRadius;
                            float arrowSize = helper.cornerBitmapWidth;
                            // The single arrow sits at x = cx + 5r/2 − icon/4 and y = cy + r −
                            // icon/2, rotated −45 degrees, and its box becomes innerHitRect. With
                            // r = 40 and icon 40 that is cx + 90 and cy + 20.
                            float arrowLeft = 5.0F * radius / 4.0F * 2.0F + arrowCx - arrowSize / 4.0F;
                            float arrowTop = center.y + radius - arrowSize / 2.0F;
                            arrowMatrix.reset();
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(-45.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowExtent = helper.cornerBitmapWidth;
                            firstArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowExtent, arrowExtent + arrowTop);
                        }
                        break;
                    }
                // Mode 5 draws the circle at aHandlePos with a filled center dot of 2.5 dp radius,
                // shrunk by displayScale, plus a lower-right arrow whose box becomes
                // centerHitRect.
                case 5:
                    {
                        strokePaint.setStyle(Paint.Style.FILL);
                        PointF center = helper.aHandlePos;
                        canvas.drawCircle(center.x, center.y, ViewUtils2.dpToPx(helper.context, 2.5F) / displayScale, strokePaint);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(center.x, center.y, helper.aHandleRadius, strokePaint);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            arrowMatrix.reset();
                            float x = center.x;
                            float radius = helper.aHandleRadius;
                            float halfArrow = helper.cornerBitmapWidth / 2.0F;
                            float arrowLeft = x + radius - halfArrow;
                            float arrowTop = center.y + radius - halfArrow;
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(-45.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            secondArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                        }
                        break;
                    }
                // Mode 6 repeats the mode 2 drawing for the second box at cHandlePos, sized by
                // cHandleRange and cHandleSize. It uses helper.baseMatrix as scratch and writes
                // hitRectTopLeft, hitRectBottomLeft, hitRectInnerTop and hitRectInnerRight.
                case 6:
                    {
                        PointF center = helper.cHandlePos;
                        float x = center.x;
                        float halfWidth = helper.cHandleRange / 2.0F;
                        float left = x - halfWidth;
                        float y = center.y;
                        float halfHeight = helper.cHandleSize / 2.0F;
                        float top = y - halfHeight;
                        float right = halfWidth + x;
                        float bottom = halfHeight + y;
                        selectionRect.set(left, top, right, bottom);
                        Path path = new Path();
                        path.moveTo(center.x, top);
                        path.lineTo(center.x, bottom);
                        canvas.drawPath(path, thinStrokePaint);
                        if (BitmapUtils.isValidBitmap(helper.bottomBitmap)) {
                            canvas.drawBitmap(helper.bottomBitmap, null, new Rect((int) left, (int) top, (int) (helper.cornerRadiusPx + left), (int) bottom),
                                    null);
                        }
                        if (BitmapUtils.isValidBitmap(helper.resetBitmap)) {
                            canvas.drawBitmap(helper.resetBitmap, null, new Rect((int) (right - helper.cornerRadiusPx), (int) top, (int) right, (int) bottom),
                                    null);
                        }
                        strokePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(center.x, center.y, helper.handleRadiusPx, strokePaint);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        if (BitmapUtils.isValidBitmap(helper.handleBitmap)) {
                            Matrix handleMatrix = helper.baseMatrix;
                            handleMatrix.reset();
                            handleMatrix.postTranslate(helper.cornerRadiusPx + left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            float inverseScale = 1.0F / displayScale;
                            handleMatrix.postScale(inverseScale, inverseScale, left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF leftRect = helper.hitRectTopLeft;
                            float leftEdgeX = left + helper.cornerRadiusPx;
                            float leftHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float leftCy = center.y;
                            float leftHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            leftRect.set(leftEdgeX - leftHalfWidth, leftCy - leftHalfHeight, leftHalfWidth + leftEdgeX, leftHalfHeight + leftCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postRotate(90.0F, center.x, top - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF topRect = helper.hitRectBottomLeft;
                            float topCx = center.x;
                            float topHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            topRect.set(topCx - topHalfWidth, top - helper.handleBitmapDrawWidth, topHalfWidth + topCx, top);
                            handleMatrix.reset();
                            float rightOuterX = helper.cornerRadiusPx + right;
                            handleMatrix.postTranslate(helper.handleBitmapBaseWidth / 2.0F + rightOuterX, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postScale(inverseScale, inverseScale, right, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postRotate(180.0F, helper.handleBitmapBaseWidth / 2.0F + right, center.y);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF rightRect = helper.hitRectInnerTop;
                            float rightEdgeX = right - helper.cornerRadiusPx;
                            float rightHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float rightCy = center.y;
                            float rightHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            rightRect.set(rightEdgeX - rightHalfWidth, rightCy - rightHalfHeight, rightHalfWidth + rightEdgeX, rightHalfHeight + rightCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postRotate(-90.0F, center.x, helper.handleBitmapDrawWidth / 2.0F + bottom);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF bottomRect = helper.hitRectInnerRight;
                            float bottomCx = center.x;
                            float bottomHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            bottomRect.set(bottomCx - bottomHalfWidth, bottom, bottomHalfWidth + bottomCx, helper.handleBitmapDrawWidth + bottom);
                        }
                        break;
                    }
                // Mode 7 draws the circle at eHandlePos and a lower-right arrow at −45 degrees
                // whose box becomes centerHitRect.
                case 7:
                    {
                        PointF center = helper.eHandlePos;
                        canvas.drawCircle(center.x, center.y, helper.eHandleRadius, strokePaint);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            arrowMatrix.reset();
                            float x = center.x;
                            float radius = helper.eHandleRadius;
                            float halfArrow = helper.cornerBitmapWidth / 2.0F;
                            float arrowLeft = x + radius - halfArrow;
                            float arrowTop = center.y + radius - halfArrow;
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(-45.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            secondArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                        }
                        break;
                    }
                // Mode 8 draws the vertical band over the full view height, with view sizes
                // divided by displayScale. The band's model edges are rescaled by viewHeight /
                // layoutHeight. The gap between each rescaled edge and its model edge goes into
                // unusedMarginLeft/Right for the clamps in handleTouch.
                case 8:
                    {
                        float viewWidth = host.getWidth() / displayScale;
                        float viewHeight = host.getHeight() / displayScale;
                        PointF center = helper.gHandlePos;
                        float left = center.x - helper.gHandleRadius;
                        // Example: layoutHeight 800, viewHeight 1600 and a model left edge of 100
                        // give a drawn edge of 200 and an unusedMarginLeft of 100. The right edge
                        // also adds offsetX before its margin is taken.
                        float mappedLeft = left / helper.layoutHeight * viewHeight;
                        helper.unusedMarginLeft = mappedLeft - left;
                        // The drawn lines are clamped to [0, viewWidth], while the margins keep
                        // the unclamped values.
                        float max = Math.max(mappedLeft, 0.0F);
                        float right = center.x + helper.gHandleRadius;
                        float mappedRight = right / helper.layoutHeight * viewHeight + helper.offsetX;
                        helper.unusedMarginRight = mappedRight - right;
                        float min = Math.min(mappedRight, viewWidth);
                        // While pressed, the band is filled with a fixed color set on strokePaint.
                        // The paint returns to a white stroke right after.
                        if (helper.pressed) {
                            strokePaint.setColor(1712884628);
                            strokePaint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(max, 0.0F, min, viewHeight, strokePaint);
                        }
                        strokePaint.setColor(Color.WHITE);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawLine(max, 0.0F, max, viewHeight, strokePaint);
                        canvas.drawLine(min, 0.0F, min, viewHeight, strokePaint);
                        selectionRect.set(max, 0.0F, min, viewHeight);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            // The arrow is centered on the left line with its top at mid-height
                            // and rotated 90 degrees; its box becomes innerHitRect. A further
                            // translation by the distance between the lines reuses the same matrix
                            // for the right line, whose box becomes centerHitRect.
                            float arrowLeft = max - helper.cornerBitmapWidth / 2.0F;
                            float arrowTop = viewHeight / 2.0F;
                            arrowMatrix.reset();
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(90.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            firstArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                            arrowMatrix.postTranslate(min - helper.cornerBitmapWidth / 2.0F - arrowLeft, 0.0F);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float secondArrowSize = helper.cornerBitmapWidth;
                            float secondHalfArrow = secondArrowSize / 2.0F;
                            secondArrowRect.set(min - secondHalfArrow, arrowTop, secondHalfArrow + min, secondArrowSize + arrowTop);
                            // The label gets a shadow offset and blurred by strokeWidthPx. It is
                            // drawn centered between the lines, level with the arrows, only while
                            // pressed and only if its width plus that radius fits between them.
                            labelPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, 1056964608);
                            if (helper.pressed && labelBounds.width() + shadowRadius < min - max) {
                                float textX = (max + min - labelBounds.width()) / 2.0F;
                                float centerY = secondArrowRect.centerY();
                                canvas.drawText(labelText, textX, labelBounds.height() / 2.0F + centerY, labelPaint);
                            }
                        }
                        break;
                    }
                case 9:
                    {
                        PointF center = helper.dHandlePos;
                        canvas.drawCircle(center.x, center.y, helper.dHandleRadius, strokePaint);
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            arrowMatrix.reset();
                            float x = center.x;
                            float radius = helper.dHandleRadius;
                            float halfArrow = helper.cornerBitmapWidth / 2.0F;
                            float arrowLeft = x + radius - halfArrow;
                            float arrowTop = center.y + radius - halfArrow;
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            float pivotOffset = helper.cornerBitmapWidth / 2.0F;
                            arrowMatrix.postRotate(-45.0F, pivotOffset + arrowLeft, pivotOffset + arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            secondArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                        }
                        break;
                    }
                // Mode 10 draws the horizontal band across the full view width, the counterpart of
                // mode 8. The model edges are rescaled by viewWidth / layoutWidth, the bottom adds
                // offsetY, the lines are clamped to the view, and the gaps go into
                // unusedMarginTop/Bottom.
                case 10:
                    {
                        float viewWidth = host.getWidth() / displayScale;
                        float viewHeight = host.getHeight() / displayScale;
                        PointF center = helper.fHandlePos;
                        // Top line = (cy − half) × viewWidth / layoutWidth, not below 0. Example:
                        // cy 400, half 100, layoutWidth 1000 and viewWidth 1080 give 324.
                        float max = Math.max((center.y - helper.fHandleOffset) / helper.layoutWidth * viewWidth, 0.0F);
                        float y = center.y;
                        float halfHeight = helper.fHandleOffset;
                        // These margins are measured from the clamped lines.
                        helper.unusedMarginTop = max - (y - halfHeight);
                        float min = Math.min((y + halfHeight + helper.offsetY) / helper.layoutWidth * viewWidth, viewHeight);
                        helper.unusedMarginBottom = min - (center.y + helper.fHandleOffset);
                        if (helper.pressed) {
                            strokePaint.setColor(1712884628);
                            strokePaint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(0.0F, max, viewWidth, min, strokePaint);
                        }
                        strokePaint.setColor(Color.WHITE);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawLine(0.0F, max, viewWidth, max, strokePaint);
                        canvas.drawLine(0.0F, min, viewWidth, min, strokePaint);
                        selectionRect.set(0.0F, max, viewWidth, min);
                        // Unrotated arrows are centered horizontally on each line. The top one
                        // becomes innerHitRect, and the bottom one, reached by a vertical
                        // translation of the same matrix, becomes centerHitRect.
                        if (BitmapUtils.isValidBitmap(helper.cornerBitmap)) {
                            float halfArrow = helper.cornerBitmapWidth / 2.0F;
                            float arrowLeft = viewWidth / 2.0F - halfArrow;
                            float arrowTop = max - halfArrow;
                            arrowMatrix.reset();
                            arrowMatrix.postTranslate(arrowLeft, arrowTop);
                            float inverseScale = 1.0F / displayScale;
                            arrowMatrix.postScale(inverseScale, inverseScale, arrowLeft, arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float arrowSize = helper.cornerBitmapWidth;
                            firstArrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowSize + arrowTop);
                            arrowMatrix.postTranslate(0.0F, min - helper.cornerBitmapWidth / 2.0F - arrowTop);
                            canvas.drawBitmap(helper.cornerBitmap, arrowMatrix, strokePaint);
                            float secondArrowSize = helper.cornerBitmapWidth;
                            float secondHalfArrow = secondArrowSize / 2.0F;
                            secondArrowRect.set(arrowLeft, min - secondHalfArrow, secondArrowSize + arrowLeft, secondHalfArrow + min);
                        }
                        labelPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, 1056964608);
                        // The label is drawn whenever pressed, centered between the two lines,
                        // with no width test.
                        if (helper.pressed) {
                            canvas.drawText(labelText, (viewWidth - labelBounds.width()) / 2.0F, (max + min + labelBounds.height()) / 2.0F, labelPaint);
                        }
                        break;
                    }
                // Mode 11 draws the third box at hHandlePos with the second box's cHandleRange and
                // cHandleSize. It uses helper.tempMatrix as scratch and writes hitRectRight,
                // hitRectBottom, hitRectInnerLeft and hitRectInnerBottom.
                case 11:
                    {
                        PointF center = helper.hHandlePos;
                        float x = center.x;
                        float halfWidth = helper.cHandleRange / 2.0F;
                        float left = x - halfWidth;
                        float y = center.y;
                        float halfHeight = helper.cHandleSize / 2.0F;
                        float top = y - halfHeight;
                        float right = halfWidth + x;
                        float bottom = halfHeight + y;
                        selectionRect.set(left, top, right, bottom);
                        Path path = new Path();
                        path.moveTo(center.x, top);
                        path.lineTo(center.x, bottom);
                        canvas.drawPath(path, thinStrokePaint);
                        if (BitmapUtils.isValidBitmap(helper.bottomBitmap)) {
                            canvas.drawBitmap(helper.bottomBitmap, null, new Rect((int) left, (int) top, (int) (helper.cornerRadiusPx + left), (int) bottom),
                                    null);
                        }
                        if (BitmapUtils.isValidBitmap(helper.resetBitmap)) {
                            canvas.drawBitmap(helper.resetBitmap, null, new Rect((int) (right - helper.cornerRadiusPx), (int) top, (int) right, (int) bottom),
                                    null);
                        }
                        strokePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(center.x, center.y, helper.handleRadiusPx, strokePaint);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        if (BitmapUtils.isValidBitmap(helper.handleBitmap)) {
                            Matrix handleMatrix = helper.tempMatrix;
                            handleMatrix.reset();
                            handleMatrix.postTranslate(helper.cornerRadiusPx + left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            float inverseScale = 1.0F / displayScale;
                            handleMatrix.postScale(inverseScale, inverseScale, left - helper.handleBitmapBaseWidth / 2.0F, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF leftRect = helper.hitRectRight;
                            float leftEdgeX = left + helper.cornerRadiusPx;
                            float leftHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float leftCy = center.y;
                            float leftHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            leftRect.set(leftEdgeX - leftHalfWidth, leftCy - leftHalfHeight, leftHalfWidth + leftEdgeX, leftHalfHeight + leftCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, top - helper.handleBitmapDrawWidth);
                            handleMatrix.postRotate(90.0F, center.x, top - helper.handleBitmapDrawWidth / 2.0F);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF topRect = helper.hitRectBottom;
                            float topCx = center.x;
                            float topHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            topRect.set(topCx - topHalfWidth, top - helper.handleBitmapDrawWidth, topHalfWidth + topCx, top);
                            handleMatrix.reset();
                            float rightOuterX = helper.cornerRadiusPx + right;
                            handleMatrix.postTranslate(helper.handleBitmapBaseWidth / 2.0F + rightOuterX, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postScale(inverseScale, inverseScale, right, center.y - helper.handleBitmapDrawWidth / 2.0F);
                            handleMatrix.postRotate(180.0F, helper.handleBitmapBaseWidth / 2.0F + right, center.y);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF rightRect = helper.hitRectInnerLeft;
                            float rightEdgeX = right - helper.cornerRadiusPx;
                            float rightHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            float rightCy = center.y;
                            float rightHalfHeight = helper.handleBitmapDrawWidth / 2.0F;
                            rightRect.set(rightEdgeX - rightHalfWidth, rightCy - rightHalfHeight, rightHalfWidth + rightEdgeX, rightHalfHeight + rightCy);
                            handleMatrix.reset();
                            handleMatrix.postTranslate(center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postScale(inverseScale, inverseScale, center.x - helper.handleBitmapBaseWidth / 2.0F, bottom);
                            handleMatrix.postRotate(-90.0F, center.x, helper.handleBitmapDrawWidth / 2.0F + bottom);
                            canvas.drawBitmap(helper.handleBitmap, handleMatrix, null);
                            RectF bottomRect = helper.hitRectInnerBottom;
                            float bottomCx = center.x;
                            float bottomHalfWidth = helper.handleBitmapBaseWidth / 2.0F;
                            bottomRect.set(bottomCx - bottomHalfWidth, bottom, bottomHalfWidth + bottomCx, helper.handleBitmapDrawWidth + bottom);
                        }
                        break;
                    }
                // Mode 1 and any other mode without a case draw no control, only the mask.
                default:
                    break;
            }
            canvas.restore();
        }
    }

    public void setAutoCallback(AutoCallback callback) {
    }

    /**
     * Takes effect on the next event, since handleTouch reads the tag at its start.
     */
    public void setManualTag(int tag) {
        this.manualTag = tag;
    }

    public void setOnMarkAnimatorEndListener(MarkAnimatorEndListener listener) {
        this.onMarkAnimatorEndListener = listener;
    }

    /**
     * Builds the mask from a segmentation bitmap, which must not be null. The bitmap is copied to
     * a mutable ARGB_8888 image, and AnimatorFactory.maskBitmap is drawn onto the copy with
     * SRC_OUT. The copy's alpha, scaled by maskPaint, is then drawn into a new ALPHA_8 bitmap of
     * the input's size.
     */
    public void setSegBitmap(Bitmap bitmap) {
        // Bitmap.copy returns null when it fails, and the isValidBitmap checks then skip the steps
        // that use the copy.
        this.segBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (BitmapUtils.isValidBitmap(this.segBitmap)) {
            // Under SRC_OUT each pixel ends with the drawn bitmap's alpha times (1 − segmentation
            // alpha). Fully opaque segmented areas become empty, and transparent ones take the
            // drawn bitmap, which is placed at the origin without scaling.
            new Canvas(this.segBitmap).drawBitmap(AnimatorFactory.maskBitmap, 0.0F, 0.0F, this.clearPaint);
        }

        try {
            // The new mask and its canvas replace any earlier ones. The copy is stretched from its
            // own size to the mask's, and the two sizes are equal here.
            this.maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            this.maskCanvas = new Canvas(this.maskBitmap);
            if (BitmapUtils.isValidBitmap(this.segBitmap)) {
                this.maskCanvas.drawBitmap(this.segBitmap, new Rect(0, 0, this.segBitmap.getWidth(), this.segBitmap.getHeight()), new RectF(0.0F, 0.0F, (float) this.maskBitmap.getWidth(), (float) this.maskBitmap.getHeight()), this.maskPaint);
            }
        } catch (OutOfMemoryError oom) {
            System.gc();
        }
    }
}
