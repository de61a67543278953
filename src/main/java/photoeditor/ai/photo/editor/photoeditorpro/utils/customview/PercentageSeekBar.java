/*
 * Draws a horizontal slider whose thumb moves along a track between minValue and maxValue, with a
 * dot and a label at each entry of percentageValues. Touch down and move map the finger's x
 * position linearly onto that range. Touch up snaps to the nearest listed entry. Every change goes
 * through setCurrentValue, which clamps the value, redraws, and calls the listener only when the
 * value lands exactly on a listed entry. onDraw and onTouchEvent compute the same thumb-inset
 * track bounds, so a touch position and the drawn thumb position agree.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import unnamed.ColorMath;
import kotlin.ranges.RangesKt;
import unnamed.ListHelper;
import unnamed.ListUtils;
import unnamed.ExceptionFactory;
import unnamed.StyleableAttrs;
import unnamed.Strings;
import unnamed.ValueUtils;
import kotlin.jvm.functions.Function1;
public final class PercentageSeekBar extends View {

    /**
     * Sizes are in pixels and fixed after construction; each takes a styled attribute if one is
     * given, otherwise the dp-based default computed below.
     */
    public final float thumbRadius;
    public final float dotRadius;
    public final float textSize;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final Paint textPaint;
    public final Paint dotPaint;

    public int trackColor;
    public int progressColor;
    public int textColor;
    public int selectedTextColor;

    /**
     * Stops used for dots, labels and snapping. setPercentageValues replaces the list and
     * recomputes minValue and maxValue from it.
     */
    public List percentageValues;
    /**
     * Kept inside [minValue, maxValue] by setCurrentValue and by setPercentageValues.
     */
    public int currentValue;
    public int minValue;
    public int maxValue;
    /**
     * Receives the new value boxed as an Integer; it is called only from setCurrentValue.
     */
    public Function1 progressChangeListener;

    public PercentageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ExceptionFactory.checkArgs(context, "", "", "", "");

        int trackColor = Color.parseColor(Strings.resolve("", ""));
        int progressColor = Color.parseColor(Strings.resolve("", ""));
        int thumbColor = Color.parseColor(Strings.resolve("", ""));
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.textColor = Color.WHITE;
        this.selectedTextColor = Color.WHITE;
        // The defaults scale with screen density. The text size uses scaledDensity, so it also
        // follows the user's font scale.
        float thumbRadius = dpToPx(8);
        float dotRadius = dpToPx(3);
        float strokeWidth = dpToPx(2);
        float textSize = 11 * getContext().getResources().getDisplayMetrics().scaledDensity;
        this.percentageValues = ListUtils.listOf(new Integer[]{100, 125, 150, 175, 200});
        this.currentValue = 150;
        // For the default list this gives 100.
        this.minValue = ((Number) percentageValues.get(0)).intValue();
        this.maxValue = ((Number) ValueUtils.element(1, percentageValues)).intValue();
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int[] ATTRS = StyleableAttrs.ATTRS;
        Strings.resolve("", "");

        // Each index read below refers to a position in StyleableAttrs.ATTRS; any attribute that
        // is absent keeps the default passed alongside it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);

        this.trackColor = typedArray.getColor(7, trackColor);
        this.progressColor = typedArray.getColor(1, progressColor);
        thumbColor = typedArray.getColor(5, thumbColor);
        textColor = typedArray.getColor(3, Color.WHITE);
        selectedTextColor = typedArray.getColor(2, Color.WHITE);
        this.thumbRadius = typedArray.getDimension(6, thumbRadius);
        this.dotRadius = typedArray.getDimension(0, dotRadius);
        strokeWidth = typedArray.getDimension(8, strokeWidth);
        this.textSize = typedArray.getDimension(4, textSize);
        // recycle must come after the last typedArray read, because the array cannot be used once
        // it is recycled.
        typedArray.recycle();

        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(strokeWidth);

        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(strokeWidth);

        this.thumbPaint.setColor(thumbColor);
        this.thumbPaint.setStyle(Paint.Style.FILL);

        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // No colour is set here, because onDraw sets dotPaint's colour for every dot before
        // drawing it.
        this.dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * For example, with density 2.0, dpToPx(8) returns 16.0.
     */
    public final float dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    public final int getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // Calculate Y positions
        float textHeightOffset = (2.0f * thumbRadius) + textSize;
        // The content block is a thumb diameter, then a 14dp gap, then one line of text, centred
        // vertically in the padded height. For example, with height 100, thumbRadius 16, spacing
        // 28 and textSize 22, the content is 82 and top_padding is 9. That puts seekBarY at
        // paddingTop+25 and the text baseline at paddingTop+91.
        float spacing = dpToPx(14);
        float content_height = textHeightOffset + spacing;
        float remaining_height = height - content_height;
        float top_padding = remaining_height / 2.0f;
        float seekBarY = getPaddingTop() + top_padding + thumbRadius;
        float textY = seekBarY + thumbRadius + spacing + textSize;

        // Calculate the horizontal bounds of the track based on the THUMB's allowed movement
        float trackStartX = getPaddingLeft() + thumbRadius;
        // The track is inset by thumbRadius at both ends, so the thumb circle is never clipped at
        // the extremes.
        float trackEndX = getPaddingLeft() + width - thumbRadius;
        float trackWidthOnScreen = trackEndX - trackStartX;

        // Draw the main background track using the calculated bounds
        canvas.drawLine(trackStartX, seekBarY, trackEndX, seekBarY, this.trackPaint);

        // Calculate the current thumb X position based on the current value
        float currentThumbXPercentage = (float) (currentValue - minValue) / (maxValue - minValue);
        // For example, with min 100, max 200 and currentValue 150, the fraction is 0.5. On a track
        // from 16 to 316, the thumb sits at x = 166.
        float currentThumbX = trackStartX + (currentThumbXPercentage * trackWidthOnScreen);

        // Draw the progress line up to the current thumb position
        canvas.drawLine(trackStartX, seekBarY, currentThumbX, seekBarY, this.progressPaint);

        // Draw the percentage values and their dots
        for (Number value : (List<Number>) percentageValues) {
            // Each stop uses the same linear mapping as the thumb, so a dot lies exactly under the
            // thumb when the value equals that stop.
            float xPercentage = (float) (value.intValue() - minValue) / (maxValue - minValue);
            float x = trackStartX + (xPercentage * trackWidthOnScreen);

            // --- Dot Drawing Logic ---
            // Set the dot's color based on whether it's before or after the current value
            boolean isPast = value.intValue() > currentValue;
            // The single dotPaint is recoloured on every pass. Stops above the current value get
            // the track colour; stops at or below it get the progress colour.
            Paint p = this.dotPaint;

            if (isPast) {
                p.setColor(trackColor); // A muted color for points after the thumb
            } else {
                p.setColor(progressColor); // The progress color for points up to the thumb
            }
            canvas.drawCircle(x, seekBarY, dotRadius, p);

            // Draw text
            Paint textPaint = this.textPaint;
            // Only a stop exactly equal to currentValue is highlighted in bold, so while dragging
            // between stops no label is highlighted.
            if (value.intValue() == this.currentValue) {
                textPaint.setColor(this.selectedTextColor);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            } else {
                textPaint.setColor(this.textColor);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            }
            // The label is the formatted value passed through the join helper, centred on x
            // because textPaint aligns text to the centre.
            canvas.drawText(ColorMath.join(ValueUtils.format(value.intValue()), "", ""), x, textY, textPaint);
        }

        // Draw main thumb circle at the calculated current position
        canvas.drawCircle(currentThumbX, seekBarY, thumbRadius, this.thumbPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height matches the content block laid out in onDraw, plus vertical padding.
        // The width is always the spec size, whatever the mode, while resolveSize applies the
        // height spec's EXACTLY or AT_MOST limits.
        int height = (int) (dpToPx(14) + (2 * thumbRadius + textSize)) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int resolveHeight = View.resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, resolveHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // MotionEvent actions: 0 is DOWN and 2 is MOVE, which track the finger; 1 is UP, which
        // snaps. Any other action, such as CANCEL, goes to super.
        switch (event.getAction()) {
            case 0:
            case 2:
                float touchX = event.getX();
                int width = getWidth() - getPaddingLeft() - getPaddingRight();

                // Use the same bounds as in onDraw for calculation
                float trackStartX = getPaddingLeft() + thumbRadius;
                float trackEndX = getPaddingLeft() + width - thumbRadius;

                // Clamp the touch position to the track and calculate percentage
                touchX = RangesKt.coerceIn(touchX, trackStartX, trackEndX);
                // Clamping first keeps the percentage in [0, 1] even when the finger is outside
                // the track.
                float percentage = (touchX - trackStartX) / (trackEndX - trackStartX);

                // The cast truncates toward minValue. For example, on a track from 16 to 316,
                // touchX 241 gives 0.75, which becomes 100 + (int)(100 × 0.75) = 175.
                int newValue = minValue + (int) ((maxValue - minValue) * percentage);
                setCurrentValue(newValue);
                return true;

            case 1:
                // Snap to nearest percentage point on touch up
                int nearestValue = ((Number) ListHelper.first(percentageValues)).intValue();
                int minDiff = Math.abs(nearestValue - currentValue);

                for (Number value : (List<Number>) percentageValues) {
                    int diff = Math.abs(value.intValue() - currentValue);
                    if (diff < minDiff) {
                        minDiff = diff;
                        nearestValue = value.intValue();
                    }
                }
                // If the value already equals the nearest stop, setCurrentValue does nothing, so
                // no listener call and no redraw happen on release.
                setCurrentValue(nearestValue);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final void setCurrentValue(int value) {
        // Returning early when the clamped value is unchanged avoids repeated invalidations and
        // listener calls while the finger stays inside one value.
        int newValue = RangesKt.coerceIn(value, minValue, maxValue);
        if (newValue != currentValue) {
            currentValue = newValue;
            // Intermediate drag values that are not in the list redraw the view but do not notify
            // the listener.
            if (percentageValues.contains(newValue)) {
                Function1 listener = this.progressChangeListener;
                if (listener != null) {
                    listener.invoke(currentValue);
                }
            }
            invalidate();
        }
    }

    public final void setOnProgressChangeListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.progressChangeListener = listener;
    }

    /**
     * An empty list is ignored and all state is kept. Otherwise the list is copied, and min and
     * max are found by scanning, so the input need not be sorted.
     */
    public final void setPercentageValues(List<Integer> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        if (!values.isEmpty()) {
            percentageValues = ListHelper.toList(values);

            Integer firstValue = (Integer) ListHelper.minOrNull(values);
            minValue = firstValue != null ? firstValue.intValue() : minValue;

            // Find the largest value
            Iterator<Integer> iterator = values.iterator();
            Comparable largest;
            if (!iterator.hasNext()) {
                largest = null;
            } else {
                largest = iterator.next();
                while (iterator.hasNext()) {
                    Comparable candidate = iterator.next();
                    if (largest.compareTo(candidate) < 0) {
                        largest = candidate;
                    }
                }
            }
            Integer lastValue = (Integer) largest;
            maxValue = lastValue != null ? lastValue.intValue() : maxValue;
            // The value is clamped into the new range without calling the listener. For example,
            // 150 with a new list of 50..100 becomes 100.
            currentValue = Math.min(Math.max(currentValue, minValue), maxValue);
            invalidate();
        }
    }
}
