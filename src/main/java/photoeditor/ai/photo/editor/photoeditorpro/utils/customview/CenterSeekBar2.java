/*
 * A seek bar whose progress fills outward from the middle of the track. Values above half of max
 * fill toward the end side, values below fill toward the start side, and an exact half shows no
 * fill. The constructor reads colours, sizes and optional drawables from XML. onDraw paints the
 * track, the centre fill and a centre tick, then calls the framework's drawing last, so the thumb
 * lands on top.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import androidx.appcompat.widget.AppCompatSeekBar;
import unnamed.ColorCompat;
import unnamed.StyleableAttrs;

public class CenterSeekBar2 extends AppCompatSeekBar {

    /**
     * The tick paint draws the centre mark when no tick drawable is given.
     */
    public final Paint tickPaint;
    public final Paint trackPaint;
    /**
     * A single RectF is reused for the track and then the fill on each draw, which avoids
     * allocating during onDraw.
     */
    public final RectF trackRect;
    public final int trackColor;
    public final float trackHeight;
    public final float trackInset;

    public final float cornerRadius;
    public final Drawable trackDrawable;
    public final Drawable tickDrawable;
    public final float tickHeight;
    public final float tickWidth;
    public final int progressColor;

    public CenterSeekBar2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        trackRect = new RectF();
        trackPaint = new Paint();
        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.STROKE);
        int defaultDimension = 2;
        int typedValue = 1;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the tick stroke is 2dp converted with the
        // system display metrics.
        tickPaint.setStrokeWidth(
            TypedValue.applyDimension(
                typedValue,
                defaultDimension,
                Resources.getSystem().getDisplayMetrics()
            )
        );
        TypedArray attr = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CenterSeekBar2);
        try {
            int defaultColor = ColorCompat.getColor(context, R.color.h3);
            trackColor = attr.getColor(0, defaultColor);
            defaultColor = ColorCompat.getColor(context, R.color.ag);
            progressColor = attr.getColor(8, defaultColor);
            // read but not used
            attr.getColor(9, ColorCompat.getColor(context, R.color.ag));
            // These fallbacks are raw pixels, because getDimension does not scale its default
            // values.
            trackHeight = attr.getDimension(3, 6f);
            trackInset = attr.getDimension(1, 3f);
            tickWidth = attr.getDimension(7, 6f);
            tickHeight = attr.getDimension(5, 14.0f);
            int resId = attr.getResourceId(2, 0);
            if (resId != 0) {
                // The drawable replaces the plain rounded track, and its presence also narrows the
                // fill in onDraw.
                trackDrawable = ColorCompat.getDrawable(getContext(), resId);
            } else {
                trackDrawable = null;
            }

            resId = attr.getResourceId(4, 0);
            if (resId != 0) {
                tickDrawable = ColorCompat.getDrawable(getContext(), resId);
            } else {
                tickDrawable = null;
            }
        } finally {
            attr.recycle();
        }
        // Turning off split track stops the framework from cutting a gap in the track around the
        // thumb.
        setSplitTrack(false);
        // The corner radius is 6dp, reusing the same unit constant with the dimension reassigned
        // to 6.
        cornerRadius = TypedValue.applyDimension(
            typedValue,
            defaultDimension = 6,
            Resources.getSystem().getDisplayMetrics()
        );
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int paddingRight;
        // Whichever padding is non-zero, left first, is used on both sides, so the track stays
        // symmetric.
        if (this.getPaddingLeft() != 0) {
            paddingRight = this.getPaddingLeft();
        } else {
            paddingRight = this.getPaddingRight();
        }

        // i is the horizontal centre, where the fill starts and the tick is drawn.
        int i = this.getWidth() / 2;
        int centerY = this.getHeight() / 2;
        int halfHeight = Math.round(this.trackHeight / 2.0f);
        float rx;
        float ry;
        if (this.trackDrawable == null) {
            this.trackRect.set((float)paddingRight, (float)(centerY - halfHeight), (float)(this.getWidth() - paddingRight), (float)(centerY + halfHeight));
            this.trackPaint.setColor(this.trackColor);
            RectF localRectF = this.trackRect;
            rx = this.cornerRadius;
            ry = this.cornerRadius;
            canvas.drawRoundRect(localRectF, rx, ry, this.trackPaint);
        } else {
            this.trackDrawable.setBounds(paddingRight, centerY - halfHeight, this.getWidth() - paddingRight, centerY + halfHeight);
            this.trackDrawable.draw(canvas);
            // With a track drawable, the fill is inset vertically by trackInset so the drawable's
            // edge shows around it.
            halfHeight = Math.round(halfHeight - this.trackInset);
        }

        // max / 2 is integer division in these comparisons, while the fill maths uses float
        // halves. With an odd max such as 101, progress 50 counts as the centre.
        if (this.getProgress() > this.getMax() / 2) {
            if (this.getLayoutDirection() == 0) {
                // Fill length is (progress - max/2) / (max/2) times half of (width - padding -
                // thumbOffset). For example, width 400, padding 20, thumbOffset 20, max 100 and
                // progress 75 give 25 * 180 / 50 = 90, so the fill spans x = 200 to 290.
                this.trackRect.set((float)i, (float)(centerY - halfHeight), (this.getProgress() - this.getMax() / 2F) * ((float)(this.getWidth() - paddingRight - this.getThumbOffset()) / 2F) / (this.getMax() / 2F) + (float)i, (float)(centerY + halfHeight));
            } else {
                // Layout direction 0 is left-to-right; otherwise the same length is subtracted, so
                // the fill grows leftward.
                this.trackRect.set((float)i, (float)(centerY - halfHeight), (float)i - (this.getProgress() - this.getMax() / 2F) * ((float)(this.getWidth() - paddingRight - this.getThumbOffset()) / 2F) / (this.getMax() / 2F), (float)(centerY + halfHeight));
            }

            this.trackPaint.setColor(this.progressColor);
            canvas.drawRect(this.trackRect, this.trackPaint);
        }

        if (this.getProgress() == this.getMax() / 2) {
            // A zero-size rect paints nothing, so the exact centre shows no fill.
            this.trackRect.set(0F, 0F, 0F, 0F);
            this.trackPaint.setColor(this.progressColor);
            canvas.drawRect(this.trackRect, this.trackPaint);
        }

        if (this.getProgress() < this.getMax() / 2) {
            if (this.getLayoutDirection() == 0) {
                // Here the length is negative, so the left edge lies before the centre and the
                // fill ends at the centre.
                this.trackRect.set((this.getProgress() - this.getMax() / 2F) * ((float)(this.getWidth() - paddingRight - this.getThumbOffset()) / 2F) / ((float)this.getMax() / 2F) + (float)i,
                    (float)(centerY - halfHeight),
                    i,
                    halfHeight + centerY);
            } else {
                // Right-to-left mirrors this, putting the fill's far edge to the right of the
                // centre.
                this.trackRect.set((float)i - (this.getProgress() - this.getMax() / 2F) * ((float)(this.getWidth() - paddingRight - this.getThumbOffset()) / 2F) / ((float)this.getMax() / 2F),
                    centerY - halfHeight,
                    i,
                    halfHeight + centerY);
            }

            this.trackPaint.setColor(this.progressColor);
            canvas.drawRect(this.trackRect, this.trackPaint);
        }

        if (this.tickDrawable == null) {
            this.tickPaint.setColor(this.progressColor);
            // The fallback tick is a vertical line at the centre, as tall as the track, in the
            // progress colour.
            canvas.drawLine((float)i, (float)centerY - this.trackHeight /2.0f, (float)i, (float)centerY + this.trackHeight /2.0f, this.tickPaint);
        } else {
            this.tickDrawable.setBounds(
                (int)((float)i - this.tickWidth /2.0f)
                , (int)((float)centerY - this.tickHeight / 2.0f)
                , (int)((float)i + this.tickWidth /2.0f)
                , (int)((float)centerY + this.tickHeight /2.0f)
            );
            this.tickDrawable.draw(canvas);
        }

        // Calling super last draws the framework's drawables, including the thumb, over the custom
        // track.
        super.onDraw(canvas);
    }
}
