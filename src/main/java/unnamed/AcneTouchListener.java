/*
 * Handles touches on the blemish editor: one finger drags a circular cursor and magnifier popup,
 * and lifting it inside the image paints a blurred circle into the mask and hands the mask to the
 * listener fragment for processing. Two fingers switch to pinch zoom, which scales and pans the
 * view's image, mask and drawing matrices together. The mode field carries state between events: a
 * down sets DRAG, a second pointer sets ZOOM or NONE, and up or cancel resets it to NONE. The
 * popup sits in a top corner and switches sides when the finger comes near it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;

public final class AcneTouchListener implements View.OnTouchListener {
    /**
     * Gesture state between events; move events act only in DRAG or ZOOM and are ignored in NONE.
     */
    public TouchMode mode = TouchMode.NONE;
    /**
     * Finger distance at the previous zoom step; each move scales by the current distance over
     * this value, so zoom builds up step by step.
     */
    public float lastSpacing = 1.0F;
    /**
     * Current and previous midpoints between the two fingers; their difference pans the matrices
     * during zoom.
     */
    public final PointF midPoint = new PointF();
    public final PointF lastMidPoint = new PointF();

    /**
     * Posted on each down and removed on up, cancel or a second pointer, so it only runs if one
     * finger stays down for the whole delay.
     */
    public final DispatchRunnable3 longPressRunnable = new DispatchRunnable3(this, 0);

    public final MoveRunnable moveRunnable = new MoveRunnable(this, 0);
    
    public final AcneView acneView;
    public final CircleCursor cursor;
    public final PopupWindow popup;
    public final int circleSize;
    public final int radius;
    public final int margin;
    /**
     * Popup position; only x is passed to update, and the vertical position comes from radius
     * instead.
     */
    public final Point offset;
    public AcneCallback listener;

    /**
     * circleSize is 56 scaled by ResultUtils.getDensity, and margin is 15 display-density units;
     * the popup is a square as wide as the cursor circle's diameter, twice the radius.
     */
    public AcneTouchListener(Context context, AcneView acneView, CircleCursor cursor) {
        circleSize = (int) (ResultUtils.getDensity(context) * 56.0F);
        radius = circleSize;
        margin = (int) (context.getResources().getDisplayMetrics().density * 15.0F);
        offset = new Point(margin, 0);
        this.acneView = acneView;
        this.cursor = cursor;
        cursor.setCircleRadius(radius);
        int size = radius << 1;
        popup = new PopupWindow(cursor, size, size);
        popup.setAnimationStyle(R.style.a5j);
    }

    /**
     * Distance between the first two pointers, or 0 with fewer than two; pointers at (0,0) and
     * (30,40) give 50.
     */
    public static float getSpacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0F;
        }
        float f = motionEvent.getX(0) - motionEvent.getX(1);
        float f2 = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((f * f) + (f2 * f2)));
    }

    /**
     * Always returns true so the view keeps getting the rest of each gesture; actions are compared
     * by raw value: 0 down, 1 up, 2 move, 3 cancel, 5 extra pointer down, 6 pointer up.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Corner zone size, two cursor widths plus the margin: with circleSize 112 and margin 30
        // it is 254, and the right-side position width minus 254 leaves the 224-wide popup 30
        // pixels from the right edge.
        float f = (float) ((this.circleSize * 2) + this.margin);
        // Move the magnifier to the other top corner when the finger comes under it
        if (x < f && y < f) {
            this.offset.set((view.getWidth() - ((int) f)) + view.getLeft(), view.getTop());
        } else if (x > ((float) view.getWidth()) - f && y < f) {
            this.offset.set(this.margin + view.getLeft(), view.getTop());
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            // A new touch always picks a side afresh: the right corner if it starts in the
            // top-left zone, otherwise the left.
            if (x < f && y < f) {
                this.offset.set((view.getWidth() - ((int) f)) + view.getLeft(), view.getTop());
            } else {
                this.offset.set(this.margin + view.getLeft(), view.getTop());
            }
            this.mode = TouchMode.DRAG;
            this.acneView.showMagnifier = true;
            this.acneView.touchX = x;
            this.acneView.touchY = y;
            this.acneView.invalidate();
            RectF rectF = this.cursor.circleRect;
            float f2 = this.cursor.circleRadius;
            // Centres the cursor circle on the finger.
            rectF.offsetTo(x - f2, y - f2);
            this.cursor.centerX = x;
            this.cursor.centerY = y;
            // Removing first leaves only one pending copy when downs arrive in quick succession.
            view.removeCallbacks(this.longPressRunnable);
            view.postDelayed(this.longPressRunnable, 100);
        } else if (actionMasked != 1) {
            PointF pointF = this.lastMidPoint;
            if (actionMasked == 2) {
                if (this.mode == TouchMode.ZOOM) {
                    float spacing = getSpacing(motionEvent);
                    // Spacing of 10 pixels or less is ignored; this also skips moves after one
                    // finger lifts, because getSpacing then returns 0 while mode stays ZOOM.
                    if (spacing > 10.0F) {
                        this.acneView.moving = true;
                        this.acneView.invalidate();
                        // Incremental factor: fingers going from 200 to 300 pixels apart scale the
                        // view by 1.5.
                        float f3 = spacing / this.lastSpacing;
                        this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0F, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0F);
                        PointF pointF2 = this.midPoint;
                        // The zoom focus lies halfway between the previous and current midpoints.
                        float f4 = (pointF.x + pointF2.x) / 2.0F;
                        float f5 = (pointF.y + pointF2.y) / 2.0F;
                        this.acneView.focusX = f4;
                        this.acneView.focusY = f5;
                        AcneView acneView = this.acneView;
                        acneView.scale *= f3;
                        // The same scale and then translate go to all three matrices, so mask,
                        // drawing and image stay aligned.
                        acneView.maskMatrix.postScale(f3, f3, f4, f5);
                        acneView.drawMatrix.postScale(f3, f3, f4, f5);
                        acneView.imageMatrix.postScale(f3, f3, f4, f5);
                        float f6 = this.midPoint.x - pointF.x;
                        float f7 = this.midPoint.y - pointF.y;
                        this.acneView.maskMatrix.postTranslate(f6, f7);
                        this.acneView.drawMatrix.postTranslate(f6, f7);
                        this.acneView.imageMatrix.postTranslate(f6, f7);
                        this.acneView.invalidate();
                        // Storing this step's spacing and midpoint makes the next move relative to
                        // this one.
                        this.lastSpacing = spacing;
                        pointF.set(this.midPoint);
                    }
                } else if (this.mode == TouchMode.DRAG) {
                    this.acneView.showMagnifier = true;
                    this.acneView.touchX = x;
                    this.acneView.touchY = y;
                    this.acneView.invalidate();
                    this.acneView.moving = true;
                    this.acneView.invalidate();
                    RectF rectF2 = this.cursor.circleRect;
                    float f8 = this.cursor.circleRadius;
                    rectF2.offsetTo(x - f8, y - f8);
                    this.cursor.centerX = x;
                    this.cursor.centerY = y;
                    this.cursor.invalidate();
                    // Moves the popup to offset.x and radius pixels down; -1 for width and height
                    // keeps its size.
                    this.popup.update(this.offset.x, this.radius, -1, -1);
                }
            } else if (actionMasked == 5) {
                // A second finger ends the drag, cancelling the pending runnable and hiding the
                // magnifier before it decides whether to zoom.
                view.removeCallbacks(this.longPressRunnable);
                this.popup.dismiss();
                this.acneView.showMagnifier = false;
                this.lastSpacing = getSpacing(motionEvent);
                // Fingers 10 pixels apart or less do not start a zoom; keeping lastSpacing above
                // 10 also keeps the zoom division away from zero.
                if (this.lastSpacing > 10.0F) {
                    pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0F, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0F);
                    this.mode = TouchMode.ZOOM;
                } else {
                    this.mode = TouchMode.NONE;
                }
            } else if (actionMasked != 6) {
                if (actionMasked == 3) {
                    view.removeCallbacks(this.longPressRunnable);
                    this.acneView.showMagnifier = false;
                    this.popup.dismiss();
                    this.acneView.moving = false;
                    this.acneView.invalidate();
                    this.mode = TouchMode.NONE;
                }
            } else {
                // Lifting one of several fingers only redraws; mode stays as it was until the last
                // finger lifts.
                this.acneView.postInvalidate();
            }
        } else {
            view.removeCallbacks(this.longPressRunnable);
            // Only a drag that ends inside the image rectangle edits the mask; otherwise the
            // magnifier is just hidden.
            if (this.mode == TouchMode.DRAG) {
                if (this.acneView.getImageRect() != null && this.acneView.getImageRect().contains(motionEvent.getX(), motionEvent.getY())) {
                    float[] fArr = new float[]{x, y};
                    float[] fArr2 = new float[]{x, y};
                    Matrix matrix = new Matrix();
                    // The inverse of imageMatrix maps the touch to image pixels for the bounds
                    // check, and the inverse of maskMatrix maps it to mask coordinates for
                    // drawing.
                    this.acneView.imageMatrix.invert(matrix);
                    matrix.mapPoints(fArr);
                    matrix.reset();
                    this.acneView.maskMatrix.invert(matrix);
                    matrix.mapPoints(fArr2);
                    AcneView acneView = this.acneView;
                    // Position relative to the image, in the 0..1 range when inside it
                    float relativeX = fArr[0] / acneView.imageWidth;
                    float relativeY = fArr[1] / acneView.imageHeight;
                    if (relativeX >= 0.0F && relativeY >= 0.0F && relativeX <= 1.0F && relativeY <= 1.0F) {
                        float maskCircleRadius = acneView.getMaskCircleRadius();
                        // The edge blur is a quarter of the mask circle radius, so a 40-pixel
                        // circle gets a 10-pixel blur.
                        acneView.maskPaint.setMaskFilter(new BlurMaskFilter(maskCircleRadius / 4.0F, BlurMaskFilter.Blur.NORMAL));
                        // Filling with -1 makes every pixel opaque white before the single circle
                        // is drawn, so the mask holds only this tap.
                        acneView.maskCanvas.drawColor(-1);
                        acneView.maskCanvas.drawCircle(fArr2[0], fArr2[1], maskCircleRadius, acneView.maskPaint);
                        AcneListener blemishListener = acneView.blemishListener;
                        if (blemishListener != null) {
                            Bitmap maskBitmap = acneView.maskBitmap;
                            // The listener has to be a BlemishFragment for this cast; taps that
                            // arrive while its busy flag is set start no new job.
                            BlemishFragment fragment = (BlemishFragment) blemishListener;
                            if (!fragment.busy) {
                                fragment.busy = true;
                                fragment.applyButtonView.setVisibility(0);
                                // The mask bitmap and the fragment go to a background task run on
                                // IoScheduler.
                                IoScheduler.execute(new DispatchTask4(6, fragment, maskBitmap));
                            }
                        }
                    }
                    float[] fArr3 = new float[]{x, y};
                    Matrix matrix2 = new Matrix();
                    this.acneView.maskMatrix.invert(matrix2);
                    matrix2.mapPoints(fArr3);
                    if (this.popup.isShowing()) {
                        this.acneView.showMagnifier = false;
                        this.popup.dismiss();
                    }
                } else {
                    this.acneView.showMagnifier = false;
                    this.popup.dismiss();
                }
            }
            // Every up clears moving and returns to NONE, whatever the mode was.
            this.acneView.moving = false;
            this.acneView.invalidate();
            this.mode = TouchMode.NONE;
        }
        return true;
    }
}
