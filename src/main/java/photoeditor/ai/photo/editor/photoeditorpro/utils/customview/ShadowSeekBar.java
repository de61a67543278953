/*
 * Seek bar that draws a shadow drawable as a horizontal band centred in the view, then a rounded
 * fill inside it whose width follows the progress. The constructor reads colour, band height,
 * inset and drawable once from style attributes, and onDraw recomputes the geometry from them on
 * every frame.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.StyleableAttrs;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatSeekBar;

public class ShadowSeekBar extends AppCompatSeekBar {
	public final RectF trackRect = new RectF();
	public final Paint trackPaint = new Paint();
	public final int shadowColor;
	public final float shadowHeight;
	public final float shadowInset;
	public float cornerRadius;
	public Drawable shadowDrawable;

	public ShadowSeekBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Attributes are read by index from this styleable array; height and inset default to 6
		// and 3 pixels.
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.shadowSeekBar);

		try {
			this.shadowColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.ag));
			typedArray.getColor(9, ContextCompat.getColor(context, R.color.ag));
			this.shadowHeight = typedArray.getDimension(3, 6.0F);
			this.shadowInset = typedArray.getDimension(1, 3.0F);
			int drawableResId = typedArray.getResourceId(2, R.drawable.t3);
			// A zero id leaves shadowDrawable null, and onDraw then skips all custom drawing.
			if (drawableResId != 0) {
				this.shadowDrawable = ContextCompat.getDrawable(this.getContext(), drawableResId);
			}
		} finally {
			// Recycling in finally releases the TypedArray even if a lookup throws.
			typedArray.recycle();
		}

		// Keeps the track drawn continuously under the thumb instead of split around it.
		this.setSplitTrack(false);
	}

	// Draws the track drawable, then a rounded progress fill inset inside it.
	@Override
	public final synchronized void onDraw(Canvas canvas) {
		if (this.shadowDrawable != null) {
			// Left padding is used, or right padding when left is zero, and the same value is
			// applied on both sides.
			int paddingStart = this.getPaddingLeft() != 0 ? this.getPaddingLeft() : this.getPaddingRight();
			int centerY = this.getHeight() / 2;
			int halfShadowHeight = (int) (this.shadowHeight / 2.0F);
			this.shadowDrawable.setBounds(paddingStart, centerY - halfShadowHeight, this.getWidth() - paddingStart, centerY + halfShadowHeight);
			this.shadowDrawable.draw(canvas);
			// The fill sits shadowInset inside each band edge; with height 6 and inset 3 the
			// offset is 0, giving a zero-height fill.
			int milestoneCenterVerticalOffset = (int) ((float) halfShadowHeight - this.shadowInset);
			float left = ((float) paddingStart);
			// Right edge scales the inner width by progress/max: width 200, padding 10, inset 3,
			// progress 50 of 100 gives 174 × 0.5 + 13 = 100.
			this.trackRect.set(left + this.shadowInset, (float) (centerY - milestoneCenterVerticalOffset), ((float) (this.getWidth() - paddingStart * 2) - this.shadowInset * 2.0F) * (float) this.getProgress() / (float) this.getMax() + left + this.shadowInset, (float) (centerY + milestoneCenterVerticalOffset));
			// Radius comes from the view's half-height, not the band's.
			this.cornerRadius = (float) centerY - this.shadowInset;
			this.trackPaint.setColor(this.shadowColor);
			canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.trackPaint);
		}

		// The base class draws afterwards, on top of the custom band and fill.
		super.onDraw(canvas);
	}
}
