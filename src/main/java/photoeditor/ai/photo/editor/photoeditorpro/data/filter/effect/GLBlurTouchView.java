/*
 * Draws and edits an on-screen guide for the blur effect on top of a GL image view. In radial mode
 * the guide is a pair of concentric circles, in band mode it is a rotated pair of rectangles, and
 * in NORMAL mode it only tracks one touch point. Touch callbacks change geometry held in view
 * pixels; dispatchState then turns that geometry into a normalized BlurState through
 * buildBlurState and hands it to the listener's controller, which queues a frame task on its view.
 * updateLayout must succeed once both the surface size and the renderer's image size are known,
 * because mapToContent and normalizeScale measure against those sizes, and finishInteraction
 * commits a final state when a gesture ends.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.BlurEditorController;
import unnamed.BlurFrameTask;
import unnamed.BlurHolder;
import unnamed.BlurMode;
import unnamed.BlurState;
import unnamed.ColorCompat;
import unnamed.FilterRenderer;
import unnamed.ImageGLView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MiscUtils2;
import unnamed.OnInteractionListener;
import unnamed.ParamGuard;
import unnamed.RangeUtils;
import unnamed.EditorFragmentSupplier;
import unnamed.TouchBaseView;
import unnamed.TouchState;

/**
 * The listener given to setOnInteractionListener must be a BlurHolder whose controller is a
 * BlurEditorController, because the touch-down, dispatch and finish paths all cast it that way.
 */
public final class GLBlurTouchView extends TouchBaseView {

    public BlurMode blurMode;
    public TouchState touchState;
    public OnInteractionListener interactionListener;

    /**
     * surfaceMatrix is baseMatrix followed by the surface's own transform, and inverseMatrix is
     * its inverse, used to map view pixels back to image pixels.
     */
    public final Matrix surfaceMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Reused buffer for mapPoints, so a point can be mapped on every move without allocating.
     */
    public final float[] mapBuffer = new float[2];

    /**
     * View size comes from the surface and content size from the renderer's image; both stay zero
     * until updateLayout gets that far.
     */
    public int viewWidth;
    public int viewHeight;
    public int contentWidth;
    public int contentHeight;

    /** Overlay is only drawn while this is positive. */
    public final int maxAlpha;

    /** Radial mode: solid inner circle and dashed outer circle radii. */
    public float innerRadius;
    public float outerRadius;
    /**
     * Distance in view pixels between the solid and dashed outline, shared by both modes;
     * clampRadii keeps it at least 1.
     */
    public float handleGap;
    // Rotated band mode: solid inner and dashed outer half heights, band half width and angle in degrees.
    public float innerBarHalfHeight;
    public float outerBarHalfHeight;
    public float barHalfWidth;
    public float rotationDegrees;

    /**
     * Both centers are in view pixels, and updateLayout treats (0,0) as unset; lastLinearPoint is
     * already normalized to content coordinates.
     */
    public final PointF scaleCenter = new PointF();
    public final PointF rotateCenter = new PointF();
    public final PointF lastLinearPoint = new PointF();

    /**
     * Pinch baseline between the first two pointers, with the angle in radians from atan2; a
     * distance of 0 means no baseline yet.
     */
    public float lastPinchDistance;
    public float lastPinchAngle;

    public final Paint solidPaint;
    public final Paint dashedPaint;

    public GLBlurTouchView(Context context, AttributeSet set) {
        super(checkConstructorArgs(context), set, 0);
        Paint base = new Paint(Paint.ANTI_ALIAS_FLAG);
        base.setColor(ColorCompat.getColor(context, android.R.color.white));
        base.setStyle(Paint.Style.STROKE);
        base.setStrokeWidth(3.0f);
        this.solidPaint = base;
        Paint dashed = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashed.setColor(ColorCompat.getColor(context, android.R.color.white));
        dashed.setStyle(Paint.Style.STROKE);
        dashed.setStrokeWidth(3.0f);
        // Dashes of 20px with 20px gaps distinguish the outer edge from the solid inner one.
        dashed.setPathEffect(new DashPathEffect(new float[]{20.0f, 20.0f}, 0.0f));
        this.dashedPaint = dashed;
        this.blurMode = BlurMode.NONE;
        this.touchState = TouchState.NONE;
        this.maxAlpha = 255;
        this.handleGap = 180.0f;
        this.innerRadius = 120.0f;
        // With these defaults the dashed circle sits at 120 + 180 = 300 and the dashed band edge
        // at 90 + 180 = 270.
        this.outerRadius = innerRadius + handleGap;
        this.innerBarHalfHeight = 90.0f;
        this.outerBarHalfHeight = innerBarHalfHeight + handleGap;
    }

    // The argument check has to run before the superclass constructor.
    private static Context checkConstructorArgs(Context context) {
        ParamGuard.requireNotNull(context, "E285dFx4dA==", "sspW97wy", "CG8GdDR4dA==", "TCzOCRn4");
        return context;
    }

    /**
     * The move/zoom lock is applied first; the layout step may return early if the surface has no
     * size yet, and it is retried lazily from mapToContent.
     */
    @Override
    public void setSurfaceView(ImageGLView surfaceView) {
        Intrinsics.checkNotNullParameter(surfaceView, "surfaceView");
        super.setSurfaceView(surfaceView);
        this.updateMoveZoomLock();
        this.updateLayout();
    }

    @Override
    public final void onMatrixChanged(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // The order matters: the fit transform comes first and the surface transform second. For
        // example, a base scale of 0.5 followed by a surface zoom of 2 gives a combined scale of
        // 1.
        this.surfaceMatrix.set(this.baseMatrix);
        Matrix combined = this.surfaceMatrix;
        combined.postConcat(matrix);
        combined.invert(this.inverseMatrix);
        this.redraw();
    }

    /**
     * Reselecting the same mode still refreshes the lock, the controller and the overlay, while a
     * new mode also drops any touch state left by the old one.
     */
    public final void setBlurMode(BlurMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        if (this.blurMode == mode) {
            this.updateMoveZoomLock();
            this.dispatchState();
            this.redraw();
            return;
        }
        this.blurMode = mode;
        this.touchState = TouchState.NONE;
        this.updateMoveZoomLock();
        this.dispatchState();
        this.redraw();
    }

    public final void setOnInteractionListener(OnInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Returns early, keeping earlier values, while the surface, its size, the renderer or the
     * image size is missing.
     */
    public final void updateLayout() {
        ImageGLView surfaceView = this.glView;
        if (surfaceView == null) {
            return;
        }
        this.viewWidth = surfaceView.getWidth();
        this.viewHeight = surfaceView.getHeight();
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            return;
        }
        FilterRenderer renderer = surfaceView.getGLRenderer();
        if (renderer == null) {
            return;
        }
        this.contentWidth = renderer.imageWidth;
        this.contentHeight = renderer.imageHeight;
        if (this.contentWidth <= 0 || this.contentHeight <= 0) {
            return;
        }
        float fitWidth = (float) this.viewWidth;
        float fitHeight = (float) this.viewHeight;
        // Fits the image inside the view. For a 1000x800 view (ratio 1.25) and a 2000x1000 image
        // (ratio 2.0) the image is wider, so fitHeight = ceil(1000*1000/2000) = 500 and baseScale
        // = min(0.5, 0.5) = 0.5.
        if (((float) this.contentWidth) / (float) this.contentHeight > fitWidth / fitHeight) {
            fitHeight = (float) Math.ceil((double) (this.contentHeight * fitWidth) / this.contentWidth);
        } else {
            fitWidth = (float) Math.ceil((double) (this.contentWidth * fitHeight) / this.contentHeight);
        }
        float baseScale = (float) Math.min(fitWidth / (float) this.contentWidth, fitHeight / (float) this.contentHeight);
        // The offsets from MiscUtils2 become the translation that follows the scale in baseMatrix.
        float tx = MiscUtils2.computeFloatOffset(this.contentWidth, baseScale, (float) this.viewWidth, 0.5f);
        float ty = MiscUtils2.computeFloatOffset(this.contentHeight, baseScale, (float) this.viewHeight, 0.5f);
        this.baseMatrix.reset();
        this.baseMatrix.setScale(baseScale, baseScale);
        this.baseMatrix.postTranslate(tx, ty);
        // This resets the mapping to the plain fit; onMatrixChanged later combines it with the
        // surface transform again.
        this.baseMatrix.invert(this.inverseMatrix);
        this.surfaceMatrix.set(this.baseMatrix);

        // The band extends far past the view so it always spans it, whatever its angle.
        float barDiagonal = (float) Math.hypot((float) this.viewWidth, (float) this.viewHeight);
        // For a 1000x800 view the diagonal is about 1280.6, so barHalfWidth is about 2280.6.
        this.barHalfWidth = (float) this.viewWidth + barDiagonal;

        // Centers are set only while still at (0,0), so a relayout keeps a center the user placed
        // elsewhere.
        if (this.scaleCenter.x == 0.0f && this.scaleCenter.y == 0.0f) {
            this.scaleCenter.set((float) this.viewWidth * 0.5f, (float) this.viewHeight * 0.5f);
        }
        if (this.rotateCenter.x == 0.0f && this.rotateCenter.y == 0.0f) {
            this.rotateCenter.set((float) this.viewWidth * 0.5f, (float) this.viewHeight * 0.5f);
        }
        // Also pulls both centers back inside the possibly new view bounds.
        this.clampRadii();
        this.redraw();
    }

    @Override
    public final void onSingleTouchDown(float x, float y) {
        if (this.blurMode == BlurMode.NONE) {
            this.touchState = TouchState.NONE;
            this.redraw();
            return;
        }
        TouchState state;
        switch (this.blurMode) {
            case NONE:
                state = TouchState.NONE;
                break;
            case NORMAL:
                // NORMAL mode accepts a touch anywhere and stores it at once as a normalized
                // point.
                this.mapToContent(x, y, this.lastLinearPoint);
                state = TouchState.LINEAR;
                break;
            case RADIAL: {
                float dx = x - this.scaleCenter.x;
                float dy = y - this.scaleCenter.y;
                // Compares squared distances to avoid a square root. With the center at (500,400),
                // an outer radius of 300 and a touch at (700,600), 200² + 200² = 80000 ≤ 90000, so
                // the touch hits.
                state = dx * dx + dy * dy <= this.outerRadius * this.outerRadius ? TouchState.RADIAL : TouchState.NONE;
                break;
            }
            case LINEAR: {
                float angle = (float) Math.toRadians(this.rotationDegrees);
                float cosA = (float) Math.cos(angle);
                float sinA = (float) Math.sin(angle);
                float rx = x - this.rotateCenter.x;
                float ry = y - this.rotateCenter.y;
                // Rotates the touch into the band's own frame, the inverse of the -rotationDegrees
                // canvas rotation in onDraw; localY is the distance across the band.
                float localY = rx * sinA + ry * cosA;
                if (Math.abs(rx * cosA - ry * sinA) <= barHalfWidth && Math.abs(localY) <= this.outerBarHalfHeight) {
                    state = TouchState.ROTATE;
                } else {
                    state = TouchState.NONE;
                }
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        this.touchState = state;
        this.downX = x;
        this.downY = y;
        this.moved = false;
        // Only NORMAL mode with an active controller starts applying immediately; the other modes
        // update the controller on moves and on release.
        if (state != TouchState.NONE) {
            OnInteractionListener listener = this.interactionListener;
            if (listener != null) {
                BlurMode blurMode = this.blurMode;
                PointF contentPoint = new PointF();
                this.mapToContent(x, y, contentPoint);
                BlurHolder holder = (BlurHolder) listener;
                Intrinsics.checkNotNullParameter(blurMode, "mode");
                if (blurMode == BlurMode.NORMAL) {
                    BlurEditorController controller = (BlurEditorController) holder.controller;
                    if (controller.isActiveMode()) {
                        controller.dragging = true;
                        controller.setApplying(true);
                        controller.setVisible(true);
                        controller.applyPoint(contentPoint);
                        controller.onEnter.invoke();
                    }
                }
            }
        }
        this.redraw();
    }

    @Override
    public final void onSingleTouchMove(float x, float y) {
        // The anchor is moved after every applied step, so these deltas are incremental rather
        // than measured from the first touch.
        float dx = x - this.downX;
        float dy = y - this.downY;
        switch (this.touchState) {
            case NONE:
                return;
            case LINEAR:
                // Ignore movements below a 10px slop.
                if (Math.abs(dx) < 10.0f && Math.abs(dy) < 10.0f) {
                    return;
                }
                // The anchor moves only after the slop is passed, so each further NORMAL update
                // needs another 10px of travel from the last applied point.
                this.downX = x;
                this.downY = y;
                this.moved = true;
                this.mapToContent(x, y, this.lastLinearPoint);
                this.dispatchState();
                this.redraw();
                return;
            case RADIAL: {
                // Drags the circle center by the step, then keeps it inside the view.
                this.scaleCenter.offset(dx, dy);
                this.clampScaleCenter();
                this.downX = x;
                this.downY = y;
                this.moved = true;
                this.dispatchState();
                this.redraw();
                return;
            }
            case ROTATE: {
                this.rotateCenter.offset(dx, dy);
                this.clampRotateCenter();
                this.downX = x;
                this.downY = y;
                this.moved = true;
                this.dispatchState();
                this.redraw();
                return;
            }
            // A single finger left over from a pinch does not move anything; geometry changes only
            // in onMultiTouchMove.
            case PINCH:
                return;
        }
    }

    @Override
    public final void onTouchUp(MotionEvent event) {
        // Up and cancel both commit the gesture through the same path.
        this.finishInteraction();
    }

    @Override
    public final void onTouchCancel(MotionEvent event) {
        this.finishInteraction();
    }

    @Override
    public final void onPointerDown(MotionEvent event) {
        // Takes the baseline from pointers 0 and 1. NORMAL mode keeps its LINEAR state, because
        // pinching has no effect there.
        if (event.getPointerCount() < 2 || this.blurMode == BlurMode.NONE) {
            return;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        float dx = x1 - x0;
        float dy = y1 - y0;
        this.lastPinchDistance = (float) Math.hypot(dx, dy);
        this.lastPinchAngle = (float) Math.atan2(dy, dx);
        if (this.blurMode != BlurMode.NORMAL) {
            this.touchState = TouchState.PINCH;
        }
    }

    @Override
    public final void onMultiTouchMove(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return;
        }
        if (this.blurMode == BlurMode.NONE || this.blurMode == BlurMode.NORMAL) {
            return;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        float dxNow = x1 - x0;
        float dyNow = y1 - y0;
        float dist = (float) Math.hypot(dxNow, dyNow);
        // Coincident pointers are skipped, since a zero distance would give a scale of 0 and
        // collapse the shape.
        if (dist <= 0.0f) {
            return;
        }
        float angle = (float) Math.atan2(dyNow, dxNow);
        // With no baseline, for example after onPointerUp cleared it, this event only becomes the
        // new baseline.
        if (this.lastPinchDistance <= 0.0f) {
            this.lastPinchDistance = dist;
            this.lastPinchAngle = angle;
            return;
        }
        // A ratio relative to the previous event; fingers moving from 200px to 240px apart give
        // 1.2.
        float scale = dist / this.lastPinchDistance;
        switch (this.blurMode) {
            case NONE:
            case NORMAL:
                break;
            case RADIAL: {
                // Scales the inner radius, for example 120 × 1.2 = 144, and limits it to half the
                // larger view side; clampRadii below then recomputes the outer edge from
                // handleGap.
                float bandWidth = this.outerRadius - this.innerRadius;
                this.innerRadius *= scale;
                float limit;
                if (this.viewWidth > 0 && this.viewHeight > 0) {
                    limit = Math.max((float) this.viewWidth, (float) this.viewHeight) * 0.5f;
                } else {
                    limit = Float.MAX_VALUE;
                }
                this.innerRadius = RangeUtils.clamp(this.innerRadius, -limit, limit);
                this.outerRadius = this.innerRadius + bandWidth;
                break;
            }
            case LINEAR: {
                // The inner half height scales with the pinch but never falls below 20px.
                float rawRadius = this.outerBarHalfHeight - this.innerBarHalfHeight;
                this.innerBarHalfHeight *= scale;
                this.innerBarHalfHeight = Math.max(this.innerBarHalfHeight, 20.0f);
                this.outerBarHalfHeight = this.innerBarHalfHeight + rawRadius;
                // Subtracting the finger rotation matches the -rotationDegrees canvas rotation, so
                // the band turns with the fingers; the wrap keeps the angle within ±180, so 170 -
                // (-20) = 190 becomes -170.
                this.rotationDegrees -= (float) Math.toDegrees((double) (angle - this.lastPinchAngle));
                if (this.rotationDegrees > 180.0f) {
                    this.rotationDegrees -= 360.0f;
                }
                if (this.rotationDegrees < -180.0f) {
                    this.rotationDegrees += 360.0f;
                }
                break;
            }
        }
        this.clampRadii();
        this.lastPinchDistance = dist;
        this.lastPinchAngle = angle;
        this.touchState = TouchState.PINCH;
        this.moved = true;
        this.dispatchState();
        this.redraw();
    }

    @Override
    public final void onPointerUp(MotionEvent mainPointer) {
        // Clearing the baseline forces the next two-finger move to start afresh instead of
        // jumping; leaving PINCH stops the remaining finger from acting.
        this.lastPinchDistance = 0.0f;
        this.lastPinchAngle = 0.0f;
        if (this.touchState == TouchState.PINCH) {
            this.touchState = TouchState.NONE;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // NORMAL mode draws no guide.
        if (this.blurMode == BlurMode.NONE || this.maxAlpha <= 0) {
            return;
        }
        PointF point;
        switch (this.blurMode) {
            case NONE:
            case NORMAL:
                break;
            case RADIAL: {
                point = this.scaleCenter;
                canvas.drawCircle(point.x, point.y, this.innerRadius, this.solidPaint);
                canvas.drawCircle(point.x, point.y, this.outerRadius, this.dashedPaint);
                break;
            }
            case LINEAR: {
                float centerX = this.rotateCenter.x;
                float centerY = this.rotateCenter.y;
                float innerHalf = this.innerBarHalfHeight;
                float outerHalf = this.outerBarHalfHeight;
                float left = centerX - this.barHalfWidth;
                float right = centerX + this.barHalfWidth;
                // save/restore keeps the rotation from affecting anything drawn later; each
                // rectangle spans ±barHalfWidth along the band.
                canvas.save();
                canvas.rotate(-this.rotationDegrees, this.rotateCenter.x, this.rotateCenter.y);
                canvas.drawRect(left, centerY - innerHalf, right, centerY + innerHalf, this.solidPaint);
                canvas.drawRect(left, centerY - outerHalf, right, centerY + outerHalf, this.dashedPaint);
                canvas.restore();
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * While any blur mode is active, the surface may not pan or zoom, so touches shape the guide
     * instead of moving the image.
     */
    public final void updateMoveZoomLock() {
        if (this.blurMode != BlurMode.NONE) {
            this.setSurfaceViewCanMove(false);
            this.setSurfaceViewCanZoom(false);
            return;
        }
        this.setSurfaceViewCanMove(true);
        this.setSurfaceViewCanZoom(true);
    }

    public final void finishInteraction() {
        // Captured before the reset so that only a gesture which actually hit the guide commits a
        // final state.
        boolean hadState = this.touchState != TouchState.NONE;
        this.lastPinchDistance = 0.0f;
        this.lastPinchAngle = 0.0f;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.touchState = TouchState.NONE;
        if (hadState && this.blurMode != BlurMode.NONE) {
            OnInteractionListener listener = this.interactionListener;
            if (listener != null) {
                BlurState state = this.buildBlurState(this.blurMode);
                BlurHolder holder = (BlurHolder) listener;
                BlurEditorController controller = (BlurEditorController) holder.controller;
                EditorFragmentSupplier onRefresh = controller.onEnter;
                BlurMode stateMode = state.mode;
                // In NORMAL mode a drag ends by dropping the queued point, applying the final
                // point and hiding the controller's view. Other allowed modes drop queued params
                // and apply the final state directly, so it is not left waiting for a frame task.
                if (stateMode == BlurMode.NORMAL && controller.isActiveMode()) {
                    if (controller.dragging) {
                        controller.lastPoint = null;
                        controller.touchPending = false;
                        controller.applyPoint(state.linearPoint);
                        controller.setVisible(false);
                        controller.dragging = false;
                        onRefresh.invoke();
                    }
                } else if (controller.isModeAllowed(stateMode)) {
                    controller.currentParams = null;
                    controller.pendingApply = false;
                    controller.applyParams(state);
                    onRefresh.invoke();
                }
            }
        }
        this.redraw();
    }

    /**
     * Coalesces updates: the newest point or params overwrite the stored ones, and a BlurFrameTask
     * is posted only while none is pending, with 0 on the point path and 1 on the params path.
     */
    public final void dispatchState() {
        if (this.blurMode == BlurMode.NONE) {
            return;
        }
        OnInteractionListener listener = this.interactionListener;
        if (listener == null) {
            return;
        }
        BlurState state = this.buildBlurState(this.blurMode);
        BlurHolder holder = (BlurHolder) listener;
        BlurEditorController controller = (BlurEditorController) holder.controller;
        BlurMode stateMode = state.mode;
        if (stateMode == BlurMode.NORMAL && controller.isActiveMode()) {
            if (controller.dragging) {
                controller.setApplying(true);
                PointF linearPoint = state.linearPoint;
                controller.lastPoint = new PointF(linearPoint.x, linearPoint.y);
                if (!controller.touchPending) {
                    controller.touchPending = true;
                    View targetView = controller.blurView;
                    // Without a target view the pending flag and stored value are undone, so a
                    // later call can try again.
                    if (targetView == null) {
                        controller.touchPending = false;
                        controller.lastPoint = null;
                        return;
                    }
                    targetView.postOnAnimation(new BlurFrameTask(controller, 0));
                }
            }
        } else if (controller.isModeAllowed(stateMode)) {
            controller.currentParams = state;
            if (!controller.pendingApply) {
                controller.pendingApply = true;
                View targetView = controller.blurView;
                if (targetView == null) {
                    controller.pendingApply = false;
                    controller.currentParams = null;
                    return;
                }
                targetView.postOnAnimation(new BlurFrameTask(controller, 1));
            }
        }
    }

    /**
     * Centers become normalized content points, and sizes are divided by the shorter image side.
     * The radial state carries innerRadius only, and the linear point is copied so the state does
     * not share the field.
     */
    public final BlurState buildBlurState(BlurMode mode) {
        PointF scaleCenterNorm = new PointF();
        PointF rotateCenterNorm = new PointF();
        this.mapToContent(this.scaleCenter.x, this.scaleCenter.y, scaleCenterNorm);
        this.mapToContent(this.rotateCenter.x, this.rotateCenter.y, rotateCenterNorm);
        float scale = this.normalizeScale(this.innerRadius);
        float inner = this.normalizeScale(this.innerBarHalfHeight);
        float outer = this.normalizeScale(this.outerBarHalfHeight);
        return new BlurState(mode, scaleCenterNorm, rotateCenterNorm, new PointF(this.lastLinearPoint.x, this.lastLinearPoint.y), scale, inner, outer, this.rotationDegrees);
    }

    /**
     * Tries updateLayout first if the view size is still unknown, then maps through the inverse
     * matrix. For example, image pixel (1000,250) on a 2000x1000 image gives (0.5, 1 - 0.25 =
     * 0.75), with y flipped to a bottom-left origin.
     */
    public final void mapToContent(float viewX, float viewY, PointF out) {
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            this.updateLayout();
        }
        this.mapBuffer[0] = viewX;
        this.mapBuffer[1] = viewY;
        this.inverseMatrix.mapPoints(this.mapBuffer);
        // Falls back to 1 so that an unknown image size does not divide by zero.
        int w = this.contentWidth > 0 ? this.contentWidth : 1;
        int h = this.contentHeight > 0 ? this.contentHeight : 1;
        out.set(this.mapBuffer[0] / w, 1.0f - this.mapBuffer[1] / h);
    }

    /**
     * Divides a view-pixel length by the shorter image side; a 120px radius on a 2000x1000 image
     * gives 0.12.
     */
    public final float normalizeScale(float radius) {
        int basis = Math.min(this.contentWidth > 0 ? this.contentWidth : 1, this.contentHeight > 0 ? this.contentHeight : 1);
        return radius / basis;
    }

    /**
     * Does nothing before layout, because there are no bounds yet.
     */
    public final void clampScaleCenter() {
        if (this.viewWidth <= 0 || this.viewHeight <= 0) {
            return;
        }
        this.scaleCenter.x = RangeUtils.clamp(this.scaleCenter.x, 0.0f, (float) this.viewWidth);
        this.scaleCenter.y = RangeUtils.clamp(this.scaleCenter.y, 0.0f, (float) this.viewHeight);
    }

    /**
     * Keeps the band center within the view rectangle, inclusive of its edges.
     */
    public final void clampRotateCenter() {
        if (this.viewWidth <= 0 || this.viewHeight <= 0) {
            return;
        }
        this.rotateCenter.x = RangeUtils.clamp(this.rotateCenter.x, 0.0f, (float) this.viewWidth);
        this.rotateCenter.y = RangeUtils.clamp(this.rotateCenter.y, 0.0f, (float) this.viewHeight);
    }

    /**
     * Before layout there is no radius limit. For a 1000x800 view the inner radius is limited to
     * ±500, the band half height to at least 20, and both outer edges are rebuilt as inner plus
     * handleGap.
     */
    public final void clampRadii() {
        float maxDimension;
        if (this.viewWidth <= 0 || this.viewHeight <= 0) {
            maxDimension = Float.MAX_VALUE;
        } else {
            maxDimension = Math.max((float) this.viewWidth, (float) this.viewHeight) * 0.5f;
        }
        this.innerRadius = RangeUtils.clamp(this.innerRadius, -maxDimension, maxDimension);
        this.handleGap = Math.max(this.handleGap, 1.0f);
        this.outerRadius = this.innerRadius + this.handleGap;
        this.innerBarHalfHeight = Math.max(this.innerBarHalfHeight, 20.0f);
        this.outerBarHalfHeight = this.innerBarHalfHeight + this.handleGap;
        this.clampScaleCenter();
        this.clampRotateCenter();
    }
}
