/*
 * Draws a faint full circle inside the padding, then a 90° arc on top whose start angle follows
 * the wall clock. Each draw asks for the next frame while the view is visible and attached, so the
 * spin keeps itself going without an animator and stops once the view is hidden or detached.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// A turning ring that shows that something is loading.
public class RingProgressView extends View {
    /**
     * The length of one full turn in ms; 250 ms into a turn, the arc starts at 90°.
     */
    static final long TURN_MILLIS = 1000L;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.argb(60, 0, 0, 0));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.argb(255, 33, 150, 243));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width, because the stroke is centred on the path and
        // would otherwise be clipped at the padding edge.
        float half = arcPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, trackPaint);
        float start = (System.currentTimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(bounds, start, 90f, false, arcPaint);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
