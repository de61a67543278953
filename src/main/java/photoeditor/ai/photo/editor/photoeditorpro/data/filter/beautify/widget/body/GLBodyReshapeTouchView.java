/*
 * Turns touches on the body-reshape screen into edits of on-screen guide shapes and of the shared
 * warp mesh, and draws those shapes, their drag handles and a brush-size ring over the GL texture
 * view. onSingleTouch reads the active control and the shape geometry from ItemBodyHelper, clamps
 * most drags so the shape stays inside the host view and within its size limits, and writes the
 * new geometry back. On release it re-applies the current mode's progress, or snapshots
 * MeshData.mesh after a brush stroke. onDraw recomputes the icon, handle and band hit rectangles
 * and band edge offsets into the same helper, so the next touch is checked against the geometry of
 * the last drawn frame. addBodyItem and copyMask keep a history of fixed-size mesh copies, and
 * setSegBitmap builds the alpha mask drawn beneath the shapes once the texture view has a size.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.body;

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
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.reshape.ReshapeTextureView;

import unnamed.AutoReshapeCallback;
import unnamed.BaseActivity;
import unnamed.BaseGLTextureView;
import unnamed.BaseTouchView;
import unnamed.BitmapUtils;
import unnamed.BodyHistoryItem;
import unnamed.BodyParams;
import unnamed.DensityUtils;
import unnamed.FragmentUtils;
import unnamed.ItemBodyHelper;
import unnamed.MeshData;
import unnamed.OnMarkAnimatorEndListener;
import unnamed.ReshapeCallback;
import unnamed.ReshapeHostView;
import unnamed.ScreenUtils;
import unnamed.StringCipher;
import unnamed.TextureParams;
import unnamed.ViewAnimatorListener;
import unnamed.ViewAnimatorUpdateListener;

/**
 * Touch handling and drawing both run through the ItemBodyHelper held in itemBodyHelper. This
 * class holds only the brush settings, the brush preview state, the history list and the
 * segmentation mask bitmaps; all shape geometry lives in the helper.
 */
public class GLBodyReshapeTouchView extends BaseTouchView {
    /**
     * Tag used when addBodyItem logs an OutOfMemoryError. Its text comes from StringCipher.decode
     * at construction.
     */
    public final String logTag = StringCipher.decode("", "");
    /**
     * Fill paint used in setSegBitmap to paint the segmentation bitmap into the ALPHA_8 mask. That
     * target stores only alpha, so only the alpha that this paint and the source pixels give ends
     * up in the mask.
     */
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * History of BodyHistoryItem entries appended by addBodyItem, each holding its own 126x126x2
     * mesh copy. The constructor adds the first entry with null params, step 0 and adjust values
     * -1. The list is a raw ArrayList, so readers must cast its elements.
     */
    public final ArrayList bodyItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public OnMarkAnimatorEndListener markAnimatorEndListener;
    public final ItemBodyHelper itemBodyHelper;
    /**
     * Brush mode read once at the top of each onSingleTouch call: 0 pushes the mesh, 1 expands it,
     * 2 restores it, and any other value leaves the mesh unchanged while the stroke still updates
     * lastMeshPoint.
     */
    public int manualTag = 0;
    /**
     * Brush size in slider units. onDraw turns it into the preview diameter, and setManualSize
     * also turns it into the helper's strength. Assigning this field directly does not update the
     * strength, so changes should go through setManualSize.
     */
    public float manualSize = 50.0f;
    /**
     * Matrix passed to canvas.drawBitmap when onDraw paints alphaMask, so the mask is placed with
     * this matrix rather than stretched to the view.
     */
    public final Matrix transformMatrix = new Matrix();
    /**
     * When true, the next onDraw draws only the brush ring and then clears this flag. Each frame
     * therefore shows either the ring or the shape overlay, never both.
     */
    public boolean showCircle = false;
    public final Paint circlePaint;
    /**
     * Center of the brush ring in view coordinates. MOVE events with a pointer count other than
     * two update it, and setShowCircle centers it in the texture view.
     */
    public final PointF touchPoint;
    /**
     * Set by setManualTag(boolean). On a MOVE its value is copied into showCircle, so the ring
     * follows the finger only while this is true.
     */
    public boolean manualTagEnabled;
    /**
     * Companion freeze view supplied through setFreezeTouchView. It is still null when the
     * constructor calls addBodyItem, so the null check there matters.
     */
    public GLBodyFreezeTouchView freezeTouchView;
    /**
     * Mutable ARGB_8888 copy made in setSegBitmap, with TextureParams.maskBitmap composited onto
     * it through eraserPaint.
     */
    public Bitmap segBitmap;
    /**
     * ALPHA_8 bitmap sized to the texture view and filled from segBitmap. onDraw draws it only
     * when BitmapUtils.isValid accepts it, so it may stay null until setSegBitmap succeeds.
     */
    public Bitmap alphaMask;
    public Canvas maskCanvas;
    /**
     * Paint with a transparent color, used as the paint when onDraw draws alphaMask.
     */
    public final Paint clearPaint;
    /**
     * SRC_OUT paint used to composite TextureParams.maskBitmap into segBitmap.
     */
    public final Paint eraserPaint;

    /**
     * Builds the paints, records the first history entry and creates the helper. addBodyItem runs
     * before freezeTouchView or any mesh edit exists, so if MeshData.mesh is still null the first
     * history entry holds an all-zero 126x126x2 copy.
     */
    public GLBodyReshapeTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Animator counting 0 to 102 over 400 ms per pass; the rest of its setup follows below.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 102).setDuration(400L);
        this.touchEnabled = true;
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setColor(Color.WHITE);
        this.circlePaint.setAntiAlias(true);
        // Ring stroke is two density-independent pixels: on a density of 3.0 the stroke is 6 px,
        // so the ring looks the same thickness on any screen.
        this.circlePaint.setStrokeWidth(DensityUtils.getDensity(this.getContext()) * 2.0f);
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.clearPaint.setColor(Color.TRANSPARENT);
        this.eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Under SRC_OUT the drawn source survives only where the destination is transparent:
        // result alpha = source alpha x (1 - destination alpha). setSegBitmap relies on this to
        // keep maskBitmap only outside the existing segmentation.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.touchPoint = new PointF();
        ScreenUtils.getScreenWidth(this.getContext());
        // Seeds the history with the mesh state at construction, so bodyItems is never empty
        // unless that copy ran out of memory.
        this.addBodyItem(null, 0, -1, -1);
        // The helper must exist before onSingleTouch, onDraw or setManualSize run. setManualSize
        // writes into it without a null check, while the other two test for null first.
        this.itemBodyHelper = new ItemBodyHelper(this);
        this.maskPaint.setColor(this.getResources().getColor(R.color.ae));
        this.maskPaint.setStyle(Paint.Style.FILL);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Repeat mode 2 is ValueAnimator.REVERSE. With a repeat count of 3 the value runs 0 to
        // 102, 102 to 0, 0 to 102 and 102 to 0, four passes of 400 ms each, 1600 ms in all, ending
        // at 0.
        valueAnimator.setRepeatMode(2);
        valueAnimator.setRepeatCount(3);
        // Both listeners receive this view and the selector 3, so the animator's callbacks act on
        // this view.
        valueAnimator.addListener(new ViewAnimatorListener(this, 3));
        valueAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 3));
    }

    /**
     * Exposes the helper that holds every shape's geometry, progress values and hit rectangles;
     * callers that change it should invalidate this view so onDraw refreshes the hit areas.
     */
    public ItemBodyHelper getItemBodyHelper() {
        return this.itemBodyHelper;
    }

    @Override
    public final void resetGesture() {
        this.invalidate();
        this.moveDistanceX = 0.0f;
        this.moveDistanceY = 0.0f;
    }

    @Override
    public final void onPointerDown(float x, float y) {
    }

    @Override
    public final void onPointerMove(float x, float y) {
    }

    @Override
    public final void onPointerUp(MotionEvent event) {
    }

    @Override
    public final boolean shouldIntercept(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean isScaleEnabled() {
        return false;
    }

    @Override
    public final void onGestureEnd() {
    }

    @Override
    public final boolean onSingleTouch(MotionEvent event) {
        // Masked action codes: 1 is ACTION_UP, 2 ACTION_MOVE, 3 ACTION_CANCEL, 5
        // ACTION_POINTER_DOWN. This first switch only drives the brush ring; ACTION_DOWN leaves it
        // untouched.
        switch (event.getActionMasked()) {
            case 1:
                this.showCircle = false;
                break;
            case 2:
                // With exactly two pointers the ring keeps its previous state and position. One or
                // three fingers both move it, and they show it only if manualTagEnabled is true.
                if (event.getPointerCount() != 2) {
                    this.showCircle = this.manualTagEnabled;
                    this.touchPoint.set(event.getX(), event.getY());
                }
                break;
            case 3:
            case 5:
                this.showCircle = false;
                break;
            default:
                break;
        }

        // With no helper the method returns false without invalidating, so neither the ring change
        // nor anything else is redrawn by this call.
        ItemBodyHelper item = this.itemBodyHelper;
        if (item != null) {
            // The brush mode is captured once here, so a setManualTag call made during the rest of
            // this event does not change the mesh operation chosen for it.
            int manualTag = this.manualTag;
            View view = item.hostView;
            boolean isModifyView = false;
            // Shape editing runs only while the ReshapeHostView fragment is shown in the host
            // view's activity. The cast needs the host view's context to be a BaseActivity,
            // otherwise it throws ClassCastException. The view is still invalidated when the
            // fragment is not shown.
            if (FragmentUtils.isFragmentShown((BaseActivity) view.getContext(), ReshapeHostView.class)) {
                int action = event.getActionMasked();
                PointF point = new PointF();
                point.set(event.getX(), event.getY());
                float[] points = new float[]{point.x, point.y};
                new Matrix().mapPoints(points);
                point.set(points[0], points[1]);
                switch (action) {
                    // ACTION_DOWN stores the contact point in mesh space before onTouchDown runs,
                    // so the first brush segment starts exactly where the finger landed. Within
                    // this method pointerCount goes back to 1 only here. touching turns on the
                    // band fill and label in onDraw.
                    case 0:
                        item.lastMeshPoint = item.toMeshPoint(new PointF(event.getX(), event.getY()));
                        item.pointerCount = 1;
                        item.touching = true;
                        item.onTouchDown(point);
                        break;
                    case 2:
                        // Once a second finger has landed, pointerCount stays at 2 or more until
                        // the next ACTION_DOWN, so every later MOVE in that gesture is ignored.
                        if (item.pointerCount < 2) {
                            float x = point.x;
                            float y = point.y;
                            // Deltas are measured from lastTouchX/Y, which the end of this branch
                            // writes after each MOVE and ACTION_UP/CANCEL resets to zero.
                            float moveX = x - item.lastTouchX;
                            float moveY = y - item.lastTouchY;
                            // Limits come from the helper's host view size, not from this
                            // overlay's size.
                            float viewWidth = view.getWidth();
                            float viewHeight = view.getHeight();
                            int control = item.touchControl;
                            RectF firstIconRect = item.firstIconRect;
                            RectF secondIconRect = item.secondIconRect;
                            PointF horizontalAnchor = item.horizontalBandAnchor;
                            PointF verticalAnchor = item.verticalBandAnchor;
                            RectF leftHandleRect = item.firstRectLeftHandle;
                            RectF rightHandleRect = item.firstRectRightHandle;
                            RectF bottomHandleRect = item.firstRectBottomHandle;
                            PointF horizontalBand = item.horizontalBandCenter;
                            PointF verticalBand = item.verticalBandCenter;
                            PointF firstRect = item.firstRectCenter;
                            PointF secondRect = item.secondRectCenter;
                            PointF thirdRect = item.thirdRectCenter;
                            // Whether the dragged control changed the shape and the view must be redrawn.
                            boolean operated = true;
                            // touchControl picks the dragged part. 1 to 4 are the two circles and
                            // their resize icons, 5 and 6 the arc, 7, 8 and 17 to 20 the first
                            // rectangle, 9 and 10 the point circle, 11 to 13 the horizontal band,
                            // 14 to 16 the vertical band, 21 and 22 the round shape, 23 the brush,
                            // 24 to 29 the second rectangle, 30 and 31 the ring, and 34 to 39 the
                            // third rectangle.
                            switch (control) {
                                case 1:
                                    // Moving the first circle is left to the helper, which
                                    // receives the raw delta and the view size and applies its own
                                    // limits; the move always counts as a change.
                                    item.moveFirstCircle(moveX, moveY, viewWidth, viewHeight);
                                    break;
                                case 2: {
                                    // Moves the second circle, clamping each axis so the whole
                                    // circle stays in the view. With centerX 50, radius 40 and
                                    // moveX -20, the left edge would reach -10, so moveX becomes
                                    // 40 - 50 = -10 and the edge stops exactly at 0.
                                    PointF shapeCenter = item.secondCircleCenter;
                                    float centerX = shapeCenter.x;
                                    float radius = item.secondCircleRadius;
                                    if (centerX - radius + moveX <= 0.0f) {
                                        moveX = radius - centerX;
                                    } else if (centerX + radius + moveX >= viewWidth) {
                                        moveX = viewWidth - radius - centerX;
                                    }

                                    float centerY = shapeCenter.y;
                                    if (centerY - radius + moveY <= 0.0f) {
                                        moveY = radius - centerY;
                                    } else if (centerY + radius + moveY >= viewHeight) {
                                        moveY = viewHeight - radius - centerY;
                                    }

                                    shapeCenter.offset(moveX, moveY);
                                    break;
                                }
                                case 3:
                                    // Resize icons hand the current and previous finger positions
                                    // to resizeCircle, whose boolean result decides whether this
                                    // MOVE counts as a change.
                                    operated = item.resizeCircle(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.firstCircleCenter, item.firstCircleRadius, viewWidth, viewHeight);
                                    break;
                                case 4:
                                    operated = item.resizeCircle(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.secondCircleCenter, item.secondCircleRadius, viewWidth, viewHeight);
                                    break;
                                case 5:
                                    // Dragging the arc body is delegated to moveArc, which gets
                                    // the raw delta and the view size.
                                    item.moveArc(moveX, moveY, viewWidth, viewHeight);
                                    break;
                                case 6:
                                    // The arc's resize icon resizes through resizeEllipse with the
                                    // arc center and radius.
                                    operated = item.resizeEllipse(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.arcCenter, item.arcRadius, viewWidth, viewHeight);
                                    break;
                                case 7:
                                    // Dragging the first rectangle's body is delegated to
                                    // moveFirstRect, which applies its own limits.
                                    item.moveFirstRect(moveX, moveY, viewWidth, viewHeight);
                                    break;
                                case 8:
                                    // The first rectangle's resize control uses resizeEllipse
                                    // around its center with firstRectRadius.
                                    operated = item.resizeEllipse(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), firstRect, item.firstRectRadius, viewWidth, viewHeight);
                                    break;
                                case 9: {
                                    // Moves the point circle with the same per-axis clamp as the
                                    // second circle, so its edge cannot leave the view.
                                    PointF buttonPoint = item.pointCircleCenter;
                                    float centerX = buttonPoint.x;
                                    float radius = item.pointCircleRadius;
                                    if (centerX - radius + moveX <= 0.0f) {
                                        moveX = radius - centerX;
                                    } else if (centerX + radius + moveX >= viewWidth) {
                                        moveX = viewWidth - radius - centerX;
                                    }

                                    float centerY = buttonPoint.y;
                                    if (centerY - radius + moveY <= 0.0f) {
                                        moveY = radius - centerY;
                                    } else if (centerY + radius + moveY >= viewHeight) {
                                        moveY = viewHeight - radius - centerY;
                                    }

                                    buttonPoint.offset(moveX, moveY);
                                    break;
                                }
                                case 10:
                                    // Resizes the point circle through resizeCircle, using its own
                                    // center and radius.
                                    operated = item.resizeCircle(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.pointCircleCenter, item.pointCircleRadius, viewWidth, viewHeight);
                                    break;
                                case 11: {
                                    // Drags the horizontal band vertically. The clamp adds the
                                    // band offsets that onDraw computed, so the drawn edges stay
                                    // at least half an icon inside the view. With centerY 100,
                                    // halfHeight 40, topOffset 0, halfIcon 20 and moveY -50, the
                                    // top edge would reach 10, so moveY becomes 40 - 100 + 20 =
                                    // -40 and the top edge stops at 20.
                                    float centerY = horizontalBand.y;
                                    float halfHeight = item.horizontalBandHalfHeight;
                                    float topOffset = item.bandTopOffset;
                                    float halfIcon = item.iconSize / 2.0f;
                                    if (centerY - halfHeight + topOffset + moveY <= halfIcon) {
                                        moveY = halfHeight - centerY - topOffset + halfIcon;
                                    } else {
                                        float bottomOffset = item.bandBottomOffset;
                                        if (centerY + halfHeight + bottomOffset + moveY >= viewHeight - halfIcon) {
                                            moveY = viewHeight - halfHeight - centerY - bottomOffset - halfIcon;
                                        }
                                    }

                                    horizontalBand.offset(0.0f, moveY);
                                    // The anchor is kept equal to the band center after every
                                    // drag; on release, updateAnchors is held false for control 11
                                    // so progress is re-applied without moving it.
                                    horizontalAnchor.set(horizontalBand);
                                    break;
                                }
                                case 12:
                                    // The top icon works only while the finger is at least minSize
                                    // above the band center and no more than half an icon above
                                    // the view's top edge. Otherwise the move is refused, though
                                    // lastTouchX/Y still advance.
                                    if (y <= horizontalBand.y - item.minSize && y >= -firstIconRect.height() / 2.0f) {
                                        float halfHeight = item.horizontalBandHalfHeight;
                                        // Dragging the top edge down shrinks the band: half the
                                        // delta comes off the half height, and the other half
                                        // moves the center.
                                        float newHalfHeight = halfHeight - moveY / 2.0f;
                                        float limit = item.minSize;
                                        if (newHalfHeight <= limit) {
                                            // Clamping solves halfHeight - moveY/2 = limit for
                                            // moveY. With halfHeight 50, minSize 30 and moveY 60,
                                            // the new half height would be 20, so moveY becomes
                                            // (50 - 30) x 2 = 40 and the half height lands exactly
                                            // on 30.
                                            moveY = (halfHeight - limit) * 2.0f;
                                        } else {
                                            limit = item.maxSize;
                                            if (newHalfHeight >= limit) {
                                                moveY = (halfHeight - limit) * 2.0f;
                                            }
                                        }

                                        float centerY = horizontalBand.y;
                                        float topOffset = item.bandTopOffset;
                                        float halfMove = moveY / 2.0f;
                                        float halfIcon = item.iconSize / 2.0f;
                                        // The test compares the new top edge (center + moveY/2 -
                                        // halfHeight + moveY/2 + topOffset) with halfIcon. With
                                        // centerY 300, halfHeight 50, topOffset 0, halfIcon 20 and
                                        // a clamped moveY of -300, the edge would reach -100, so
                                        // the delta becomes 50 - 300 + 20 = -230 and shift is
                                        // -115.
                                        float shift = (centerY + topOffset + halfMove <= halfHeight - halfMove + halfIcon
                                                ? halfHeight - centerY - topOffset + halfIcon : moveY) / 2.0f;
                                        horizontalBand.offset(0.0f, shift);
                                        // Center and half height change by the same shift in
                                        // opposite directions, so the bottom edge stays fixed. In
                                        // the example the center goes to 185 and the half height
                                        // to 165: the top is at 20 and the bottom is still at 350.
                                        item.horizontalBandHalfHeight -= shift;
                                        horizontalAnchor.set(horizontalBand);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 13:
                                    // The bottom icon works only while the finger is at least
                                    // minSize below the band center and no more than half an icon
                                    // below the view's bottom. Otherwise the move is refused.
                                    if (y >= horizontalBand.y + item.minSize && y <= secondIconRect.height() / 2.0f + viewHeight) {
                                        float halfHeight = item.horizontalBandHalfHeight;
                                        float newHalfHeight = moveY / 2.0f + halfHeight;
                                        float limit = item.minSize;
                                        if (newHalfHeight <= limit) {
                                            moveY = (limit - halfHeight) * 2.0f;
                                        } else {
                                            limit = item.maxSize;
                                            if (newHalfHeight >= limit) {
                                                moveY = (limit - halfHeight) * 2.0f;
                                            }
                                        }

                                        float centerY = horizontalBand.y;
                                        float halfMove = moveY / 2.0f;
                                        float bottomOffset = item.bandBottomOffset;
                                        float halfIcon = item.iconSize / 2.0f;
                                        // Keeps the new bottom edge plus bandBottomOffset at or
                                        // above viewHeight minus half an icon. The replacement
                                        // delta is exactly the one that puts the drawn bottom edge
                                        // on that line.
                                        float shift = (centerY + halfMove + halfHeight + halfMove + bottomOffset >= viewHeight - halfIcon
                                                ? viewHeight - centerY - halfHeight - bottomOffset - halfIcon : moveY) / 2.0f;
                                        horizontalBand.offset(0.0f, shift);
                                        // The center moves down by shift and the half height grows
                                        // by the same shift, so the top edge stays where it was.
                                        item.horizontalBandHalfHeight += shift;
                                        horizontalAnchor.set(horizontalBand);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 14: {
                                    // Drags the vertical band sideways, mirroring control 11 on
                                    // the x axis with bandLeftOffset and bandRightOffset from the
                                    // last onDraw; its anchor then follows the center.
                                    float centerX = verticalBand.x;
                                    float halfWidth = item.verticalBandHalfWidth;
                                    float leftOffset = item.bandLeftOffset;
                                    float halfIcon = item.iconSize / 2.0f;
                                    if (centerX - halfWidth + leftOffset + moveX <= halfIcon) {
                                        moveX = halfWidth - centerX - leftOffset + halfIcon;
                                    } else {
                                        float rightOffset = item.bandRightOffset;
                                        if (centerX + halfWidth + rightOffset + moveX >= viewWidth - halfIcon) {
                                            moveX = viewWidth - halfWidth - centerX - rightOffset - halfIcon;
                                        }
                                    }

                                    verticalBand.offset(moveX, 0.0f);
                                    verticalAnchor.set(verticalBand);
                                    break;
                                }
                                case 15:
                                    // The left icon works only while the finger is at least
                                    // minSize left of the band center and no more than half an
                                    // icon left of the view. The steps below mirror control 12
                                    // horizontally, so the right edge stays fixed.
                                    if (x <= verticalBand.x - item.minSize && x >= -firstIconRect.width() / 2.0f) {
                                        float halfWidth = item.verticalBandHalfWidth;
                                        float newHalfWidth = halfWidth - moveX / 2.0f;
                                        float limit = item.minSize;
                                        if (newHalfWidth <= limit) {
                                            moveX = (halfWidth - limit) * 2.0f;
                                        } else {
                                            limit = item.maxSize;
                                            if (newHalfWidth >= limit) {
                                                moveX = (halfWidth - limit) * 2.0f;
                                            }
                                        }

                                        float centerX = verticalBand.x;
                                        float leftOffset = item.bandLeftOffset;
                                        float halfMove = moveX / 2.0f;
                                        float halfIcon = item.iconSize / 2.0f;
                                        // The replacement delta puts the drawn left edge,
                                        // including bandLeftOffset, exactly half an icon inside
                                        // the view's left side.
                                        float shift = (centerX + leftOffset + halfMove <= halfWidth - halfMove + halfIcon
                                                ? halfWidth - centerX - leftOffset + halfIcon : moveX) / 2.0f;
                                        item.verticalBandHalfWidth = halfWidth - shift;
                                        verticalBand.offset(shift, 0.0f);
                                        verticalAnchor.set(verticalBand);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 16:
                                    // The right icon mirrors control 13 horizontally. It works
                                    // only while the finger is at least minSize right of the band
                                    // center and within half an icon of the view's right side, and
                                    // the left edge stays fixed.
                                    if (x >= verticalBand.x + item.minSize && x <= secondIconRect.width() / 2.0f + viewWidth) {
                                        float halfWidth = item.verticalBandHalfWidth;
                                        float newHalfWidth = moveX / 2.0f + halfWidth;
                                        float limit = item.minSize;
                                        if (newHalfWidth <= limit) {
                                            moveX = (limit - halfWidth) * 2.0f;
                                        } else {
                                            limit = item.maxSize;
                                            if (newHalfWidth >= limit) {
                                                moveX = (limit - halfWidth) * 2.0f;
                                            }
                                        }

                                        float centerX = verticalBand.x;
                                        float halfMove = moveX / 2.0f;
                                        float rightOffset = item.bandRightOffset;
                                        float halfIcon = item.iconSize / 2.0f;
                                        // The replacement delta puts the drawn right edge,
                                        // including bandRightOffset, exactly half an icon inside
                                        // the view's right side.
                                        float shift = (centerX + halfMove + halfWidth + halfMove + rightOffset >= viewWidth - halfIcon
                                                ? viewWidth - centerX - halfWidth - rightOffset - halfIcon : moveX) / 2.0f;
                                        item.verticalBandHalfWidth = halfWidth + shift;
                                        verticalBand.offset(shift, 0.0f);
                                        verticalAnchor.set(verticalBand);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 17:
                                    // Left handle of the first rectangle. The finger must be at
                                    // least 2 x minSize left of the center, and the width is held
                                    // between 4 x minSize and 4 x maxSize. Only the left edge
                                    // moves; the right edge stays fixed.
                                    if (x <= firstRect.x - item.minSize * 2 && x >= -leftHandleRect.width() / 2.0f) {
                                        float width = item.firstRectWidth;
                                        float newWidth = width - moveX;
                                        // Clamping solves width - moveX = limit. With width 200,
                                        // minSize 10 and moveX 170, the new width would be 30,
                                        // below 40, so moveX becomes 160 and the width ends at 40.
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = width - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = width - limit;
                                            }
                                        }

                                        float centerX = firstRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        // The test is new left edge <= halfHandle. With center
                                        // 200, width 200, halfHandle 15 and moveX -150, the left
                                        // edge would reach -50, so moveX becomes 100 - 200 + 15 =
                                        // -85. The width becomes 285 and the center 157.5, which
                                        // puts the left edge at 15 and leaves the right edge at
                                        // 300.
                                        if (centerX + halfMove <= halfWidth - halfMove + halfHandle) {
                                            moveX = halfWidth - centerX + halfHandle;
                                        }

                                        // Width shrinks by moveX and the center shifts by half of
                                        // it, which keeps the right edge in place.
                                        item.firstRectWidth = width - moveX;
                                        firstRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 18:
                                    // Top handle of the first rectangle, the vertical twin of
                                    // control 17: the finger must be at least 2 x minSize above
                                    // the center, the height stays within 4 x minSize and 4 x
                                    // maxSize, and the bottom edge stays fixed.
                                    if (y <= firstRect.y - item.minSize * 2 && y >= -item.firstRectTopHandle.height() / 2.0f) {
                                        float height = item.firstRectHeight;
                                        float newHeight = height - moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = height - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = height - limit;
                                            }
                                        }

                                        float centerY = firstRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        // Stops the top edge at half a handle height below the
                                        // view's top, as control 17 does for the left edge.
                                        if (centerY + halfMove <= halfHeight - halfMove + halfHandle) {
                                            moveY = halfHeight - centerY + halfHandle;
                                        }

                                        item.firstRectHeight = height - moveY;
                                        firstRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 19:
                                    // Right handle of the first rectangle: the finger must be at
                                    // least 2 x minSize right of the center, and only the right
                                    // edge moves.
                                    if (x >= firstRect.x + item.minSize * 2 && x <= rightHandleRect.width() / 2.0f + viewWidth) {
                                        float width = item.firstRectWidth;
                                        float newWidth = width + moveX;
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = limit - width;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = limit - width;
                                            }
                                        }

                                        float centerX = firstRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        // Keeps the new right edge at or left of viewWidth -
                                        // halfHandle. With center 300, width 200, viewWidth 480,
                                        // halfHandle 15 and moveX 100, the edge would reach 500,
                                        // so moveX becomes 480 - 300 - 100 - 15 = 65. The width is
                                        // then 265 and the center 332.5, which puts the right edge
                                        // at 465 and leaves the left edge at 200.
                                        if (centerX + halfMove + halfWidth + halfMove >= viewWidth - halfHandle) {
                                            moveX = viewWidth - centerX - halfWidth - halfHandle;
                                        }

                                        item.firstRectWidth = width + moveX;
                                        firstRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 20:
                                    // Bottom handle of the first rectangle, the vertical twin of
                                    // control 19: the bottom edge moves and stops half a handle
                                    // above the view's bottom, while the top edge stays fixed.
                                    if (y >= firstRect.y + item.minSize * 2 && y <= bottomHandleRect.height() / 2.0f + viewHeight) {
                                        float height = item.firstRectHeight;
                                        float newHeight = height + moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = limit - height;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = limit - height;
                                            }
                                        }

                                        float centerY = firstRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        // The replacement delta puts the bottom edge exactly at
                                        // viewHeight - halfHandle.
                                        if (centerY + halfMove + halfHeight + halfMove >= viewHeight - halfHandle) {
                                            moveY = viewHeight - centerY - halfHeight - halfHandle;
                                        }

                                        item.firstRectHeight = height + moveY;
                                        firstRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 21: {
                                    // Moves the round shape with the same per-axis clamp used for
                                    // the circles, so the whole circle stays inside the view.
                                    PointF roundCenter = item.roundCenter;
                                    float centerX = roundCenter.x;
                                    float radius = item.roundRadius;
                                    if (centerX - radius + moveX <= 0.0f) {
                                        moveX = radius - centerX;
                                    } else if (centerX + radius + moveX >= viewWidth) {
                                        moveX = viewWidth - radius - centerX;
                                    }

                                    float centerY = roundCenter.y;
                                    if (centerY - radius + moveY <= 0.0f) {
                                        moveY = radius - centerY;
                                    } else if (centerY + radius + moveY >= viewHeight) {
                                        moveY = viewHeight - radius - centerY;
                                    }

                                    roundCenter.offset(moveX, moveY);
                                    break;
                                }
                                case 22:
                                    // Resizes the round shape through resizeCircle with
                                    // roundCenter and roundRadius.
                                    operated = item.resizeCircle(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.roundCenter, item.roundRadius, viewWidth, viewHeight);
                                    break;
                                case 23: {
                                    // Manual brush: warps the mesh along the finger path.
                                    PointF point2 = item.toMeshPoint(new PointF(x, y));
                                    PointF point3 = item.lastMeshPoint;
                                    // A strength of 10 would make the brush strength below (10 -
                                    // 10) x viewScale = 0, so it is lowered to 9, giving 1 x
                                    // viewScale. setManualSize(100) is the usual way to reach 10.
                                    if (item.manualStrength == 10.0f) {
                                        item.manualStrength = 9.0f;
                                    }

                                    float viewScale = item.reshapeTextureView.getViewScale();
                                    // Brush strength falls as manualStrength rises and scales with
                                    // the texture view's zoom. A manualSize of 50 gives strength
                                    // 5, so at viewScale 2 the brush strength is 10.
                                    MeshData.brushStrength = (10.0f - item.manualStrength) * viewScale;
                                    try {
                                        // Applies the selected warp from the previous mesh point
                                        // to the current one, so each MOVE adds one stroke
                                        // segment.
                                        switch (manualTag) {
                                            case 0:
                                                // Push skips segments that start within 0.08 of mesh
                                                // x = 0 or mesh y = 1. The point still advances at
                                                // the end of this case, so the stroke resumes once
                                                // it leaves that margin.
                                                if (Math.abs(point3.x) < 0.08f || Math.abs(point3.y - 1.0f) < 0.08f)
                                                    break;
                                                MeshData.applyPush(point3, point2);
                                                break;
                                            case 1:
                                                if (Math.abs(point3.x) < 0.08f || Math.abs(point3.y - 1.0f) < 0.08f)
                                                    break;
                                                // Expand uses the same edge margin as push.
                                                MeshData.applyExpand(point3, point2);
                                                break;
                                            case 2:
                                                // Restore has no edge margin, so it can work right
                                                // up to those mesh edges.
                                                MeshData.applyRestore(point3, point2);
                                                break;
                                            default:
                                                break;
                                        }
                                    } catch (OutOfMemoryError e) {
                                        // Running out of memory during a warp drops that segment;
                                        // the garbage collector is requested and the error is
                                        // logged under the helper's tag.
                                        System.gc();
                                        Log.e(ItemBodyHelper.TAG, StringCipher.decode("", ""));
                                    }

                                    ReshapeTextureView textureView = item.reshapeTextureView;
                                    if (textureView != null) {
                                        // The texture view is switched out of undo/redo state
                                        // before the redraw, so the redraw follows a fresh edit.
                                        // Both calls are skipped when the helper has no texture
                                        // view.
                                        textureView.setUndoRedo(false);
                                        item.reshapeTextureView.requestRedraw();
                                    }

                                    // The next segment starts from this finger position even when
                                    // the edge margin skipped the warp. meshSaved is cleared until
                                    // the snapshot taken on release.
                                    item.lastMeshPoint = item.toMeshPoint(new PointF(x, y));
                                    item.meshSaved = false;
                                    break;
                                }
                                case 24: {
                                    // Moves the second rectangle, keeping its whole width and
                                    // height inside the view; the half sizes take the place of the
                                    // radius used for circles.
                                    float centerX = secondRect.x;
                                    float halfWidth = item.secondRectWidth / 2.0f;
                                    if (centerX - halfWidth + moveX <= 0.0f) {
                                        moveX = halfWidth - centerX;
                                    } else if (halfWidth + centerX + moveX >= viewWidth) {
                                        moveX = viewWidth - halfWidth - centerX;
                                    }

                                    float centerY = secondRect.y;
                                    float halfHeight = item.secondRectHeight / 2.0f;
                                    if (centerY - halfHeight + moveY <= 0.0f) {
                                        moveY = halfHeight - centerY;
                                    } else if (halfHeight + centerY + moveY >= viewHeight) {
                                        moveY = viewHeight - halfHeight - centerY;
                                    }

                                    secondRect.offset(moveX, moveY);
                                    break;
                                }
                                case 25:
                                    // The second rectangle's resize control uses resizeEllipse
                                    // with secondRectRadius.
                                    operated = item.resizeEllipse(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), secondRect, item.secondRectRadius, viewWidth, viewHeight);
                                    break;
                                case 26:
                                    // Left handle of the second rectangle; same range test, 4 x
                                    // minSize to 4 x maxSize width limits and fixed right edge as
                                    // control 17. The range test reads its handle width from
                                    // firstRectLeftHandle.
                                    if (x <= secondRect.x - item.minSize * 2 && x >= -leftHandleRect.width() / 2.0f) {
                                        float width = item.secondRectWidth;
                                        float newWidth = width - moveX;
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = width - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = width - limit;
                                            }
                                        }

                                        float centerX = secondRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        if (centerX + halfMove <= halfWidth - halfMove + halfHandle) {
                                            moveX = halfWidth - centerX + halfHandle;
                                        }

                                        item.secondRectWidth = width - moveX;
                                        secondRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 27:
                                    // Top handle of the second rectangle, like control 18, but
                                    // with its own top-handle rectangle in the range test; the
                                    // bottom edge stays fixed.
                                    if (y <= secondRect.y - item.minSize * 2 && y >= -item.secondRectTopHandle.height() / 2.0f) {
                                        float height = item.secondRectHeight;
                                        float newHeight = height - moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = height - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = height - limit;
                                            }
                                        }

                                        float centerY = secondRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        if (centerY + halfMove <= halfHeight - halfMove + halfHandle) {
                                            moveY = halfHeight - centerY + halfHandle;
                                        }

                                        item.secondRectHeight = height - moveY;
                                        secondRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 28:
                                    // Right handle of the second rectangle, like control 19; the
                                    // left edge stays fixed and the right edge stops at viewWidth
                                    // - halfHandle.
                                    if (x >= secondRect.x + item.minSize * 2 && x <= rightHandleRect.width() / 2.0f + viewWidth) {
                                        float width = item.secondRectWidth;
                                        float newWidth = width + moveX;
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = limit - width;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = limit - width;
                                            }
                                        }

                                        float centerX = secondRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        if (centerX + halfMove + halfWidth + halfMove >= viewWidth - halfHandle) {
                                            moveX = viewWidth - centerX - halfWidth - halfHandle;
                                        }

                                        item.secondRectWidth = width + moveX;
                                        secondRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 29:
                                    // Bottom handle of the second rectangle, like control 20; the
                                    // top edge stays fixed.
                                    if (y >= secondRect.y + item.minSize * 2 && y <= bottomHandleRect.height() / 2.0f + viewHeight) {
                                        float height = item.secondRectHeight;
                                        float newHeight = height + moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = limit - height;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = limit - height;
                                            }
                                        }

                                        float centerY = secondRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        if (centerY + halfMove + halfHeight + halfMove >= viewHeight - halfHandle) {
                                            moveY = viewHeight - centerY - halfHeight - halfHandle;
                                        }

                                        item.secondRectHeight = height + moveY;
                                        secondRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 30: {
                                    // Moves the ring with the circle clamp, so its center stays at
                                    // least one radius from every view edge.
                                    PointF ringCenter = item.ringCenter;
                                    float centerX = ringCenter.x;
                                    float radius = item.ringRadius;
                                    if (centerX - radius + moveX <= 0.0f) {
                                        moveX = radius - centerX;
                                    } else if (centerX + radius + moveX >= viewWidth) {
                                        moveX = viewWidth - radius - centerX;
                                    }

                                    float centerY = ringCenter.y;
                                    if (centerY - radius + moveY <= 0.0f) {
                                        moveY = radius - centerY;
                                    } else if (centerY + radius + moveY >= viewHeight) {
                                        moveY = viewHeight - radius - centerY;
                                    }

                                    ringCenter.offset(moveX, moveY);
                                    break;
                                }
                                case 31:
                                    // Resizes the ring through resizeCircle with ringCenter and
                                    // ringRadius.
                                    operated = item.resizeCircle(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), item.ringCenter, item.ringRadius, viewWidth, viewHeight);
                                    break;
                                case 34: {
                                    // Moves the third rectangle with the same clamp as the second.
                                    // Controls 32 and 33 have no case and fall to default, so they
                                    // are never treated as a change.
                                    float centerX = thirdRect.x;
                                    float halfWidth = item.thirdRectWidth / 2.0f;
                                    if (centerX - halfWidth + moveX <= 0.0f) {
                                        moveX = halfWidth - centerX;
                                    } else if (halfWidth + centerX + moveX >= viewWidth) {
                                        moveX = viewWidth - halfWidth - centerX;
                                    }

                                    float centerY = thirdRect.y;
                                    float halfHeight = item.thirdRectHeight / 2.0f;
                                    if (centerY - halfHeight + moveY <= 0.0f) {
                                        moveY = halfHeight - centerY;
                                    } else if (halfHeight + centerY + moveY >= viewHeight) {
                                        moveY = viewHeight - halfHeight - centerY;
                                    }

                                    thirdRect.offset(moveX, moveY);
                                    break;
                                }
                                case 35:
                                    // The third rectangle's resize control uses resizeEllipse with
                                    // thirdRectRadius.
                                    operated = item.resizeEllipse(new PointF(x, y), new PointF(item.lastTouchX, item.lastTouchY), thirdRect, item.thirdRectRadius, viewWidth, viewHeight);
                                    break;
                                case 36:
                                    // Left handle of the third rectangle, following control 17;
                                    // the right edge stays fixed.
                                    if (x <= thirdRect.x - item.minSize * 2 && x >= -leftHandleRect.width() / 2.0f) {
                                        float width = item.thirdRectWidth;
                                        float newWidth = width - moveX;
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = width - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = width - limit;
                                            }
                                        }

                                        float centerX = thirdRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        if (centerX + halfMove <= halfWidth - halfMove + halfHandle) {
                                            moveX = halfWidth - centerX + halfHandle;
                                        }

                                        item.thirdRectWidth = width - moveX;
                                        thirdRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 37:
                                    // Top handle of the third rectangle, following control 18 with
                                    // thirdRectTopHandle in the range test.
                                    if (y <= thirdRect.y - item.minSize * 2 && y >= -item.thirdRectTopHandle.height() / 2.0f) {
                                        float height = item.thirdRectHeight;
                                        float newHeight = height - moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = height - limit;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = height - limit;
                                            }
                                        }

                                        float centerY = thirdRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        if (centerY + halfMove <= halfHeight - halfMove + halfHandle) {
                                            moveY = halfHeight - centerY + halfHandle;
                                        }

                                        item.thirdRectHeight = height - moveY;
                                        thirdRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 38:
                                    // Right handle of the third rectangle, following control 19;
                                    // the left edge stays fixed.
                                    if (x >= thirdRect.x + item.minSize * 2 && x <= rightHandleRect.width() / 2.0f + viewWidth) {
                                        float width = item.thirdRectWidth;
                                        float newWidth = width + moveX;
                                        float limit = item.minSize * 4;
                                        if (newWidth <= limit) {
                                            moveX = limit - width;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newWidth >= limit) {
                                                moveX = limit - width;
                                            }
                                        }

                                        float centerX = thirdRect.x;
                                        float halfMove = moveX / 2.0f;
                                        float halfWidth = width / 2.0f;
                                        float halfHandle = item.handleWidth / 2.0f;
                                        if (centerX + halfMove + halfWidth + halfMove >= viewWidth - halfHandle) {
                                            moveX = viewWidth - centerX - halfWidth - halfHandle;
                                        }

                                        item.thirdRectWidth = width + moveX;
                                        thirdRect.offset(moveX / 2.0f, 0.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                case 39:
                                    // Bottom handle of the third rectangle, following control 20;
                                    // the top edge stays fixed.
                                    if (y >= thirdRect.y + item.minSize * 2 && y <= bottomHandleRect.height() / 2.0f + viewHeight) {
                                        float height = item.thirdRectHeight;
                                        float newHeight = height + moveY;
                                        float limit = item.minSize * 4;
                                        if (newHeight <= limit) {
                                            moveY = limit - height;
                                        } else {
                                            limit = item.maxSize * 4;
                                            if (newHeight >= limit) {
                                                moveY = limit - height;
                                            }
                                        }

                                        float centerY = thirdRect.y;
                                        float halfMove = moveY / 2.0f;
                                        float halfHeight = height / 2.0f;
                                        float halfHandle = item.handleHeight / 2.0f;
                                        if (centerY + halfMove + halfHeight + halfMove >= viewHeight - halfHandle) {
                                            moveY = viewHeight - centerY - halfHeight - halfHandle;
                                        }

                                        item.thirdRectHeight = height + moveY;
                                        thirdRect.offset(0.0f, moveY / 2.0f);
                                    } else {
                                        operated = false;
                                    }
                                    break;
                                default:
                                    // Control 0, which means nothing was grabbed or a second
                                    // finger landed, and any unknown value all leave the shapes
                                    // alone.
                                    operated = false;
                                    break;
                            }

                            // The last position advances even when a handle refused the move, so a
                            // refused step is not added to the next delta.
                            item.lastTouchX = x;
                            item.lastTouchY = y;
                            if (operated) {
                                isModifyView = true;
                            }
                        }
                        break;
                    case 1:
                    case 3:
                        // Release logic runs only for single-finger gestures. If a second finger
                        // landed, touchControl was already zeroed and lastTouchX/Y keep their
                        // values.
                        if (item.pointerCount < 2) {
                            int controlIndex = item.touchControl;
                            // After a brush stroke, a fresh copy of the warped mesh becomes
                            // MeshData.savedMesh. An OutOfMemoryError is only logged, leaving the
                            // earlier saved mesh in place.
                            if (controlIndex == 23) {
                                try {
                                    float[][][] mesh = MeshData.mesh;
                                    if (mesh != null) {
                                        MeshData.savedMesh = ItemBodyHelper.copyMesh(mesh);
                                    }
                                } catch (OutOfMemoryError e) {
                                    Log.e(ItemBodyHelper.TAG, StringCipher.decode("", ""));
                                }
                            } else if (controlIndex != 0) {
                                // Picks the progress value of the shape being edited. shapeMode 2
                                // to 11 use the same numbering as onDraw, and any other mode
                                // yields 0.
                                int progress;
                                switch (item.shapeMode) {
                                    case 2:
                                        progress = item.firstRectProgress;
                                        break;
                                    case 3:
                                        progress = item.doubleCircleProgress;
                                        break;
                                    case 4:
                                        progress = item.arcProgress;
                                        break;
                                    case 5:
                                        progress = item.roundProgress;
                                        break;
                                    case 6:
                                        progress = item.secondRectProgress;
                                        break;
                                    case 7:
                                        progress = item.ringProgress;
                                        break;
                                    case 8:
                                        progress = item.verticalBandProgress;
                                        break;
                                    case 9:
                                        progress = item.pointCircleProgress;
                                        break;
                                    case 10:
                                        progress = item.horizontalBandProgress;
                                        break;
                                    case 11:
                                        progress = item.thirdRectProgress;
                                        break;
                                    default:
                                        progress = 0;
                                        break;
                                }

                                // With progress 0 the shape has nothing applied yet, so the
                                // release does not call applyProgress.
                                if (progress != 0) {
                                    // For the band drags (11 and 14) anchor updating is turned off
                                    // only for this call and switched back on right after, so
                                    // every other caller sees it enabled.
                                    item.updateAnchors = controlIndex != 11 && controlIndex != 14;
                                    item.applyProgress(0.0f, false, true);
                                    item.updateAnchors = true;
                                }
                            }
                            // Clearing the last position and control makes the next gesture start
                            // with no grabbed part until the next ACTION_DOWN.
                            item.lastTouchX = 0.0f;
                            item.lastTouchY = 0.0f;
                            item.touchControl = 0;
                        }
                        // touching clears on every release or cancel, including multi-finger ones,
                        // which hides the band fill and label on the next draw.
                        item.touching = false;
                        break;
                    case 5:
                        // A second finger freezes the edit: the counter blocks later MOVEs and
                        // release handling, and the control is cleared.
                        item.pointerCount++;
                        item.touchControl = 0;
                        break;
                    default:
                        break;
                }
            }
            // Every event that reaches the helper triggers a redraw, so the hit rectangles
            // recomputed in onDraw follow the latest geometry.
            this.invalidate();
            return isModifyView;
        }
        return false;
    }

    /**
     * Appends a history entry with a private copy of the current mesh, so later warps do not
     * change past entries. On OutOfMemoryError the entry is dropped and the list does not grow.
     */
    public final void addBodyItem(BodyParams bodyParams, int stepId, int adjustParam, int adjustValue) {
        try {
            float[][][] currentMask = this.copyMask(MeshData.mesh);
            GLBodyFreezeTouchView freezeView = this.freezeTouchView;
            if (freezeView != null) {
                boolean hasUsed = freezeView.hasUsed;
            }
            // The entry keeps the params object, step id and adjust pair exactly as passed; the
            // constructor's call uses null, 0, -1 and -1.
            this.bodyItems.add(new BodyHistoryItem(bodyParams, currentMask, stepId, adjustParam, adjustValue));
        } catch (OutOfMemoryError e) {
            // After a failed copy the error is logged under logTag and a garbage collection is
            // requested.
            Log.e(logTag, StringCipher.decode("", ""));
            System.gc();
        }
    }

    /**
     * Always returns a new 126 x 126 x 2 array. A null source gives all zeros. A non-null source
     * must be at least 126 x 126 with two values per cell, otherwise System.arraycopy throws.
     */
    public final float[][][] copyMask(float[][][] tensor) {
        float[][][] newTensor = new float[126][126][2];
        if (tensor != null) {
            for (int i0 = 0; i0 < 126; i0++) {
                for (int i1 = 0; i1 < 126; i1++) {
                    // Copies the two floats of each cell separately, so the result shares no inner
                    // arrays with the source.
                    System.arraycopy(tensor[i0][i1], 0, newTensor[i0][i1], 0, 2);
                }
            }
        }
        return newTensor;
    }

    /**
     * Applies the same scale and translation to the texture view and to this overlay so their
     * contents stay lined up. The texture view is asked both to re-render and to invalidate.
     */
    public final void resetView() {
        BaseGLTextureView textureView = this.textureView;
        textureView.setScaleX(1.0f);
        textureView.setScaleY(1.0f);
        textureView.setTranslationX(0.0f);
        textureView.setTranslationY(1.0f);
        textureView.requestRender();
        textureView.invalidate();
        this.setScaleX(1.0f);
        this.setScaleY(1.0f);
        this.setTranslationX(0.0f);
        this.setTranslationY(1.0f);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.showCircle) {
            // The mask is drawn whenever the bitmap is valid, even in modes that show no shape.
            if (BitmapUtils.isValid(this.alphaMask)) {
                canvas.drawBitmap(this.alphaMask, this.transformMatrix, this.clearPaint);
            }

            ItemBodyHelper itemHelper = this.itemBodyHelper;
            if (itemHelper != null) {
                int currentMode = itemHelper.shapeMode;
                // Modes 0 and 12 draw no guide, and shapeVisible can hide the guide in any mode.
                if (currentMode != 0 && currentMode != 12 && itemHelper.shapeVisible) {
                    // Save and restore bracket the shape drawing so any canvas state set inside
                    // cannot leak into later drawing.
                    canvas.save();
                    int shapeMode = itemHelper.shapeMode;
                    Paint textPaint = itemHelper.textPaint;
                    Paint guidePaint = itemHelper.guidePaint;
                    RectF firstIconRect = itemHelper.firstIconRect;
                    RectF secondIconRect = itemHelper.secondIconRect;
                    RectF shapeBounds = itemHelper.shapeBounds;
                    Matrix matrix = itemHelper.iconMatrix;
                    Paint outlinePaint = itemHelper.outlinePaint;
                    float shadowRadius = itemHelper.shadowRadius;
                    View view = itemHelper.hostView;
                    // displayScale drives both the 1/scale shrinking of icons and handles and, in
                    // the band modes, the conversion of the view size into drawing units.
                    float scale = itemHelper.displayScale;
                    String labelText = itemHelper.labelText;
                    Rect labelBounds = itemHelper.labelBounds;
                    switch (shapeMode) {
                        // First rectangle: bounds are center ± half width and ± half height.
                        // shapeBounds receives them, and a vertical guide runs through the center.
                        case 2: {
                            PointF mirrorPoint = itemHelper.firstRectCenter;
                            float centerX = mirrorPoint.x;
                            float mirrorOffsetX = itemHelper.firstRectWidth / 2.0F;
                            float mirrorLeft = centerX - mirrorOffsetX;
                            float centerY = mirrorPoint.y;
                            float mirrorOffsetY = itemHelper.firstRectHeight / 2.0F;
                            float mirrorTop = centerY - mirrorOffsetY;
                            float mirrorRight = mirrorOffsetX + centerX;
                            float mirrorBottom = mirrorOffsetY + centerY;
                            shapeBounds.set(mirrorLeft, mirrorTop, mirrorRight, mirrorBottom);
                            Path mirrorGuideline = new Path();
                            mirrorGuideline.moveTo(mirrorPoint.x, mirrorTop);
                            mirrorGuideline.lineTo(mirrorPoint.x, mirrorBottom);
                            canvas.drawPath(mirrorGuideline, guidePaint);
                            // Edge bitmaps are stretched over edgeWidth pixels inside the left and
                            // right sides, to the full rectangle height; an invalid bitmap is
                            // simply skipped.
                            if (BitmapUtils.isValid(itemHelper.leftEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.leftEdgeBitmap, null,
                                        new Rect((int) mirrorLeft, (int) mirrorTop, (int) (itemHelper.edgeWidth + mirrorLeft), (int) mirrorBottom), null);
                            }

                            if (BitmapUtils.isValid(itemHelper.rightEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.rightEdgeBitmap, null,
                                        new Rect((int) (mirrorRight - itemHelper.edgeWidth), (int) mirrorTop, (int) mirrorRight, (int) mirrorBottom), null);
                            }

                            // outlinePaint is shared across modes, so it is switched to FILL for
                            // the center dot and back to STROKE right after.
                            outlinePaint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(mirrorPoint.x, mirrorPoint.y, itemHelper.centerDotRadius, outlinePaint);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            // A single handle bitmap serves all four sides. Each copy is
                            // translated into place, shrunk by 1/displayScale and rotated: none
                            // for left, 90 for top, 180 for right, -90 for bottom.
                            if (BitmapUtils.isValid(itemHelper.handleBitmap)) {
                                Matrix handleMatrix = itemHelper.firstRectHandleMatrix;
                                handleMatrix.reset();
                                handleMatrix.postTranslate(itemHelper.edgeWidth + mirrorLeft - itemHelper.handleWidth / 2.0F, mirrorPoint.y - itemHelper.handleHeight / 2.0F);
                                float inverseScale = 1.0F / scale;
                                handleMatrix.postScale(inverseScale, inverseScale, mirrorLeft - itemHelper.handleWidth / 2.0F, mirrorPoint.y - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, handleMatrix, null);
                                RectF leftHandle = itemHelper.firstRectLeftHandle;
                                float leftX = mirrorLeft + itemHelper.edgeWidth;
                                float leftHalfWidth = itemHelper.handleWidth / 2.0F;
                                float leftY = mirrorPoint.y;
                                float leftHalfHeight = itemHelper.handleHeight / 2.0F;
                                // The left hit rectangle is handleWidth x handleHeight centered on
                                // the point edgeWidth inside the left edge. The touch range checks
                                // read firstRectLeftHandle.
                                leftHandle.set(leftX - leftHalfWidth, leftY - leftHalfHeight, leftHalfWidth + leftX, leftHalfHeight + leftY);
                                handleMatrix.reset();
                                handleMatrix.postTranslate(mirrorPoint.x - itemHelper.handleWidth / 2.0F, mirrorTop - itemHelper.handleHeight);
                                handleMatrix.postScale(inverseScale, inverseScale, mirrorPoint.x - itemHelper.handleWidth / 2.0F, mirrorTop - itemHelper.handleHeight);
                                handleMatrix.postRotate(90.0F, mirrorPoint.x, mirrorTop - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, handleMatrix, null);
                                RectF topHandle = itemHelper.firstRectTopHandle;
                                float topX = mirrorPoint.x;
                                float topHalfWidth = itemHelper.handleWidth / 2.0F;
                                // The top hit rectangle sits fully above the top edge:
                                // handleHeight tall, centered on the vertical guide.
                                topHandle.set(topX - topHalfWidth, mirrorTop - itemHelper.handleHeight, topHalfWidth + topX, mirrorTop);
                                handleMatrix.reset();
                                float outerRight = itemHelper.edgeWidth + mirrorRight;
                                handleMatrix.postTranslate(itemHelper.handleWidth / 2.0F + outerRight, mirrorPoint.y - itemHelper.handleHeight / 2.0F);
                                handleMatrix.postScale(inverseScale, inverseScale, mirrorRight, mirrorPoint.y - itemHelper.handleHeight / 2.0F);
                                handleMatrix.postRotate(180.0F, itemHelper.handleWidth / 2.0F + mirrorRight, mirrorPoint.y);
                                canvas.drawBitmap(itemHelper.handleBitmap, handleMatrix, null);
                                RectF rightHandle = itemHelper.firstRectRightHandle;
                                float rightX = mirrorRight - itemHelper.edgeWidth;
                                float rightHalfWidth = itemHelper.handleWidth / 2.0F;
                                float rightY = mirrorPoint.y;
                                float rightHalfHeight = itemHelper.handleHeight / 2.0F;
                                // The right hit rectangle is centered edgeWidth inside the right
                                // edge, mirroring the left one.
                                rightHandle.set(rightX - rightHalfWidth, rightY - rightHalfHeight, rightHalfWidth + rightX, rightHalfHeight + rightY);
                                handleMatrix.reset();
                                handleMatrix.postTranslate(mirrorPoint.x - itemHelper.handleWidth / 2.0F, mirrorBottom);
                                handleMatrix.postScale(inverseScale, inverseScale, mirrorPoint.x - itemHelper.handleWidth / 2.0F, mirrorBottom);
                                handleMatrix.postRotate(-90.0F, mirrorPoint.x, itemHelper.handleHeight / 2.0F + mirrorBottom);
                                canvas.drawBitmap(itemHelper.handleBitmap, handleMatrix, null);
                                RectF bottomHandle = itemHelper.firstRectBottomHandle;
                                float bottomX = mirrorPoint.x;
                                float bottomHalfWidth = itemHelper.handleWidth / 2.0F;
                                // The bottom hit rectangle hangs fully below the bottom edge and
                                // centers on the guide.
                                bottomHandle.set(bottomX - bottomHalfWidth, mirrorBottom, bottomHalfWidth + bottomX, itemHelper.handleHeight + mirrorBottom);
                            }
                            break;
                        }
                        // Two circles. The first gets an arrow centered on the lower-left corner
                        // of its bounding square, turned 45 degrees; the second gets one on the
                        // lower-right corner, turned -45 degrees.
                        case 3: {
                            PointF guideA = itemHelper.firstCircleCenter;
                            canvas.drawCircle(guideA.x, guideA.y, itemHelper.firstCircleRadius, outlinePaint);
                            PointF guideB = itemHelper.secondCircleCenter;
                            canvas.drawCircle(guideB.x, guideB.y, itemHelper.secondCircleRadius, outlinePaint);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                matrix.reset();
                                float guideAX = guideA.x;
                                float guideARadius = itemHelper.firstCircleRadius;
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                float startX = guideAX - guideARadius - halfIcon;
                                float startY = guideA.y + guideARadius - halfIcon;
                                matrix.postTranslate(startX, startY);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, startX, startY);
                                float startHalfIcon = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(45.0F, startHalfIcon + startX, startHalfIcon + startY);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float startIconSize = itemHelper.iconSize;
                                // The hit rectangle is iconSize square at the unscaled position,
                                // even though the bitmap is drawn shrunk by 1/scale.
                                firstIconRect.set(startX, startY, startX + startIconSize, startIconSize + startY);
                                matrix.reset();
                                float guideBX = guideB.x;
                                float guideBRadius = itemHelper.secondCircleRadius;
                                float iconHalf = itemHelper.iconSize / 2.0F;
                                float iconLeft = guideBX + guideBRadius - iconHalf;
                                float iconTop = guideB.y + guideBRadius - iconHalf;
                                matrix.postTranslate(iconLeft, iconTop);
                                matrix.postScale(inverseScale, inverseScale, iconLeft, iconTop);
                                float iconHalfSize = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(-45.0F, iconHalfSize + iconLeft, iconHalfSize + iconTop);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                secondIconRect.set(iconLeft, iconTop, iconLeft + iconSize, iconSize + iconTop);
                            }
                            break;
                        }
                        // Everything is sized from unit = arcRadius x 5/4. With arcRadius 40, unit
                        // is 50: the bounds are 200 wide and 100 tall, the center line spans 100,
                        // and both arcs come from a circle of radius 100.
                        case 4: {
                            PointF point = itemHelper.arcCenter;
                            float pointX = point.x;
                            float roundRadius = itemHelper.arcRadius * 5.0F / 4.0F;
                            float rectHalfWidth = roundRadius * 2.0F;
                            float pointY = point.y;
                            shapeBounds.set(pointX - rectHalfWidth, pointY - roundRadius, rectHalfWidth + pointX, roundRadius + pointY);
                            float lineX = point.x;
                            float lineHalfWidth = itemHelper.arcRadius * 5.0F / 4.0F;
                            float lineY = point.y;
                            canvas.drawLine(lineX - lineHalfWidth, lineY, lineHalfWidth + lineX, lineY, outlinePaint);
                            float arcX = point.x;
                            float arcUnit = itemHelper.arcRadius * 5.0F / 4.0F;
                            float arcHalfWidth = arcUnit * 4.0F / 2.0F;
                            float arcY = point.y;
                            float arcHalfHeight = arcUnit * 2.0F;
                            RectF arcRect = new RectF(arcX - arcHalfWidth, arcY - arcHalfHeight, arcHalfWidth + arcX, arcHalfHeight + arcY);
                            // The two 60-degree arcs cover 150 to 210 degrees (left side) and 330
                            // to 30 degrees (right side) of that circle.
                            canvas.drawArc(arcRect, 150.0F, 60.0F, false, outlinePaint);
                            float mirrorX = point.x;
                            float mirrorUnit = itemHelper.arcRadius * 5.0F / 4.0F;
                            float mirrorHalfWidth = mirrorUnit * 4.0F / 2.0F;
                            float mirrorY = point.y;
                            float mirrorHalfHeight = mirrorUnit * 2.0F;
                            RectF arcRectMirror = new RectF(mirrorX - mirrorHalfWidth, mirrorY - mirrorHalfHeight, mirrorHalfWidth + mirrorX, mirrorHalfHeight + mirrorY);
                            canvas.drawArc(arcRectMirror, 330.0F, 60.0F, false, outlinePaint);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                float iconX = point.x;
                                float radius = itemHelper.arcRadius;
                                float iconSize = itemHelper.iconSize;
                                // The arrow's left edge sits a quarter icon left of the bounds'
                                // right end, 2 x unit from the center, and the icon is centered
                                // vertically one arcRadius below the center.
                                float iconLeft = radius * 5.0F / 4.0F * 2.0F + iconX - iconSize / 4.0F;
                                float iconTop = point.y + radius - iconSize / 2.0F;
                                matrix.reset();
                                matrix.postTranslate(iconLeft, iconTop);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, iconLeft, iconTop);
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(-45.0F, halfIcon + iconLeft, halfIcon + iconTop);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float rectSize = itemHelper.iconSize;
                                firstIconRect.set(iconLeft, iconTop, iconLeft + rectSize, rectSize + iconTop);
                            }
                            break;
                        }
                        // Round shape: a filled dot whose radius is 2.5 dp divided by
                        // displayScale, so it stays the same on-screen size at any zoom, inside
                        // the stroked circle. The arrow sits on the lower-right corner.
                        case 5: {
                            outlinePaint.setStyle(Paint.Style.FILL);
                            PointF innerPoint = itemHelper.roundCenter;
                            canvas.drawCircle(innerPoint.x, innerPoint.y, ScreenUtils.dpToPx(itemHelper.context, 2.5F) / scale, outlinePaint);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            canvas.drawCircle(innerPoint.x, innerPoint.y, itemHelper.roundRadius, outlinePaint);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                matrix.reset();
                                float innerX = innerPoint.x;
                                float radius = itemHelper.roundRadius;
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                float startX = innerX + radius - halfIcon;
                                float startY = innerPoint.y + radius - halfIcon;
                                matrix.postTranslate(startX, startY);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, startX, startY);
                                float iconHalf = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(-45.0F, iconHalf + startX, iconHalf + startY);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                secondIconRect.set(startX, startY, startX + iconSize, iconSize + startY);
                            }
                            break;
                        }
                        // Second rectangle, drawn exactly like the first. Its hit rectangles go
                        // into the secondRect* fields and the handle matrix into
                        // secondRectHandleMatrix.
                        case 6: {
                            PointF focusPoint = itemHelper.secondRectCenter;
                            float focusX = focusPoint.x;
                            float widthOffset = itemHelper.secondRectWidth / 2.0F;
                            float centerLeft = focusX - widthOffset;
                            float focusY = focusPoint.y;
                            float heightOffset = itemHelper.secondRectHeight / 2.0F;
                            float centerTop = focusY - heightOffset;
                            float centerRight = widthOffset + focusX;
                            float centerBottom = heightOffset + focusY;
                            shapeBounds.set(centerLeft, centerTop, centerRight, centerBottom);
                            Path guideline = new Path();
                            guideline.moveTo(focusPoint.x, centerTop);
                            guideline.lineTo(focusPoint.x, centerBottom);
                            canvas.drawPath(guideline, guidePaint);
                            if (BitmapUtils.isValid(itemHelper.leftEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.leftEdgeBitmap, null,
                                        new Rect((int) centerLeft, (int) centerTop, (int) (itemHelper.edgeWidth + centerLeft), (int) centerBottom), null);
                            }

                            if (BitmapUtils.isValid(itemHelper.rightEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.rightEdgeBitmap, null,
                                        new Rect((int) (centerRight - itemHelper.edgeWidth), (int) centerTop, (int) centerRight, (int) centerBottom), null);
                            }

                            outlinePaint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(focusPoint.x, focusPoint.y, itemHelper.centerDotRadius, outlinePaint);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            if (BitmapUtils.isValid(itemHelper.handleBitmap)) {
                                Matrix innerHandleMatrix = itemHelper.secondRectHandleMatrix;
                                innerHandleMatrix.reset();
                                innerHandleMatrix.postTranslate(itemHelper.edgeWidth + centerLeft - itemHelper.handleWidth / 2.0F, focusPoint.y - itemHelper.handleHeight / 2.0F);
                                float inverseScale = 1.0F / scale;
                                innerHandleMatrix.postScale(inverseScale, inverseScale, centerLeft - itemHelper.handleWidth / 2.0F, focusPoint.y - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, innerHandleMatrix, null);
                                RectF leftHandle = itemHelper.secondRectLeftHandle;
                                float leftX = centerLeft + itemHelper.edgeWidth;
                                float leftHalfWidth = itemHelper.handleWidth / 2.0F;
                                float leftY = focusPoint.y;
                                float leftHalfHeight = itemHelper.handleHeight / 2.0F;
                                leftHandle.set(leftX - leftHalfWidth, leftY - leftHalfHeight, leftHalfWidth + leftX, leftHalfHeight + leftY);
                                innerHandleMatrix.reset();
                                innerHandleMatrix.postTranslate(focusPoint.x - itemHelper.handleWidth / 2.0F, centerTop - itemHelper.handleHeight);
                                innerHandleMatrix.postScale(inverseScale, inverseScale, focusPoint.x - itemHelper.handleWidth / 2.0F, centerTop - itemHelper.handleHeight);
                                innerHandleMatrix.postRotate(90.0F, focusPoint.x, centerTop - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, innerHandleMatrix, null);
                                RectF topHandle = itemHelper.secondRectTopHandle;
                                float topX = focusPoint.x;
                                float topHalfWidth = itemHelper.handleWidth / 2.0F;
                                topHandle.set(topX - topHalfWidth, centerTop - itemHelper.handleHeight, topHalfWidth + topX, centerTop);
                                innerHandleMatrix.reset();
                                float outerRight = itemHelper.edgeWidth + centerRight;
                                innerHandleMatrix.postTranslate(itemHelper.handleWidth / 2.0F + outerRight, focusPoint.y - itemHelper.handleHeight / 2.0F);
                                innerHandleMatrix.postScale(inverseScale, inverseScale, centerRight, focusPoint.y - itemHelper.handleHeight / 2.0F);
                                innerHandleMatrix.postRotate(180.0F, itemHelper.handleWidth / 2.0F + centerRight, focusPoint.y);
                                canvas.drawBitmap(itemHelper.handleBitmap, innerHandleMatrix, null);
                                RectF rightHandle = itemHelper.secondRectRightHandle;
                                float rightX = centerRight - itemHelper.edgeWidth;
                                float rightHalfWidth = itemHelper.handleWidth / 2.0F;
                                float rightY = focusPoint.y;
                                float rightHalfHeight = itemHelper.handleHeight / 2.0F;
                                rightHandle.set(rightX - rightHalfWidth, rightY - rightHalfHeight, rightHalfWidth + rightX, rightHalfHeight + rightY);
                                innerHandleMatrix.reset();
                                innerHandleMatrix.postTranslate(focusPoint.x - itemHelper.handleWidth / 2.0F, centerBottom);
                                innerHandleMatrix.postScale(inverseScale, inverseScale, focusPoint.x - itemHelper.handleWidth / 2.0F, centerBottom);
                                innerHandleMatrix.postRotate(-90.0F, focusPoint.x, itemHelper.handleHeight / 2.0F + centerBottom);
                                canvas.drawBitmap(itemHelper.handleBitmap, innerHandleMatrix, null);
                                RectF bottomHandle = itemHelper.secondRectBottomHandle;
                                float bottomX = focusPoint.x;
                                float bottomHalfWidth = itemHelper.handleWidth / 2.0F;
                                bottomHandle.set(bottomX - bottomHalfWidth, centerBottom, bottomHalfWidth + bottomX, itemHelper.handleHeight + centerBottom);
                            }
                            break;
                        }
                        // Ring: a stroked circle with the arrow centered on the lower-right corner
                        // of its bounding square. Its rectangle feeds secondIconRect.
                        case 7: {
                            PointF rotationPoint = itemHelper.ringCenter;
                            canvas.drawCircle(rotationPoint.x, rotationPoint.y, itemHelper.ringRadius, outlinePaint);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                matrix.reset();
                                float rotationX = rotationPoint.x;
                                float radius = itemHelper.ringRadius;
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                float startX = rotationX + radius - halfIcon;
                                float startY = rotationPoint.y + radius - halfIcon;
                                matrix.postTranslate(startX, startY);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, startX, startY);
                                float iconHalf = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(-45.0F, iconHalf + startX, iconHalf + startY);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                secondIconRect.set(startX, startY, startX + iconSize, iconSize + startY);
                            }
                            break;
                        }
                        // Vertical band. The view size is converted into drawing units by dividing
                        // by displayScale; the band spans the full height, and its edges are
                        // clamped to between 0 and the converted width.
                        case 8: {
                            float shapeWidthRight = view.getWidth() / scale;
                            float shapeWidthBottom = view.getHeight() / scale;
                            PointF leftPoint = itemHelper.verticalBandCenter;
                            float bandLeft = leftPoint.x - itemHelper.verticalBandHalfWidth;
                            // The left edge is rescaled by converted view height / bandWidthBase.
                            // The difference from the raw edge is stored as bandLeftOffset, which
                            // controls 14 to 16 add to their limits. With a raw edge of 100, a
                            // converted height of 800 and bandWidthBase 400, the drawn edge is 200
                            // and the offset is 100.
                            float adjustedLeft = bandLeft / itemHelper.bandWidthBase * shapeWidthBottom;
                            itemHelper.bandLeftOffset = adjustedLeft - bandLeft;
                            float clampedLeft = Math.max(adjustedLeft, 0.0F);
                            float bandRight = leftPoint.x + itemHelper.verticalBandHalfWidth;
                            // The right edge gets the same rescaling plus bandRightExtra, and its
                            // difference becomes bandRightOffset for the touch clamps.
                            float adjustedRight = bandRight / itemHelper.bandWidthBase * shapeWidthBottom + itemHelper.bandRightExtra;
                            itemHelper.bandRightOffset = adjustedRight - bandRight;
                            float clampedRight = Math.min(adjustedRight, shapeWidthRight);
                            // The band is filled only while a finger is down, and the paint color
                            // is put back to white right after.
                            if (itemHelper.touching) {
                                outlinePaint.setColor(1712884628);
                                outlinePaint.setStyle(Paint.Style.FILL);
                                canvas.drawRect(clampedLeft, 0.0F, clampedRight, shapeWidthBottom, outlinePaint);
                            }

                            outlinePaint.setColor(Color.WHITE);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            canvas.drawLine(clampedLeft, 0.0F, clampedLeft, shapeWidthBottom, outlinePaint);
                            canvas.drawLine(clampedRight, 0.0F, clampedRight, shapeWidthBottom, outlinePaint);
                            shapeBounds.set(clampedLeft, 0.0F, clampedRight, shapeWidthBottom);
                            // Both arrows sit at half the converted height, turned 90 degrees. The
                            // right one reuses the left one's matrix with an extra x translation
                            // equal to the gap between the two edges.
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                float handleLeft = clampedLeft - itemHelper.iconSize / 2.0F;
                                float handleTop = shapeWidthBottom / 2.0F;
                                matrix.reset();
                                matrix.postTranslate(handleLeft, handleTop);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, handleLeft, handleTop);
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(90.0F, halfIcon + handleLeft, halfIcon + handleTop);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                firstIconRect.set(handleLeft, handleTop, handleLeft + iconSize, iconSize + handleTop);
                                matrix.postTranslate(clampedRight - itemHelper.iconSize / 2.0F - handleLeft, 0.0F);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float rightIconSize = itemHelper.iconSize;
                                float rightHalfIcon = rightIconSize / 2.0F;
                                secondIconRect.set(clampedRight - rightHalfIcon, handleTop, rightHalfIcon + clampedRight, rightIconSize + handleTop);
                                textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, 1056964608);
                                // The label is drawn only while touching and only if its width
                                // plus shadowRadius fits between the two edges. It is centered
                                // horizontally, with its baseline half the label height below the
                                // right icon's center.
                                if (itemHelper.touching && labelBounds.width() + shadowRadius < clampedRight - clampedLeft) {
                                    float textX = (clampedLeft + clampedRight - labelBounds.width()) / 2.0F;
                                    float centerY = secondIconRect.centerY();
                                    canvas.drawText(labelText, textX, labelBounds.height() / 2.0F + centerY, textPaint);
                                }
                            }
                            break;
                        }
                        // Point circle, drawn like the ring: a stroked circle plus a lower-right
                        // arrow whose rectangle feeds secondIconRect.
                        case 9: {
                            PointF revertPoint = itemHelper.pointCircleCenter;
                            canvas.drawCircle(revertPoint.x, revertPoint.y, itemHelper.pointCircleRadius, outlinePaint);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                matrix.reset();
                                float revertX = revertPoint.x;
                                float radius = itemHelper.pointCircleRadius;
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                float startX = revertX + radius - halfIcon;
                                float startY = revertPoint.y + radius - halfIcon;
                                matrix.postTranslate(startX, startY);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, startX, startY);
                                float iconHalf = itemHelper.iconSize / 2.0F;
                                matrix.postRotate(-45.0F, iconHalf + startX, iconHalf + startY);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                secondIconRect.set(startX, startY, startX + iconSize, iconSize + startY);
                            }
                            break;
                        }
                        // Horizontal band, the rotated twin of mode 8. Edges are rescaled by
                        // converted view width / bandHeightBase and clamped to between 0 and the
                        // converted height.
                        case 10: {
                            float verticalWidthRight = view.getWidth() / scale;
                            float verticalWidthBottom = view.getHeight() / scale;
                            PointF topPoint = itemHelper.horizontalBandCenter;
                            float clampedTop = Math.max((topPoint.y - itemHelper.horizontalBandHalfHeight) / itemHelper.bandHeightBase * verticalWidthRight, 0.0F);
                            float topY = topPoint.y;
                            float halfHeight = itemHelper.horizontalBandHalfHeight;
                            // bandTopOffset and bandBottomOffset record how far the drawn edges
                            // sit from the raw ones; controls 11 to 13 add them to their limits.
                            itemHelper.bandTopOffset = clampedTop - (topY - halfHeight);
                            float clampedBottom = Math.min((topY + halfHeight + itemHelper.bandBottomExtra) / itemHelper.bandHeightBase * verticalWidthRight, verticalWidthBottom);
                            itemHelper.bandBottomOffset = clampedBottom - (topPoint.y + itemHelper.horizontalBandHalfHeight);
                            if (itemHelper.touching) {
                                outlinePaint.setColor(1712884628);
                                outlinePaint.setStyle(Paint.Style.FILL);
                                canvas.drawRect(0.0F, clampedTop, verticalWidthRight, clampedBottom, outlinePaint);
                            }

                            outlinePaint.setColor(Color.WHITE);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            canvas.drawLine(0.0F, clampedTop, verticalWidthRight, clampedTop, outlinePaint);
                            canvas.drawLine(0.0F, clampedBottom, verticalWidthRight, clampedBottom, outlinePaint);
                            shapeBounds.set(0.0F, clampedTop, verticalWidthRight, clampedBottom);
                            if (BitmapUtils.isValid(itemHelper.arrowBitmap)) {
                                float halfIcon = itemHelper.iconSize / 2.0F;
                                // Arrows are drawn unrotated at the horizontal center, one
                                // centered on each edge. firstIconRect and secondIconRect receive
                                // their unscaled squares.
                                float handleLeft = verticalWidthRight / 2.0F - halfIcon;
                                float handleTop = clampedTop - halfIcon;
                                matrix.reset();
                                matrix.postTranslate(handleLeft, handleTop);
                                float inverseScale = 1.0F / scale;
                                matrix.postScale(inverseScale, inverseScale, handleLeft, handleTop);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float iconSize = itemHelper.iconSize;
                                firstIconRect.set(handleLeft, handleTop, handleLeft + iconSize, handleTop + iconSize);
                                matrix.postTranslate(0.0F, clampedBottom - itemHelper.iconSize / 2.0F - handleTop);
                                canvas.drawBitmap(itemHelper.arrowBitmap, matrix, outlinePaint);
                                float bottomIconSize = itemHelper.iconSize;
                                float bottomHalfIcon = bottomIconSize / 2.0F;
                                secondIconRect.set(handleLeft, clampedBottom - bottomHalfIcon, bottomIconSize + handleLeft, bottomHalfIcon + clampedBottom);
                            }

                            textPaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, 1056964608);
                            // Unlike mode 8, the label here has no fit check; it is centered
                            // between the two edges whenever a finger is down.
                            if (itemHelper.touching) {
                                float textX = (verticalWidthRight - labelBounds.width()) / 2.0F;
                                float textY = (clampedTop + clampedBottom + labelBounds.height()) / 2.0F;
                                canvas.drawText(labelText, textX, textY, textPaint);
                            }
                            break;
                        }
                        // Third rectangle, drawn exactly like the first, with hit rectangles going
                        // into the thirdRect* fields.
                        case 11: {
                            PointF gotoPoint = itemHelper.thirdRectCenter;
                            float gotoX = gotoPoint.x;
                            float gotoWidthOffset = itemHelper.thirdRectWidth / 2.0F;
                            float gotoLeft = gotoX - gotoWidthOffset;
                            float gotoY = gotoPoint.y;
                            float gotoHeightOffset = itemHelper.thirdRectHeight / 2.0F;
                            float gotoTop = gotoY - gotoHeightOffset;
                            float gotoRight = gotoWidthOffset + gotoX;
                            float gotoBottom = gotoHeightOffset + gotoY;
                            shapeBounds.set(gotoLeft, gotoTop, gotoRight, gotoBottom);
                            Path gotoGuideline = new Path();
                            gotoGuideline.moveTo(gotoPoint.x, gotoTop);
                            gotoGuideline.lineTo(gotoPoint.x, gotoBottom);
                            canvas.drawPath(gotoGuideline, guidePaint);
                            if (BitmapUtils.isValid(itemHelper.leftEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.leftEdgeBitmap, null,
                                        new Rect((int) gotoLeft, (int) gotoTop, (int) (itemHelper.edgeWidth + gotoLeft), (int) gotoBottom), null);
                            }

                            if (BitmapUtils.isValid(itemHelper.rightEdgeBitmap)) {
                                canvas.drawBitmap(itemHelper.rightEdgeBitmap, null,
                                        new Rect((int) (gotoRight - itemHelper.edgeWidth), (int) gotoTop, (int) gotoRight, (int) gotoBottom), null);
                            }

                            outlinePaint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(gotoPoint.x, gotoPoint.y, itemHelper.centerDotRadius, outlinePaint);
                            outlinePaint.setStyle(Paint.Style.STROKE);
                            if (BitmapUtils.isValid(itemHelper.handleBitmap)) {
                                Matrix gotoHandleMatrix = itemHelper.thirdRectHandleMatrix;
                                gotoHandleMatrix.reset();
                                gotoHandleMatrix.postTranslate(itemHelper.edgeWidth + gotoLeft - itemHelper.handleWidth / 2.0F, gotoPoint.y - itemHelper.handleHeight / 2.0F);
                                float inverseScale = 1.0F / scale;
                                gotoHandleMatrix.postScale(inverseScale, inverseScale, gotoLeft - itemHelper.handleWidth / 2.0F, gotoPoint.y - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, gotoHandleMatrix, null);
                                RectF leftHandle = itemHelper.thirdRectLeftHandle;
                                float leftX = gotoLeft + itemHelper.edgeWidth;
                                float leftHalfWidth = itemHelper.handleWidth / 2.0F;
                                float leftY = gotoPoint.y;
                                float leftHalfHeight = itemHelper.handleHeight / 2.0F;
                                leftHandle.set(leftX - leftHalfWidth, leftY - leftHalfHeight, leftHalfWidth + leftX, leftHalfHeight + leftY);
                                gotoHandleMatrix.reset();
                                gotoHandleMatrix.postTranslate(gotoPoint.x - itemHelper.handleWidth / 2.0F, gotoTop - itemHelper.handleHeight);
                                gotoHandleMatrix.postScale(inverseScale, inverseScale, gotoPoint.x - itemHelper.handleWidth / 2.0F, gotoTop - itemHelper.handleHeight);
                                gotoHandleMatrix.postRotate(90.0F, gotoPoint.x, gotoTop - itemHelper.handleHeight / 2.0F);
                                canvas.drawBitmap(itemHelper.handleBitmap, gotoHandleMatrix, null);
                                RectF topHandle = itemHelper.thirdRectTopHandle;
                                float topX = gotoPoint.x;
                                float topHalfWidth = itemHelper.handleWidth / 2.0F;
                                topHandle.set(topX - topHalfWidth, gotoTop - itemHelper.handleHeight, topHalfWidth + topX, gotoTop);
                                gotoHandleMatrix.reset();
                                float outerRight = itemHelper.edgeWidth + gotoRight;
                                gotoHandleMatrix.postTranslate(itemHelper.handleWidth / 2.0F + outerRight, gotoPoint.y - itemHelper.handleHeight / 2.0F);
                                gotoHandleMatrix.postScale(inverseScale, inverseScale, gotoRight, gotoPoint.y - itemHelper.handleHeight / 2.0F);
                                gotoHandleMatrix.postRotate(180.0F, itemHelper.handleWidth / 2.0F + gotoRight, gotoPoint.y);
                                canvas.drawBitmap(itemHelper.handleBitmap, gotoHandleMatrix, null);
                                RectF rightHandle = itemHelper.thirdRectRightHandle;
                                float rightX = gotoRight - itemHelper.edgeWidth;
                                float rightHalfWidth = itemHelper.handleWidth / 2.0F;
                                float rightY = gotoPoint.y;
                                float rightHalfHeight = itemHelper.handleHeight / 2.0F;
                                rightHandle.set(rightX - rightHalfWidth, rightY - rightHalfHeight, rightHalfWidth + rightX, rightHalfHeight + rightY);
                                gotoHandleMatrix.reset();
                                gotoHandleMatrix.postTranslate(gotoPoint.x - itemHelper.handleWidth / 2.0F, gotoBottom);
                                gotoHandleMatrix.postScale(inverseScale, inverseScale, gotoPoint.x - itemHelper.handleWidth / 2.0F, gotoBottom);
                                gotoHandleMatrix.postRotate(-90.0F, gotoPoint.x, itemHelper.handleHeight / 2.0F + gotoBottom);
                                canvas.drawBitmap(itemHelper.handleBitmap, gotoHandleMatrix, null);
                                RectF bottomHandle = itemHelper.thirdRectBottomHandle;
                                float bottomX = gotoPoint.x;
                                float bottomHalfWidth = itemHelper.handleWidth / 2.0F;
                                bottomHandle.set(bottomX - bottomHalfWidth, gotoBottom, bottomHalfWidth + bottomX, itemHelper.handleHeight + gotoBottom);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    canvas.restore();
                }
            }
            // Returning here keeps the brush ring out of frames that show the overlay.
            return;
        }

        // Brush size preview, drawn once in place of the overlay.
        float pxRadius = ScreenUtils.dpToPx(this.getContext(), this.manualSize / 100.0F * 40.0F + 5.0F);
        PointF center = this.touchPoint;
        // The diameter in dp is manualSize/100 x 40 + 5, converted to px; the ring uses half of
        // that as its radius. A manualSize of 50 gives 25 dp across, and 100 gives 45 dp.
        canvas.drawCircle(center.x, center.y, pxRadius / 2.0F, this.circlePaint);
        // The ring lasts one frame; a MOVE with manualTagEnabled, or another setShowCircle(true),
        // is needed to show it again.
        this.showCircle = false;
    }

    public void setAutoCallback(AutoReshapeCallback callback) {
    }

    public void setCallback(ReshapeCallback callback) {
    }

    public void setFreezeTouchView(GLBodyFreezeTouchView view) {
        // The freeze view stays null until this is called, so it should be set before addBodyItem
        // needs it.
        this.freezeTouchView = view;
    }

    public void setManualSize(float size) {
        // Size and brush strength are set together: strength = size / 10, so 50 gives 5 and 100
        // gives 10, which the brush treats as 9. This dereferences the helper, so it must not be
        // called before construction has finished.
        this.manualSize = size;
        this.itemBodyHelper.manualStrength = size / 10.0F;
    }

    public void setManualTag(int tag) {
        // Selects push (0), expand (1) or restore (2) for later brush strokes; onSingleTouch reads
        // it at the start of each event.
        this.manualTag = tag;
    }

    public void setManualTag(boolean enabled) {
        // Only decides whether MOVE events show the brush ring; it does not change which mesh
        // operation is used.
        this.manualTagEnabled = enabled;
    }

    public void setOnMarkAnimatorEndListener(OnMarkAnimatorEndListener listener) {
        this.markAnimatorEndListener = listener;
    }

    public void setSegBitmap(Bitmap bitmap) {
        // The copy is a mutable ARGB_8888 bitmap, so it can take a Canvas. The argument must not
        // be null.
        this.segBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Through eraserPaint's SRC_OUT, maskBitmap stays only where this copy was transparent,
        // and pixels where the copy was opaque become fully transparent.
        if (BitmapUtils.isValid(this.segBitmap)) {
            (new Canvas(this.segBitmap)).drawBitmap(TextureParams.maskBitmap, 0.0F, 0.0F, this.eraserPaint);
        }

        try {
            // The mask takes the texture view's current size, so this must run after layout; a
            // zero width or height makes createBitmap throw IllegalArgumentException, which is not
            // caught here.
            this.alphaMask = Bitmap.createBitmap(this.textureView.getWidth(), this.textureView.getHeight(), Bitmap.Config.ALPHA_8);
            this.maskCanvas = new Canvas(this.alphaMask);
            if (BitmapUtils.isValid(this.segBitmap)) {
                // The whole segmentation bitmap is stretched into the whole mask, so mask pixels
                // line up with the texture view's area and not with the bitmap's own resolution.
                this.maskCanvas.drawBitmap(this.segBitmap, new Rect(0, 0, this.segBitmap.getWidth(), this.segBitmap.getHeight()), new RectF(0.0F, 0.0F, this.alphaMask.getWidth(), this.alphaMask.getHeight()), this.maskPaint);
            }
        } catch (OutOfMemoryError oom) {
            // If memory runs out, a garbage collection is requested and alphaMask may keep its old
            // bitmap or stay null; onDraw checks it before drawing.
            System.gc();
        }

    }

    public void setShowCircle(boolean showCircle) {
        // Centers the ring in the texture view. Integer division drops half a pixel on odd sizes:
        // a width of 1081 gives 540.
        this.touchPoint.set(this.textureView.getWidth() / 2, this.textureView.getHeight() / 2);
        this.showCircle = showCircle;
        // Invalidating makes the next onDraw show the ring once when the flag is true.
        this.invalidate();
    }
}
