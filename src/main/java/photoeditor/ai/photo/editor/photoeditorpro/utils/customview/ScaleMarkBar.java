/*
 * Draws a horizontal ruler of 51 tick marks labelled -25 to 25 and turns horizontal drags into a
 * value in mark units, which is passed on as rotation steps. Touch moves feed a Scroller,
 * computeScroll applies its offset with scrollTo, and onDraw draws the ticks at fixed content
 * positions, so scrolling slides them under the view. The value is the mark at the view's
 * horizontal centre, clamped to 0..maxMark. onLayout must run before touches or animateTo, because
 * it fixes the pixel spacing and centre offset they use. Changes reach the listener's target as
 * deltas from lastPosition.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import unnamed.DimensionUtils;
import unnamed.TypefaceLoader;
import unnamed.OnScrollListener;
import unnamed.CanvasZoomController;
import unnamed.DispatchingCallback;
import unnamed.TransformFragment;
import unnamed.StringCipher;
import photoeditor.ai.photo.editor.photoeditorpro.R;

public class ScaleMarkBar extends View {
    /**
     * Highest mark index. Ticks run 0..maxMark and position is clamped to the same range, so half
     * of it (25) is the label zero and the offset animateTo adds.
     */
    public final int maxMark;

    public OnScrollListener scrollListener;
    public final Paint linePaint;
    public final TextPaint textPaint;
    public int textSize;
    /**
     * Tick spacing in pixels. The constructor sets it to 10dp, and onLayout then adjusts it so a
     * whole, even number of ticks fits the width.
     */
    public float pixelsPerUnit;
    public final Rect bounds;
    public boolean showText;
    public boolean textAtTop;
    /**
     * Current value in mark units at the view centre, kept to one decimal place by onTouchEvent.
     */
    public float position = 0.0f;
    /**
     * Value last reported to the listener or set by animateTo; each report sends position minus
     * this.
     */
    public float lastPosition = 0.0f;
    /**
     * Time of the last report during a drag, used to keep reports more than 10 ms apart.
     */
    public long lastNotifyTime;
    /**
     * Half the number of marks visible across the width; adding it to the scroll offset in marks
     * gives the mark under the centre.
     */
    public float centerUnits;
    public int lastTouchX;
    public final int padding;
    public final Scroller scroller;

    public ScaleMarkBar(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        this.maxMark = 50;
        this.pixelsPerUnit = 20.0f;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textSize = DimensionUtils.textSizeToPx(context, 13);
        if (attrs != null) {
            // Styleable indices: 0 is label text size (default 13 via textSizeToPx), 1 is show
            // labels (default true), 2 is labels above the ticks (default false).
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleMarkBar);
            if (a != null) {
                this.showText = a.getBoolean(1, true);
                this.textAtTop = a.getBoolean(2, false);
                this.textSize = a.getDimensionPixelSize(0, DimensionUtils.textSizeToPx(context, 13));
                a.recycle();
            }
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so lines are 1.5dp wide.
        float lineWidth = TypedValue.applyDimension(1, 1.5f, context.getResources().getDisplayMetrics());
        // Replaces the 20 set above; onLayout refines it further.
        this.pixelsPerUnit = DimensionUtils.dpToPx(context, 10.0f);
        this.scroller = new Scroller(context);
        this.bounds = new Rect();
        this.linePaint.setColor(Color.parseColor(StringCipher.decode("", "")));
        this.linePaint.setAntiAlias(true);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeWidth(lineWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(TypefaceLoader.load(context, StringCipher.decode("", "")));
        this.textPaint.setColor(Color.parseColor(StringCipher.decode("", "")));
        // When labels sit on top, a band of textSize pixels is reserved above the ticks; this must
        // follow the attribute read because it depends on textAtTop.
        this.padding = this.textAtTop ? this.textSize : 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        this.bounds.set(0, this.padding, width, height);
        int i = 0;
        int max = this.maxMark;
        if (0 <= max) {
            while (true) {
                // Every fifth mark is a long tick with an optional label: with maxMark 50 that is
                // marks 0, 5, ..., 50, labelled -25 to 25 because the label subtracts maxMark/2.
                if (i % 5 == 0) {
                    canvas.drawLine(i * this.pixelsPerUnit, ((float) this.bounds.height()) / 2.0f + ((float) this.padding), i * this.pixelsPerUnit, (((float) this.padding) * 3.0f) / 2.0f, this.linePaint);
                    if (this.showText) {
                        String label = String.valueOf(i - (this.maxMark / 2));
                        float textWidth = this.textPaint.measureText(label);
                        // Centres the label horizontally on its tick.
                        float textX = (i * this.pixelsPerUnit) - (textWidth / 2.0f);
                        float textY;
                        if (this.textAtTop) {
                            textY = (float) this.padding;
                        } else {
                            textY = (float) this.bounds.height();
                        }
                        canvas.drawText(label, textX, textY, this.textPaint);
                    }
                } else {
                    // Short tick, spanning from padding plus 3/8 of the bounds height to
                    // padding*5/4 plus 1/8 of the height.
                    canvas.drawLine(i * this.pixelsPerUnit, ((float) this.padding) + (this.bounds.height() * 3) / 8.0f, i * this.pixelsPerUnit, (((float) this.padding) * 5.0f) / 4.0f + ((float) this.bounds.height()) / 8.0f, this.linePaint);
                }
                // The loop includes maxMark, so 51 ticks are drawn in content coordinates and
                // scrollX shifts them on screen.
                if (i + 1 > max) {
                    break;
                }
                i++;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rounds the visible mark count up to even and spreads it exactly over the width. Example:
        // width 1000 and spacing 30 give 33 marks, raised to 34, so spacing becomes 1000/34 ≈
        // 29.41 and centerUnits 17.
        int maxMarks = (int) (((float) getWidth()) / this.pixelsPerUnit);
        if (maxMarks % 2 != 0) {
            maxMarks++;
        }
        this.pixelsPerUnit = (((float) getWidth()) * 1.0f) / ((float) maxMarks);
        this.centerUnits = (((float) getWidth()) / this.pixelsPerUnit) / 2.0f;
    }

    @Override
    public final void computeScroll() {
        Scroller scroller2 = this.scroller;
        // While the Scroller is still moving, apply its current X and request another frame; once
        // it is finished, scrolling stops.
        if (scroller2.computeScrollOffset()) {
            scrollTo(scroller2.getCurrX(), 0);
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            // ACTION_DOWN stops any running scroll so the drag starts where the content is, and
            // records the finger.
            case 0:
                if (!(this.scroller == null || this.scroller.isFinished())) {
                    this.scroller.abortAnimation();
                }
                this.lastTouchX = x;
                return true;
            // ACTION_UP sends whatever change the 10 ms throttle held back during the moves, so
            // the listener's deltas add up to the full movement.
            case 1:
                if (!(this.scrollListener == null || this.lastPosition == this.position)) {
                    float delta = this.position - this.lastPosition;
                    // The listener must be a DispatchingCallback whose target is a
                    // TransformFragment with a CanvasZoomController presenter; any other type
                    // fails these casts.
                    TransformFragment target = (TransformFragment) ((DispatchingCallback) this.scrollListener).getTarget();
                    if (!target.adjusted) {
                        target.adjusted = true;
                    }
                    ((CanvasZoomController) target.presenter).rotate(delta);
                    this.lastPosition = this.position;
                }
                return true;
            // ACTION_MOVE: dx is positive when the finger moves left, which scrolls content left
            // and raises position.
            case 2:
                int dx = this.lastTouchX - x;
                // At either end, drags that would push further out go to View's default handling
                // and change nothing here.
                if ((this.position <= 0.0f && dx < 0) || (this.position >= ((float) this.maxMark) && dx > 0)) {
                    return super.onTouchEvent(event);
                }
                // Starting from the final X instead of the current one makes successive moves add
                // up even while an earlier scroll is still animating.
                this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), dx, 0);
                // Position in mark units, rounded to one decimal place
                float tenths = (int) Math.rint(this.scroller.getFinalX() * 10.0 / this.pixelsPerUnit);
                // Example: centerUnits 17, spacing 29.41 and final X 44 give rint(14.96) = 15
                // tenths, so position = (170 + 15) / 10 = 18.5.
                this.position = (this.centerUnits * 10.0f + tenths) / 10.0f;
                // Clamping also moves the scroll target so the end mark sits exactly at the
                // centre; at 0 that target is -(spacing × centerUnits), e.g. -500 for 29.41 × 17.
                if (this.position < 0.0f) {
                    this.position = 0.0f;
                    this.scroller.setFinalX(-((int) (this.pixelsPerUnit * this.centerUnits)));
                } else if (this.position > ((float) this.maxMark)) {
                    this.position = (float) this.maxMark;
                    this.scroller.setFinalX((int) ((((float) this.maxMark) - this.centerUnits) * this.pixelsPerUnit));
                }
                long systemTime = System.currentTimeMillis();
                // Reports only if the value changed and more than 10 ms have passed since the last
                // report. lastPosition stays unchanged on skipped moves, so the next report
                // carries the accumulated delta.
                if (!(this.scrollListener == null || this.lastPosition == this.position || systemTime - this.lastNotifyTime <= 10)) {
                    this.lastNotifyTime = systemTime;
                    float delta = this.position - this.lastPosition;
                    TransformFragment target = (TransformFragment) ((DispatchingCallback) this.scrollListener).getTarget();
                    if (!target.adjusted) {
                        target.adjusted = true;
                    }
                    ((CanvasZoomController) target.presenter).rotate(delta);
                    this.lastPosition = this.position;
                }
                // The next move's dx is measured from this point.
                this.lastTouchX = x;
                postInvalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Takes a value relative to the ruler centre, where 0 means mark 25, and scrolls so that mark
     * lands in the middle. lastPosition gets the same value, so the next drag reports only its own
     * change. Example: value 0 with centerUnits 17 and spacing 29.41 gives target X round(8 ×
     * 29.41) = 235.
     */
    public final void animateTo(float position2) {
        this.lastPosition = position2 + 25.0f;
        this.position = this.lastPosition;
        int newX = Math.round((this.position - this.centerUnits) * this.pixelsPerUnit);
        int deltaY = this.scroller.getFinalY() - this.scroller.getFinalY();
        this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), newX - this.scroller.getFinalX(), deltaY);
        invalidate();
    }

    /** Sets the mark value (TransformFragment's reset: 0 = the ruler centre) without telling the listener. */
    public final void setMarkValue(float value) {
        animateTo(value);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
