/*
 * Draws a horizontal ruler of tick marks from 0 to max and lets the user drag it so that the mark
 * under the view's centre is the selected position. Content offset lives in a Scroller: onLayout
 * fits the spacing to the width and centres position at max/2, drags push deltas into the scroller
 * and derive position from its final X, and computeScroll copies the scroller's current X into the
 * view scroll. Touch down and up hand off to the listener's CropImageActivity editor, and up snaps
 * the offset back onto the chosen mark.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

import unnamed.ActionRunnable4;
import unnamed.ArgumentChecks;
import unnamed.NullChecks;
import kotlin.ranges.RangesKt;
import unnamed.HapticScrollListener;
import unnamed.Strings;
import unnamed.ViewUtils2;

public final class CropMarkBar extends View
{
    /**
     * X of the previous touch event, used to turn each move into a pixel delta.
     */
    public int lastTouchX;
    public int max;
    /**
     * Marks between the view's left edge and its centre, so scroll X = (position - centerOffset) *
     * markSpacing puts mark `position` in the middle.
     */
    public float centerOffset;
    public float markSpacing;
    public final int markInset;
    /**
     * Selected mark, kept within 0..max; lastNotifiedPosition is what the listener last saw and
     * lastNotifyTime throttles callbacks.
     */
    public float position;
    public float lastNotifiedPosition;
    public long lastNotifyTime;
    public final Paint paint;
    public final Scroller scroller;
    public final Rect bounds;
    public HapticScrollListener scrollListener;
    public final int minorMarkColor;
    public final int majorMarkColor;

    public CropMarkBar(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        this.max = 40;
        this.markSpacing = 20.0f;
        ArgumentChecks.verify(context, "", "", "", "");
        // Height of each tick, drawn upward from the bottom edge.
        this.markInset = ViewUtils2.dpToPx(context, 15.0f);
        this.minorMarkColor = Color.parseColor(Strings.resolve("", ""));
        this.majorMarkColor = context.getColor(R.color.dp);
        // Unit 1 is dip, so ticks are stroked one density-independent pixel wide.
        float applyDimension = TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics());
        this.markSpacing = (float) ViewUtils2.dpToPx(context, 10.0f);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.scroller = new Scroller(context);
        this.bounds = new Rect();
        this.paint.setColor(Color.parseColor(Strings.resolve("", "")));
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStrokeWidth(applyDimension);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Used to snap after a drag; it records the clamped position as already notified so no
     * callback fires for it.
     */
    public final void animateToPosition(float position) {
        this.position = (float) RangesKt.coerceIn(position, 0.0f, (float) this.max);
        this.lastNotifiedPosition = this.position;
        int target = Math.round((this.position - this.centerOffset) * this.markSpacing);
        Scroller scroller = this.scroller;
        NullChecks.checkNotNull(scroller);
        // The scroll starts from the scroller's final X rather than its current X; the vertical
        // delta always comes out as 0.
        int dx = target - scroller.getFinalX();
        int finalY = scroller.getFinalY();
        scroller = this.scroller;
        NullChecks.checkNotNull(scroller);
        scroller.startScroll(scroller.getFinalX(), finalY, dx, scroller.getFinalY() - finalY);
        invalidate();
    }

    @Override // android.view.View
    public final void computeScroll() {
        Scroller scroller = this.scroller;
        NullChecks.checkNotNull(scroller);
        // While an animation runs, each frame applies the next X and posts another frame; once
        // finished nothing more is scheduled.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
        super.computeScroll();
    }

    public final int getMax() {
        return this.max;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        NullChecks.checkNotNullParameter(canvas, "canvas");
        this.bounds.set(0, 0, getWidth(), getHeight());
        if (this.max >= 0) {
            for (int i = 0; i <= this.max; i++) {
                Paint paint = this.paint;
                // Every tenth mark uses the major colour.
                paint.setColor(i % 10 == 0 ? this.majorMarkColor : this.minorMarkColor);
                // Marks fade out with their distance from the current position
                float abs = Math.abs((this.position - ((float) i)) * this.markSpacing);
                float halfWidth = getWidth() / 2.0f;
                if (abs > halfWidth) {
                    abs = halfWidth;
                }
                // Alpha falls linearly to 0 at half the width: with width 1080 and spacing 30, a
                // mark 5 away is 150 px off, giving about 255 - 71 = 184.
                paint.setAlpha(255 - Strings.roundFloat((255.0f) * (abs / (getWidth() / 2.0f))));
                // Marks are drawn at content X i * markSpacing; the view's scroll X shifts them so
                // the selected one sits at the centre.
                canvas.drawLine((float) (i * this.markSpacing), (float) (getHeight() - this.markInset), (float) (i * this.markSpacing), (float) getHeight(), paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // An even count makes centerOffset whole, so the centre falls exactly on a mark: width
        // 1000 and spacing 30 give 33, bumped to 34, spacing 1000/34 ≈ 29.4, centerOffset 17.
        int markCount = (int) (((float) getWidth()) / this.markSpacing);
        if (markCount % 2 != 0) {
            markCount++;
        }
        this.markSpacing = (((float) getWidth()) * 1.0f) / ((float) markCount);
        this.centerOffset = (((float) getWidth()) / this.markSpacing) / 2.0f;
        // Each layout resets the selection to the middle mark: with max 40, width 1080 and spacing
        // 30, centerOffset is 18 and finalX = (20 - 18) * 30 = 60.
        this.position = ((float) this.max) / 2.0f;
        this.lastNotifiedPosition = this.position;
        int finalX = Math.round((this.position - this.centerOffset) * this.markSpacing);
        Scroller scroller = this.scroller;
        NullChecks.checkNotNull(scroller);
        scroller.setFinalX(finalX);
        invalidate();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        NullChecks.checkNotNullParameter(event, "event");
        int x = (int) event.getX();
        long currentTimeMillis;
        CropImageActivity activity;
        HapticScrollListener scrollListener2;
        switch (event.getAction()) {
            case 0:
                Scroller scroller = this.scroller;
                // Stops any snap animation so the drag continues from where the ruler was left.
                if (!(scroller == null || scroller.isFinished())) {
                    scroller.abortAnimation();
                }
                this.lastTouchX = x;
                HapticScrollListener scrollListener3 = this.scrollListener;
                if (scrollListener3 != null) {
                    // Saves the editor's current rotation and image matrix as the base for this
                    // drag, and shows the value label.
                    activity = (CropImageActivity) ((HapticScrollListener) scrollListener3).activity;
                    CropEditorView cropEditorView = activity.cropEditorView;
                    NullChecks.checkNotNull(cropEditorView);
                    cropEditorView.baseRotation = cropEditorView.rotation;
                    cropEditorView.savedMatrix = new Matrix(cropEditorView.imageMatrix);
                    cropEditorView.invalidate();
                    View view = activity.cropValueText;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // Claiming the down event is what brings the following move and up events here.
                return true;
            case 1:
                scrollListener2 = this.scrollListener;
                // Sends any change the 10 ms throttle held back during the drag.
                if (scrollListener2 != null && this.lastNotifiedPosition != this.position) {
                    ((HapticScrollListener) scrollListener2).onPositionChanged(this.position);
                    this.lastNotifiedPosition = this.position;
                }
                scrollListener2 = this.scrollListener;
                if (scrollListener2 != null) {
                    activity = (CropImageActivity) ((HapticScrollListener) scrollListener2).activity;
                    CropEditorView editorView = activity.cropEditorView;
                    NullChecks.checkNotNull(editorView);
                    editorView.baseRotation = 0.0f;
                    editorView.savedMatrix = null;
                    // Clears the drag baseline, schedules a delayed editor action and hides the
                    // value label.
                    editorView.postDelayed(new ActionRunnable4(2, editorView, true), 30L);
                    editorView.invalidate();
                    View valueText = activity.cropValueText;
                    if (valueText != null) {
                        valueText.setVisibility(View.GONE);
                    }
                }
                animateToPosition(this.position);
                return true;
            case 2:
                // Positive when the finger moves left, which scrolls the ruler toward higher
                // marks.
                int i = this.lastTouchX - x;
                // At 0 only non-negative deltas, and at max only non-positive ones, move the
                // ruler; a drag past either end falls through to the default handling.
                if ((this.position > 0.0f || i >= 0) && (this.position < ((float) this.max) || i <= 0)) {
                    Scroller scroller2 = this.scroller;
                    NullChecks.checkNotNull(scroller2);
                    scroller2.startScroll(scroller2.getFinalX(), scroller2.getFinalY(), i, 0);
                    Scroller scroller3 = this.scroller;
                    NullChecks.checkNotNull(scroller3);
                    // Snap the scrolled offset to the nearest mark
                    float scaledOffset = (float) Strings.roundDouble(Math.rint((10.0d * scroller3.getFinalX()) / ((double) this.markSpacing)));
                    // Equals centerOffset + finalX / markSpacing in marks: (18 * 10 + 25) / 10 =
                    // 20.5.
                    float newPosition = (this.centerOffset * (10.0f) + scaledOffset) / 10.0f;
                    // Below the midpoint 0.5 is added before Strings.roundFloat; at or above it
                    // the value is truncated, so 20.5 with max 40 becomes 20.
                    if (newPosition < ((float) (this.max / 2))) {
                        this.position = (float) Strings.roundFloat(newPosition + 0.5f);
                    } else {
                        this.position = (float) ((int) newPosition);
                    }
                    // On clamping, the scroller's target is moved to where the end mark sits
                    // centred, so the ruler cannot drift past it.
                    if (this.position < 0.0f) {
                        this.position = 0.0f;
                        scroller2.setFinalX((int) ((0.0f - this.centerOffset) * this.markSpacing));
                    } else if (this.position > ((float) this.max)) {
                        this.position = (float) this.max;
                        scroller2.setFinalX((int) ((((float) this.max) - this.centerOffset) * this.markSpacing));
                    }
                    currentTimeMillis = System.currentTimeMillis();
                    scrollListener2 = this.scrollListener;
                    // Notifies only on a real change and more than 10 ms after the last
                    // notification.
                    if (!(scrollListener2 == null || this.lastNotifiedPosition == this.position || currentTimeMillis - this.lastNotifyTime <= 10)) {
                        this.lastNotifyTime = currentTimeMillis;
                        ((HapticScrollListener) scrollListener2).onPositionChanged(this.position);
                        this.lastNotifiedPosition = this.position;
                    }
                    this.lastTouchX = x;
                    postInvalidate();
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only redraws; position and scroll offset keep their values until the next layout or
     * animateToPosition.
     */
    public final void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public final void setOnScrollListener(HapticScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
