/*
 * Shows and edits the adjustment points of a selective-adjust screen as an overlay on a GL image
 * view, keeping each point both in image pixels (centerPoint) and in normalized,
 * orientation-corrected coordinates (offsetPoint). updateMatrix builds a fit-center base matrix
 * and onMatrixChanged stacks the gesture matrix on top; the inverse of that matrix turns touches
 * into image pixels. A touch gesture runs onActionDown, onSingleTouchDown (hit test),
 * onSingleTouchMove (drag) and onSingleTouchUp (add, select or open the popup). Every selection
 * change goes through setMActivePointKey, which pushes the point set to the
 * SelectiveAdjustFragment so that its panels and filter stay in sync.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import unnamed.AnimatorEndListener;
import unnamed.BitmapUtils;
import unnamed.CommonUtils;
import unnamed.FilterProperty;
import unnamed.FilterRenderer;
import unnamed.MiscUtils2;
import unnamed.PointViewDismissListener;
import unnamed.ProgressUpdateListener;
import unnamed.SelectiveAdjustFragment;
import unnamed.SelectiveParam;
import unnamed.SelectivePointListener;
import unnamed.SelectivePointPopup;
import unnamed.Strings;
import unnamed.TouchBaseView;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;

public final class SelectivePointView extends TouchBaseView {
    /**
     * View size in pixels, read from glView in updateMatrix; zero means the matrices are not built
     * yet, so viewToImagePoint builds them on first use.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixel size of the image being rendered, taken from the GL renderer; used to normalize points
     * and to rebuild them in setMPoints.
     */
    public int imageWidth;
    public int imageHeight;
    public float offsetX;
    public float offsetY;
    /**
     * Horizontal scale of displayMatrix (image pixel to screen pixel); onDraw divides the base
     * sizes by it so markers keep a fixed on-screen size at any zoom.
     */
    public float scale = 1.0f;
    /**
     * baseMatrix followed by the gesture matrix; maps image pixels to view pixels and is set on
     * the canvas in onDraw.
     */
    public final Matrix displayMatrix = new Matrix();
    /**
     * Fit-center transform from image pixels to view pixels, rebuilt only by updateMatrix.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Inverse of displayMatrix; maps view touches back to image pixels.
     */
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Screen rectangle of the unzoomed image; bounds is the same rectangle after the gesture
     * matrix, and touches are clamped to or tested against bounds.
     */
    public final RectF imageRect = new RectF();
    public final RectF bounds = new RectF();
    public final float[] matrixValues = new float[9];
    /**
     * Points keyed by the key chosen when each point is created (its hashCode for taps);
     * SparseArray iterates in ascending key order, which decides which point wins a hit test.
     */
    public SparseArray<SelectiveParam> points;
    /**
     * Key of the selected point, or -1 when none; only setMActivePointKey changes it.
     */
    public int activePointKey;
    /**
     * Key of the point hit by the current gesture, or -1; reset at the start and end of each
     * gesture.
     */
    public int hitPointKey;
    public SelectivePointPopup popup;
    public SelectiveAdjustFragment listener;
    public SelectiveParam activePoint;
    /**
     * Marker radius in image pixels (baseRadius / scale), recomputed in onDraw and reused by the
     * hit test.
     */
    public float pointRadius;
    public float strokeWidth;
    public final float baseStrokeWidth;
    public final float baseRadius;
    public boolean enableTouch;
    public static final int ZERO;
    public int orientation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public final Paint activePaint;
    public final Paint inactivePaint;
    public final Paint circlePaint;
    public final Paint strokePaint;
    public final RectF dstRect;
    public final SparseArray<Bitmap> bitmaps;
    public final int dimColor;
    public final int highlightColor;
    /**
     * Set once a second finger touches down, so the gesture neither adds a point nor opens the
     * popup.
     */
    public boolean dragged;
    public long lastTouchTime;
    public boolean enableAddCirclePoint;
    public boolean drawPoint;

    /**
     * The gesture matrix maps imageRect into bounds, and displayMatrix is rebuilt as base then
     * gesture, so both scale and the inverse follow zoom and pan.
     */
    @Override
    public final void onMatrixChanged(Matrix matrix) {
        if (matrix != null) {
            matrix.mapRect(this.bounds, this.imageRect);
        }

        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(matrix);
        this.displayMatrix.getValues(this.matrixValues);
        this.scale = this.matrixValues[Matrix.MSCALE_X];
        this.displayMatrix.invert(this.inverseMatrix);
        refreshView();
    }

    /**
     * Clears per-gesture state so nothing from the previous gesture leaks into this one.
     */
    @Override
    public final void onActionDown(MotionEvent event) {
        this.activePoint = null;
        this.hitPointKey = -1;
        this.dragged = false;
    }

    /**
     * Hit test in image pixels. It uses a square box (|dx| and |dy| both under the radius), not a
     * circle, and takes the first match in key order rather than the nearest point. Example:
     * pointRadius 32 gives a tight box of 38.4 and a wide box of 80 image pixels.
     */
    @Override
    public final void onSingleTouchDown(float x, float y) {
        if (this.enableTouch) {
            float[] imagePoint = viewToImagePoint(x, y);
            float imageX = imagePoint[0];
            float imageY = imagePoint[1];
            // pointRadius was last set by onDraw, so the box shrinks in image pixels as the user
            // zooms in.
            float touchRadius = this.pointRadius * 1.2f;
            int size = this.points.size();

            // Look for a point within a tight radius first, then within a wider one
            int key = -1;
            boolean found = false;
            for (int i = 0; i < size; ++i) {
                SelectiveParam selectiveParam = this.points.valueAt(i);
                if (selectiveParam != null) {
                    float px = selectiveParam.centerPoint.x;
                    float py = selectiveParam.centerPoint.y;
                    if (Math.abs(px - imageX) < touchRadius && Math.abs(py - imageY) < touchRadius) {
                        key = this.points.keyAt(i);
                        found = true;
                        break;
                    }
                }
            }

            // The wider pass runs only when the tight pass found nothing, so a point very close to
            // the touch is preferred over one that is merely near.
            if (!found) {
                touchRadius = this.pointRadius * 2.5f;
                int size2 = this.points.size();

                for (int i = 0; i < size2; ++i) {
                    SelectiveParam selectivePolyPoint = this.points.valueAt(i);
                    if (selectivePolyPoint != null) {
                        float px = selectivePolyPoint.centerPoint.x;
                        float py = selectivePolyPoint.centerPoint.y;
                        if (Math.abs(px - imageX) < touchRadius && Math.abs(py - imageY) < touchRadius) {
                            key = this.points.keyAt(i);
                            break;
                        }
                    }
                }
            }

            this.hitPointKey = key;
            if (key != -1) {
                SelectiveParam point = this.points.get(key);
                this.activePoint = point;
            }

        }
    }

    /**
     * Drags the hit point. The touch is first clamped to the image's screen rectangle so the point
     * cannot leave the image. Only type 0 points move; for other types the fragment's message is
     * shown as a toast.
     */
    @Override
    public final void onSingleTouchMove(float x, float y) {
        if (this.enableTouch && this.touchActive) {
            if (x < this.bounds.left) {
                x = this.bounds.left;
            } else if (x > this.bounds.right) {
                x = this.bounds.right;
            }

            if (y < this.bounds.top) {
                y = this.bounds.top;
            } else if (y > this.bounds.bottom) {
                y = this.bounds.bottom;
            }

            if (this.activePoint != null) {
                int type = this.activePoint.type;
                if (type == 0) {
                    float[] imagePoint = viewToImagePoint(x, y);
                    float imageX = imagePoint[0];
                    float imageY = imagePoint[1];
                    this.activePoint.centerPoint.set(imageX, imageY);
                    // centerPoint and offsetPoint must be updated together, because setMPoints and
                    // the filter read offsetPoint while drawing and hit tests read centerPoint.
                    normalizePoint(this.activePoint, imageX, imageY);
                    // Called on every move so that the fragment reapplies the filter with the
                    // point's new position while the drag is under way.
                    setMActivePointKey(this.hitPointKey);
                } else {
                    if (this.listener != null) {
                        SelectiveAdjustFragment listener = (SelectiveAdjustFragment)this.listener;
                        String s = listener.getString(R.string.a97);
                        CommonUtils.showToast(s);
                    }
                }

            }
        }
    }

    /**
     * Redraws once the finger lifts so the markers reflect the final state.
     */
    @Override
    public final void onTouchUp(MotionEvent event) {
        this.invalidate();
    }

    /**
     * A second finger turns the gesture into a zoom or pan, so onSingleTouchUp then skips adding a
     * point and opening the popup.
     */
    @Override
    public final void onPointerDown(MotionEvent event) {
        this.dragged = true;
    }

    /**
     * Whether onDraw paints the markers at all (it also needs enableTouch).
     */
    public final boolean getDrawPoint() {
        return this.drawPoint;
    }

    public final boolean getEnableAddCirclePoint() {
        return this.enableAddCirclePoint;
    }

    public final boolean getEnableTouch() {
        return this.enableTouch;
    }

    public final int getMActivePointKey() {
        return this.activePointKey;
    }

    public final SparseArray<SelectiveParam> getMPoints() {
        return this.points;
    }

    /**
     * Texture ids of type 1 points that have one assigned (textureId != -1), in ascending key
     * order; an empty list when there are none.
     */
    public final List<Integer> getTextureList() {
        ArrayList<Integer> textureList = new ArrayList<>();
        int size = this.points.size();

        for(int i = 0; i < size; ++i) {
            SelectiveParam param = this.points.valueAt(i);
            if (param != null) {
                int type = param.type;
                if (type == 1) {
                    int textureId = param.textureId;
                    if (textureId != -1) {
                        textureList.add(textureId);
                    }
                }
            }
        }

        return textureList;
    }

    @Override
    public final void onPointerUp(MotionEvent event) {
        // Do nothing
    }

    /**
     * Finishes a one-finger tap. A tap on empty image area adds a new point when enabled and under
     * the limit. A tap on another point selects it. A second tap on the selected point toggles its
     * edit popup. The per-gesture state is always reset at the end.
     */
    @Override
    public final void onSingleTouchUp(MotionEvent event) {
        if (this.enableTouch) {
            if (this.hitPointKey == -1 && !this.dragged) {
                float x = event.getX();
                float y = event.getY();
                // Uses raw view coordinates against bounds, so taps on the letterbox around the
                // image are ignored.
                if (x < this.bounds.left || x > this.bounds.right || y < this.bounds.top || y > this.bounds.bottom) {
                    return;
                }

                // At the limit a message is shown and no point is added; the method returns before
                // the selection and reset steps run.
                if (this.isPointLimitReached()) {
                    if (this.listener != null) {
                        SelectiveAdjustFragment listener = (SelectiveAdjustFragment)this.listener;
                        String s = listener.getString(R.string.a99);
                        CommonUtils.showToast(s);
                    }

                    this.activePoint = null;
                    return;
                }

                if (this.enableAddCirclePoint) {
                    SelectiveParam point = new SelectiveParam();
                    float[] imagePoint = viewToImagePoint(x, y);
                    float imageX = imagePoint[0];
                    float imageY = imagePoint[1];
                    point.centerPoint.set(imageX, imageY);
                    normalizePoint(point, imageX, imageY);
                    // The new point's hashCode becomes its key; append is fastest when the key
                    // exceeds all existing keys and otherwise behaves like put.
                    this.hitPointKey = point.hashCode();
                    this.points.append(this.hitPointKey, point);
                }
            }

            int key = this.hitPointKey;
            // A new hit selects that point; a tap on empty space (key -1) with adding off leaves
            // the current selection as it is.
            if (key != this.activePointKey) {
                if (key != -1) {
                    setMActivePointKey(key);
                }
            } else if (!this.touchActive && this.activePointKey != -1 && !this.dragged) {
                SelectiveParam point = this.points.get(this.activePointKey);
                if (point != null && System.currentTimeMillis() - this.lastTouchTime >= 500L) {
                    // The popup is built once and reused; its measured size fixes baseMargin (half
                    // width) and spacing (height), which the placement below depends on.
                    if (this.popup == null) {
                        Context context = this.getContext();
                        SelectivePointPopup newPopup = new SelectivePointPopup();
                        newPopup.context = context;
                        LayoutInflater inflater = LayoutInflater.from(context);
                        newPopup.setContentView(inflater.inflate(R.layout.h_, null, false));
                        newPopup.getContentView().measure(0, 0);
                        newPopup.setWidth(newPopup.getContentView().getMeasuredWidth());
                        newPopup.setHeight(newPopup.getContentView().getMeasuredHeight());
                        newPopup.getContentView().findViewById(R.id.ad2).setOnClickListener(newPopup);
                        newPopup.getContentView().findViewById(R.id.acx).setOnClickListener(newPopup);
                        newPopup.baseMargin = newPopup.getContentView().getMeasuredWidth() / 2;
                        newPopup.spacing = newPopup.getContentView().getMeasuredHeight();
                        newPopup.minMargin = ViewUtils2.dpToPx(context, 4.0f);
                        newPopup.setOutsideTouchable(true);
                        this.popup = newPopup;
                        newPopup.setOnDismissListener(new PointViewDismissListener(this));
                        this.popup.pointView = this;
                    }

                    // Converts the point's image-pixel center to screen pixels, since the popup is
                    // placed in screen coordinates.
                    float[] screenPoint = new float[]{point.centerPoint.x, point.centerPoint.y};
                    this.displayMatrix.mapPoints(screenPoint);
                    SelectivePointPopup popup = this.popup;

                    float screenX = screenPoint[0];
                    float screenY = screenPoint[1];

                    boolean isCirclePoint;

                    if (point.type == 0) {
                        isCirclePoint = true;
                    } else {
                        isCirclePoint = false;
                    }

                    // A second request while the popup is showing closes it instead.
                    if (popup.isShowing()) {
                        popup.dismiss();
                    } else {
                        Context context = popup.context;
                        if (context != null) {
                            // The add action is enabled only for type 0 points, and the text
                            // colour of the acx view follows the same choice.
                            popup.addEnabled = isCirclePoint;
                            double popupHeight = popup.spacing;
                            double threshold = 1.5 * popupHeight;
                            int halfWidth = popup.baseMargin;
                            View arrowView;
                            // Near the top edge (less than 1.5 popup heights), the popup goes
                            // below the point with the qf arrow; otherwise above it with the qd
                            // arrow. Gravity 51 is TOP|LEFT, so the x and y values are absolute
                            // offsets. Example: height 120 gives a threshold of 180, so a point at
                            // y=150 gets a popup at y=210.
                            if ((double) screenY < threshold) {
                                arrowView = popup.getContentView().findViewById(R.id.qf);
                                arrowView.setVisibility(View.VISIBLE);
                                popup.getContentView().findViewById(R.id.qd).setVisibility(View.GONE);
                                popup.showAtLocation(this, 51, (int) (screenX - halfWidth), (int) (popupHeight * 0.5 + screenY));
                            } else {
                                arrowView = popup.getContentView().findViewById(R.id.qd);
                                arrowView.setVisibility(View.VISIBLE);
                                popup.getContentView().findViewById(R.id.qf).setVisibility(View.GONE);
                                popup.showAtLocation(this, 51, (int) (screenX - halfWidth), (int) (screenY - threshold));
                            }

                            TextView textView = (TextView) popup.getContentView().findViewById(R.id.acx);
                            textView.setTextColor(context.getColor(isCirclePoint ? R.color.cs : R.color.cv));

                            // When the popup would cross a screen edge, applyMargin gets the
                            // overflow so the arrow can still point at the marker. Example:
                            // halfWidth 100 and screenX 40 give left = -60.
                            float left = screenX - (float) halfWidth;
                            if (left < 0.0f) {
                                popup.applyMargin(arrowView, (int) left, false);
                            } else {
                                float right = screenX + (float) halfWidth;
                                if (right > ViewUtils2.getScreenWidth(context)) {
                                    popup.applyMargin(arrowView, (int) (right - ViewUtils2.getScreenWidth(context)), true);
                                } else {
                                    popup.applyMargin(arrowView, 0, false);
                                }
                            }
                        }
                    }
                }
            }

            this.dragged = false;
            this.hitPointKey = -1;
            this.activePoint = null;
        }
    }

    /**
     * Counts only points that are drawn (color 0, and either type 0 or with a texture); five or
     * more blocks adding another.
     */
    public final boolean isPointLimitReached() {
        int count = 0;
        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            SelectiveParam point = this.points.valueAt(i);
            if (point != null && point.color == 0 && (point.type == 0 || point.textureId != -1)) {
                count++;
            }
        }
        return count >= 5;
    }

    /**
     * Fits the image inside the view while keeping its aspect ratio. Example: image 4000x3000 in
     * view 1080x1920; 1.33 > 0.5625, so the fitted size is 1080x810 and the scale is 0.27. It then
     * resets displayMatrix to the base, dropping any zoom until onMatrixChanged runs again. It
     * does nothing while the view has no size yet.
     */
    public final void updateMatrix() {
        this.viewWidth = this.glView.getWidth();
        this.viewHeight = this.glView.getHeight();

        if (this.viewWidth != 0 && this.viewHeight != 0) {
            FilterRenderer glRenderer = this.glView.getGLRenderer();
            this.imageWidth = glRenderer.imageWidth;
            this.imageHeight = glRenderer.imageHeight;

            float desiredWidth;
            float desiredHeight;
            // The wider aspect ratio fills the width, the other fills the height; Math.ceil rounds
            // the fitted side up to whole pixels.
            if ((float)this.imageWidth / (float) this.imageHeight > (float) this.viewWidth / (float) this.viewHeight) {
                desiredWidth = (float) this.viewWidth;
                desiredHeight = (float)Math.ceil((double)((float) this.imageHeight * desiredWidth / (float) this.imageWidth));
            } else {
                desiredHeight = (float) this.viewHeight;
                desiredWidth = (float)Math.ceil((double)((float) this.imageWidth * desiredHeight / (float) this.imageHeight));
            }

            float scaleX = desiredWidth / (float) this.imageWidth;
            float scaleY = desiredHeight / (float) this.imageHeight;
            // Both ratios are nearly equal; taking the minimum keeps the fitted image inside the
            // view despite the rounding up.
            float scale = (float)Math.min(scaleX, scaleY);
            this.offsetX = ViewUtils2.centerOffset(this.imageWidth, scale, (float) this.viewWidth, 0.5f);
            this.offsetY = ViewUtils2.centerOffset(this.imageHeight, scale, (float) this.viewHeight, 0.5f);
            this.baseMatrix.setScale(scale, scale);
            this.baseMatrix.postTranslate(this.offsetX, this.offsetY);
            this.imageRect.set(this.offsetX, this.offsetY, (float) this.imageWidth * scale + this.offsetX, (float) this.imageHeight * scale + this.offsetY);
            this.bounds.set(this.imageRect);
            this.displayMatrix.set(this.baseMatrix);
            this.displayMatrix.getValues(this.matrixValues);
            this.scale = this.matrixValues[Matrix.MSCALE_X];
            this.displayMatrix.invert(this.inverseMatrix);
        }
    }

    /**
     * Returns a new {x, y} array in image pixels; builds the matrices first if the view had not
     * been measured yet.
     */
    public final float[] viewToImagePoint(float x, float y) {
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            this.updateMatrix();
        }

        float[] point = new float[]{x, y};
        this.inverseMatrix.mapPoints(point);
        return point;
    }

    /**
     * Stores the point in 0..1 coordinates corrected for the photo's rotation and flips, so
     * offsetPoint refers to the unrotated photo. Example: orientation 3 (case 2) maps (0.25, 0.4)
     * to (0.75, 0.6). setMPoints applies exactly the inverse steps in reverse order.
     */
    public final void normalizePoint(SelectiveParam param, float imageX, float imageY) {
        float normX = imageX / (float) this.imageWidth;
        float normY = imageY / (float) this.imageHeight;
        if (this.orientation == 0) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.concat("", ""));
            throw null;
        } else {
            // Orientation 1 matches no case, so values pass through unchanged; flips are applied
            // after the rotation.
            switch (this.orientation - 1) { // orientation 1..4 is the photo turned 0/90/180/270 degrees (FilterEditFragment2): case n = n quarter turns
                case 1: {
                    normX = 1.0F - normX;
                    float temp = normX;
                    normX = normY;
                    normY = temp;
                    break;
                }
                case 2:
                    normX = 1.0F - normX;
                    normY = 1.0F - normY;
                    break;
                case 3: {
                    normY = 1.0F - normY;
                    float temp = normY;
                    normY = normX;
                    normX = temp;
                    break;
                }
            }

            if (this.flipHorizontal) {
                normX = 1.0F - normX;
            }

            if (this.flipVertical) {
                normY = 1.0F - normY;
            }

            param.offsetPoint.set(normX, normY);
        }
    }

    /**
     * Draws each visible point in image space through displayMatrix, so every size is divided by
     * scale to stay constant on screen. The selected point gets a ring of 15/8 radius with a white
     * progress arc, a white disc of 1.5 radius and a black-tinted icon. The others get a thin ring
     * of 1.5 radius, a dim disc of 11/8 radius and an icon in the resource tint.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.enableTouch && this.drawPoint) {
            this.pointRadius = this.baseRadius / this.scale;
            this.strokeWidth = this.baseStrokeWidth / this.scale;
            canvas.setMatrix(this.displayMatrix);
            int count = this.points.size();

            for (int index = 0; index < count; index++) {
                SelectiveParam point = this.points.valueAt(index);
                // A point is drawn when its color is 0 and it is type 0, has a texture, or has a
                // nonzero center.
                if (point != null && point.color == 0 && (point.type == 0 || point.textureId != -1 || !point.centerPoint.equals(0.0f, 0.0f))) {
                    // indexOfKey returns a negative value when nothing is selected, so no index
                    // matches and every point is drawn as inactive.
                    int activeIndex = this.points.indexOfKey(this.activePointKey);
                    int strokeColor = this.highlightColor;
                    Paint strokePaint = this.strokePaint;

                    if (index == activeIndex) {
                        strokePaint.setColor(strokeColor);
                        strokePaint.setStrokeWidth(this.strokeWidth);

                        float adjustedRadius = (this.pointRadius * 15f) / 8f;
                        canvas.drawCircle(point.centerPoint.x, point.centerPoint.y, adjustedRadius, strokePaint);

                        strokePaint.setColor(Color.WHITE);
                        // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise in
                        // proportion to the current adjustment's progress: 25 gives 90 degrees,
                        // 100 gives a full circle.
                        float arcValue = (point.progressValues[point.typeIndex] / 100.0f) * 360f;
                        float centerX = point.centerPoint.x;
                        float centerY = point.centerPoint.y;

                        canvas.drawArc(
                                centerX - adjustedRadius,
                                centerY - adjustedRadius,
                                centerX + adjustedRadius,
                                centerY + adjustedRadius,
                                -90.0f,
                                arcValue,
                                false,
                                strokePaint
                        );
                    } else {
                        strokePaint.setColor(strokeColor);
                        // Inactive rings use two thirds of the stroke width.
                        strokePaint.setStrokeWidth((this.strokeWidth * 2f) / 3f);
                        canvas.drawCircle(point.centerPoint.x, point.centerPoint.y, (3f * this.pointRadius) / 2f, strokePaint);
                    }

                    Paint circlePaint = this.circlePaint;
                    // -1 is opaque white.
                    int circleColor = (index == activeIndex) ? -1 : this.dimColor;
                    circlePaint.setColor(circleColor);

                    canvas.drawCircle(
                            point.centerPoint.x,
                            point.centerPoint.y,
                            index == activeIndex ? (3f * this.pointRadius) / 2f : (11f * this.pointRadius) / 8f,
                            circlePaint
                    );

                    SparseArray<Bitmap> bitmapArray = this.bitmaps;
                    // The icon is chosen by typeIndex; it is skipped if there is no valid bitmap
                    // for that index, and it fills a square of side 2 * pointRadius.
                    if (BitmapUtils.isValid(bitmapArray.get(point.typeIndex))) {
                        RectF destRect = this.dstRect;
                        destRect.set(
                                point.centerPoint.x - this.pointRadius,
                                point.centerPoint.y - this.pointRadius,
                                point.centerPoint.x + this.pointRadius,
                                point.centerPoint.y + this.pointRadius
                        );

                        Bitmap bitmap = bitmapArray.get(point.typeIndex);
                        Intrinsics.checkNotNull(bitmap);
                        Paint overlayPaint = (index == activeIndex) ? this.activePaint : this.inactivePaint;
                        canvas.drawBitmap(bitmap, null, destRect, overlayPaint);
                    }
                }
            }
        }
    }

    /**
     * Redraws immediately so the markers appear or vanish at once.
     */
    public final void setDrawPoint(boolean drawPoint) {
        this.drawPoint = drawPoint;
        this.invalidate();
    }

    public final void setEnableAddCirclePoint(boolean enableAddCirclePoint) {
        this.enableAddCirclePoint = enableAddCirclePoint;
    }

    public final void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * Stores the selection and syncs the fragment. With no usable point it shows the empty hint,
     * hides the panels and sends selectedIndex -1 to the filter. Otherwise it shows the panel, may
     * flash the selected point, syncs adjust type, seek bar and list, and applies the filter with
     * the new key. pointCount and activePointKey on the fragment are saved for the next call's
     * comparison.
     */
    public final void setMActivePointKey(int key) {
        this.activePointKey = key;
        if (this.listener != null) {
            SparseArray<SelectiveParam> points = this.points;
            SelectiveAdjustFragment listener = (SelectiveAdjustFragment) this.listener;
            Intrinsics.checkNotNullParameter(points, "points");
            int pointCount = points.size();
            boolean shouldUpdatePanel = false;

            // Empty case: no points at all, or the only point is type 1 without a texture and
            // nothing is selected.
            if (pointCount == 0 || (points.size() == 1 && key == -1 && points.valueAt(0).type == 1 && points.valueAt(0).textureId == -1)) {
                if (listener.selectivePointView != null) {
                    listener.selectivePointView.setEnableAddCirclePoint(true);
                }

                ViewUtils.setVisible(listener.emptyHint, true);
                listener.hideOverlays();
                listener.adapter.setEditMode(false);
                ViewUtils.setVisible(listener.adjustPanel, false);
                ViewUtils.setVisible(listener.toggleButton, false);
                ViewUtils.setVisible(listener.cancelView, false);

                FilterProperty fp = listener.filterProperty;
                fp.selectedIndex = -1;
                fp.points = points;
                listener.applyFilterParams(fp);
                listener.pointCount = 0;
                listener.activePointKey = -1;
            } else {
                if (ViewUtils.isVisible(listener.emptyHint)) {
                    ViewUtils.setVisible(listener.emptyHint, false);
                    ViewUtils.setVisible(listener.adjustPanel, true);
                }

                ViewUtils.setVisible(listener.toggleButton, true);

                // A running flash is ended first so its final state is applied before a new one
                // may start.
                if (listener.valueAnimator != null && listener.valueAnimator.isRunning()) {
                    listener.valueAnimator.end();
                }

                int newSize = points.size();
                // Flash only when a point was added since the last call (the size grew) or a
                // selection starts from none.
                if (newSize > listener.pointCount || (key != -1 && listener.activePointKey == -1)) {
                    shouldUpdatePanel = true;
                }

                if (key != -1) {
                    listener.selectedPoint = points.get(key);

                    if (listener.selectedPoint != null) {
                        if (listener.selectedPoint.type == 0 || listener.selectedPoint.curve.isValid()) {
                            if (shouldUpdatePanel) {
                                listener.selectedPoint.highlighted = true;

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.cancel();
                                    listener.valueAnimator = null;
                                }

                                // Animates 0 to 0.8 over 300 ms; repeat mode 2 is REVERSE, and a
                                // repeat count of 3 gives four runs (up, down, up, down), 1200 ms
                                // in all.
                                listener.valueAnimator = ValueAnimator.ofFloat(0f, 0.8f).setDuration(300L);

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                }

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.setRepeatMode(2);
                                }

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.setRepeatCount(3);
                                }

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.addUpdateListener(new ProgressUpdateListener(listener, 4));
                                }

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.addListener(new AnimatorEndListener(listener, 7));
                                }

                                if (listener.valueAnimator != null) {
                                    listener.valueAnimator.start();
                                }
                            }
                        }

                        listener.selectivePointView.setEnableAddCirclePoint(true);
                    }
                }

                // When key is -1 this uses the point the fragment had selected before.
                if (listener.selectedPoint != null) {
                    if (listener.selectedPoint.mode != null) {
                        listener.currentAdjustType = listener.selectedPoint.mode;
                    }

                    listener.updateSeekBar();

                    int adjustType = listener.adapter.indexOfType(listener.currentAdjustType);
                    listener.adapter.selectedPosition = adjustType;
                    listener.adapter.updateCheckedStates(listener.selectedPoint);
                    listener.recyclerView.smoothScrollToPosition(adjustType);
                }

                listener.adapter.deselected = true;
                listener.adapter.setEditMode(true);

                FilterProperty fp = listener.filterProperty;
                fp.selectedIndex = key;
                fp.points = points;
                listener.applyFilterParams(fp);
                listener.pointCount = newSize;
                listener.activePointKey = key;
            }

            this.invalidate();
        } else {
            this.invalidate();
        }
    }

    /**
     * Replaces the point set and rebuilds every centerPoint in image pixels from its offsetPoint,
     * undoing normalizePoint: flips first, then the inverse rotation. When orientation is 1 with
     * no flips, centerPoint values are kept as given. The array is used directly, not copied.
     */
    public final void setMPoints(SparseArray<SelectiveParam> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.points = value;
        if (this.orientation == 0) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.concat("", ""));
            throw null;
        } else if (this.orientation != 1 || this.flipHorizontal || this.flipVertical) {
            int count = value.size();

            for (int index = 0; index < count; index++) {
                SelectiveParam point = this.points.valueAt(index);
                if (point != null) {
                    float x = point.offsetPoint.x;
                    float y = point.offsetPoint.y;

                    if (this.flipHorizontal) {
                        x = 1.0F - x;
                    }

                    if (this.flipVertical) {
                        y = 1.0F - y;
                    }

                    if (this.orientation == 0) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.concat("", ""));
                        throw null;
                    }

                    switch (this.orientation - 1) { // orientation 1..4 is the photo turned 0/90/180/270 degrees (FilterEditFragment2): case n = n quarter turns
                        case 1: {
                            float temp = 1.0F - y;
                            y = x;
                            x = temp;
                            break;
                        }
                        case 2:
                            x = 1.0F - x;
                            y = 1.0F - y;
                            break;
                        case 3: {
                            float temp = x;
                            x = y;
                            y = 1.0F - temp;
                            break;
                        }
                    }

                    // Scales back from 0..1 to pixels, so imageWidth and imageHeight must already
                    // be set by updateMatrix.
                    point.centerPoint.set(x * this.imageWidth, y * this.imageHeight);
                }
            }
        }
    }

    /**
     * The listener must be a SelectiveAdjustFragment; any other implementation fails the cast with
     * a ClassCastException.
     */
    public final void setOnSelectiveViewActionListener(SelectivePointListener pointListener) {
        this.listener = (SelectiveAdjustFragment) pointListener;
    }

    /**
     * Sets up the paints and base sizes (8 dp radius, 1.5 dp stroke), and decodes each icon into
     * bitmaps under the key equal to its index in resourceIds, which typeIndex later selects.
     */
    public SelectivePointView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.points = new SparseArray<>();
        this.activePointKey = -1;
        this.hitPointKey = -1;
        int[] resourceIds;
        resourceIds = new int[]{
                R.drawable.mm,
                R.drawable.me,
                R.drawable.mf,
                R.drawable.mn,
                R.drawable.ms,
                R.drawable.ml,
                R.drawable.mk,
                R.drawable.mp,
                R.drawable.mq,
                R.drawable.mg,
                R.drawable.mj
        };
        this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.bitmaps = new SparseArray<>(12);
        this.dstRect = new RectF();
        // About 50% opaque near-black for the discs of inactive points.
        this.dimColor = Color.argb(127, 8, 8, 8);
        // About 60% opaque white for the rings.
        this.highlightColor = Color.argb(153, 255, 255, 255);
        this.enableAddCirclePoint = true;
        this.drawPoint = true;
        this.baseStrokeWidth = ViewUtils2.dpToPx(context, 1.5f);
        this.strokeWidth = this.baseStrokeWidth;
        this.baseRadius = ViewUtils2.dpToPx(context, 8.0f);
        this.pointRadius = this.baseRadius;
        this.circlePaint.setColor(Color.WHITE);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // SRC_IN keeps each icon's shape but paints it in one colour: black when active, the e0
        // colour when inactive.
        this.activePaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        this.inactivePaint.setColorFilter(new PorterDuffColorFilter(this.getResources().getColor(R.color.e0, null), PorterDuff.Mode.SRC_IN));

        // Eleven icons go in under keys 0 to 10; the put order does not matter because SparseArray
        // keeps keys sorted.
        int i = resourceIds[0];
        this.bitmaps.put(0, BitmapUtils.decodeDrawable(context, i));
        this.bitmaps.put(1, BitmapUtils.decodeDrawable(context, resourceIds[1]));
        this.bitmaps.put(2, BitmapUtils.decodeDrawable(context, resourceIds[2]));
        this.bitmaps.put(4, BitmapUtils.decodeDrawable(context, resourceIds[4]));
        this.bitmaps.put(3, BitmapUtils.decodeDrawable(context, resourceIds[3]));
        this.bitmaps.put(9, BitmapUtils.decodeDrawable(context, resourceIds[9]));
        this.bitmaps.put(6, BitmapUtils.decodeDrawable(context, resourceIds[6]));
        this.bitmaps.put(7, BitmapUtils.decodeDrawable(context, resourceIds[7]));
        this.bitmaps.put(5, BitmapUtils.decodeDrawable(context, resourceIds[5]));
        this.bitmaps.put(10, BitmapUtils.decodeDrawable(context, resourceIds[10]));
        this.bitmaps.put(8, BitmapUtils.decodeDrawable(context, resourceIds[8]));
    }

    static {
        ZERO = 0;

        Strings.concat("", "");
    }
}
