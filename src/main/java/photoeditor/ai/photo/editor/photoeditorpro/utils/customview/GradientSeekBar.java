/*
 * Draws a seek bar track in one of three ways, with a marker over it, then lets the superclass
 * draw on top. The track is a gradient when gradient mode is on and a shader exists, otherwise the
 * supplied track drawable, otherwise a solid rounded rectangle. The marker sits at the view's
 * horizontal center: it is either a short vertical line or the thumb drawable. The constructor
 * reads styled attributes or defaults, then calls setGradientColors, which turns gradient mode on.
 * Each setter changes a field that onDraw reads and calls invalidate, so the next frame uses the
 * new value.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import androidx.appcompat.widget.AppCompatSeekBar;
import unnamed.ColorCompat;
import unnamed.CutoutHelper;
import unnamed.StyleableAttrs;

public final class GradientSeekBar
extends AppCompatSeekBar {
    public static final int defaultValue = 0;
    /**
     * When true and gradientShader is set, onDraw fills the track with the shader and ignores
     * trackBackgroundColor and trackDrawable.
     */
    public boolean gradientEnabled;
    public int trackBackgroundColor;
    public Drawable trackDrawable;
    public final int indicatorColor;
    /**
     * Pixel height used by onDraw for both the track and the indicator line. setTrackHeight
     * converts dp, but the 6.0f default is used as raw pixels.
     */
    public float trackHeight;
    /**
     * Together with thumbHeight, gives the pixel size of the box that thumbDrawable is drawn in,
     * centered on the view.
     */
    public final float thumbWidth;
    public final float thumbHeight;
    public Drawable thumbDrawable;
    public final RectF trackRect;
    public final Paint trackPaint;
    public final Paint indicatorPaint;
    public final Paint gradientPaint;
    /**
     * Used as both the x and y radius when a rounded track is drawn, in gradient mode and
     * solid-color mode alike.
     */
    public final float cornerRadius;
    public int[] gradientColors;
    /**
     * setGradientColors sets this to null, so LinearGradient spaces the colors evenly along the
     * track.
     */
    public float[] gradientPositions;
    public LinearGradient gradientShader;

    public GradientSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.trackRect = new RectF();
        this.trackPaint = new Paint();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The indicator line is a 2dp stroke, so its width does not depend on trackHeight.
        paint.setStrokeWidth(CutoutHelper.dpToPx(2.0f));
        this.indicatorPaint = paint;
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint = fillPaint;
        // The try/finally recycles the TypedArray even if a lookup throws.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.GradientSeekBar);
            try {
                this.trackBackgroundColor = typedArray.getColor(0, ColorCompat.getColor(context, R.color.h3));
                this.indicatorColor = typedArray.getColor(8, ColorCompat.getColor(context, R.color.ag));
                typedArray.getColor(9, ColorCompat.getColor(context, R.color.ag));
                // getDimension returns pixels; when the attribute is absent, 6.0f is taken as 6
                // pixels.
                this.trackHeight = typedArray.getDimension(3, 6.0f);
                typedArray.getDimension(1, 3.0f);
                this.thumbWidth = typedArray.getDimension(7, 6.0f);
                this.thumbHeight = typedArray.getDimension(5, 14.0f);
                // A resource id of 0 means the attribute is absent, so the drawable stays null and
                // onDraw falls back to painting.
                int trackResId = typedArray.getResourceId(2, 0);
                if (trackResId != 0) {
                    this.trackDrawable = ColorCompat.getDrawable(context, trackResId);
                }
                int thumbResId = typedArray.getResourceId(4, 0);
                if (thumbResId != 0) {
                    this.thumbDrawable = ColorCompat.getDrawable(context, thumbResId);
                }
            } finally {
                typedArray.recycle();
            }
        } else {
            this.trackBackgroundColor = ColorCompat.getColor(this.getContext(), R.color.h3);
            this.indicatorColor = ColorCompat.getColor(this.getContext(), R.color.ag);
            ColorCompat.getColor(this.getContext(), R.color.ag);
            this.trackHeight = 6.0f;
            this.thumbWidth = 6.0f;
            this.thumbHeight = 14.0f;
        }
        // Stops the superclass from splitting its track around its own thumb.
        this.setSplitTrack(false);
        this.cornerRadius = CutoutHelper.dpToPx(6.0f);
        // Passing two colors turns gradient mode on, so a new bar starts by drawing a gradient
        // track.
        this.setGradientColors(new int[]{-16776961, -65536});
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        Paint paint;
        // Uses the left padding if it is non-zero, else the right padding, and insets both ends by
        // that amount. For example, with left 0, right 16 and width 200, the track runs from 16 to
        // 184.
        int padding = this.getPaddingLeft() != 0 ? this.getPaddingLeft() : this.getPaddingRight();
        int centerX = this.getWidth() / 2;
        int centerY = this.getHeight() / 2;
        // Math.rint rounds half to even. A height of 7 gives 3.5, which rounds to 4, for an 8px
        // track; a height of 5 gives 2.5, which rounds to 2, for a 4px track.
        int halfHeight = (int)(float)Math.rint(this.trackHeight / 2.0f);
        RectF rect = this.trackRect;
        if (rect != null) {
            rect.set((float)padding, (float)(centerY - halfHeight), (float)(this.getWidth() - padding), (float)(centerY + halfHeight));
        }
        // The track is chosen in priority order: gradient first, then trackDrawable, then the
        // solid trackBackgroundColor.
        if (this.gradientEnabled && this.gradientShader != null) {
            Paint fillPaint = this.gradientPaint;
            if (fillPaint != null) {
                // The shader is reattached on every draw, so a shader replaced by
                // setGradientColors shows up on the next frame.
                fillPaint.setShader(this.gradientShader);
            }
            if ((rect = this.trackRect) != null && (paint = this.gradientPaint) != null) {
                float radius = this.cornerRadius;
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        } else {
            if (this.trackDrawable == null) {
                paint = this.trackPaint;
                if (paint != null) {
                    paint.setColor(this.trackBackgroundColor);
                }
                if ((rect = this.trackRect) != null && (paint = this.trackPaint) != null) {
                    float radius = this.cornerRadius;
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
            } else {
                Drawable track = this.trackDrawable;
                if (track != null) {
                    // The drawable gets the same bounds as trackRect, in integer form, so it lines
                    // up with the painted track styles.
                    track.setBounds(padding, centerY - halfHeight, this.getWidth() - padding, centerY + halfHeight);
                }
                if ((track = this.trackDrawable) != null) {
                    track.draw(canvas);
                }
            }
        }
        // With no thumb drawable, a vertical line of trackHeight length is drawn at the view's
        // center in indicatorColor.
        if (this.thumbDrawable == null) {
            paint = this.indicatorPaint;
            if (paint != null) {
                paint.setColor(this.indicatorColor);
            }
            float x = centerX;
            float y = centerY;
            float lineHeight = this.trackHeight;
            canvas.drawLine(x, y - lineHeight / 2.0f, x, y + lineHeight / 2.0f, this.indicatorPaint);
        } else {
            Drawable thumb = this.thumbDrawable;
            if (thumb != null) {
                // Bounds are truncated to int. For example, centerX 100 and thumbWidth 6 give left
                // 97 and right 103; centerY 20 and thumbHeight 14 give top 13 and bottom 27.
                int left = (int)((float)centerX - this.thumbWidth / 2.0f);
                int top = (int)((float)centerY - this.thumbHeight / 2.0f);
                int right = (int)((float)centerX + this.thumbWidth / 2.0f);
                int bottom = (int)((float)centerY + this.thumbHeight / 2.0f);
                thumb.setBounds(left, top, right, bottom);
            }
            if ((thumb = this.thumbDrawable) != null) {
                thumb.draw(canvas);
            }
        }
        // The superclass draws last, so its own drawing lands on top of the custom track and
        // marker.
        super.onDraw(canvas);
    }

    /**
     * A null array or one with fewer than two colors is ignored, and the current gradient stays
     * unchanged.
     */
    public final void setGradientColors(int[] colors) {
        if (colors != null && colors.length >= 2) {
            // The array is cloned, so later changes to the caller's array do not affect the stored
            // colors.
            this.gradientColors = (int[])colors.clone();
            this.gradientPositions = null;
            this.gradientEnabled = true;
            // The shader runs horizontally across the same padded span onDraw uses, measured from
            // the width at the time of this call. CLAMP extends the end colors beyond that span.
            int padding = this.getPaddingLeft() != 0 ? this.getPaddingLeft() : this.getPaddingRight();
            float startX = padding;
            float endX = this.getWidth() - padding;
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.gradientShader = new LinearGradient(startX, 0.0f, endX, 0.0f, this.gradientColors, this.gradientPositions, tileMode);
            this.invalidate();
        }
    }

    /**
     * Turning gradient mode off keeps the shader, so turning it back on restores the gradient
     * without new colors.
     */
    public final void setGradientEnabled(boolean enabled) {
        this.gradientEnabled = enabled;
        this.invalidate();
    }

    public final void setTrackBackgroundColor(int color) {
        this.trackBackgroundColor = color;
        this.invalidate();
    }

    /**
     * Unlike the attribute path, this setter takes a value in dp and converts it to pixels before
     * storing it.
     */
    public final void setTrackHeight(int height) {
        this.trackHeight = CutoutHelper.dpToPx(height);
        this.invalidate();
    }
}
