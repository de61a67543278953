/*
 * An image view that can overlay a white, shadowed text label near its bottom-left corner and,
 * when selected, a 5dp border stroked around its full bounds. The label font is loaded from an
 * asset. If loading fails, the error is logged and reported and the default typeface stays.
 * Drawing errors are also caught, logged and reported, so a failed frame does not crash the view.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.FeedbackUtils;
import unnamed.Logger2;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

public class BorderImageView extends AppCompatImageView {
    public final Paint borderPaint;
    public final TextPaint textPaint;
    public boolean hasSelected = false;
    public String text;


    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        borderPaint.setStrokeWidth(ViewUtils2.dpToPx(context, 5.0F));
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        textPaint.setColor(Color.WHITE);
        // Although named as dp, this value goes through spToPx, so the label scales with the
        // user's font size setting.
        int dpValue = 12;
        textPaint.setTextSize(ViewUtils2.spToPx(context, dpValue));
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), StringDecoder.decode("", ""));
            textPaint.setTypeface(typeface);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            FeedbackUtils.reportException(e);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (text != null) {
                float padding = ViewUtils2.dpToPx(getContext(), 6.0F);
                // The baseline sits one text-height above the bottom edge. For example, a 100px
                // canvas with 20px-tall text gives a baseline at y = 80, leaving room for
                // descenders.
                float y = canvas.getHeight();
                Paint textPaint = this.textPaint;
                String text = this.text;
                float textHeight = 0f;
                if (text != null) {
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(text, 0, text.length(), bounds);
                    float height = bounds.height();
                    textHeight = height;
                }
                float y2 = y - textHeight;
                textPaint.setShadowLayer(5.0f, 0f, 1.0f, Color.BLACK);
                canvas.drawText(text, padding, y2, textPaint);
            }
            if (hasSelected) {
                Paint borderPaint = this.borderPaint;
                // The stroke is centred on the canvas edges, so only the inner half of its width
                // stays inside the view's bounds.
                float right = canvas.getWidth();
                float bottom = canvas.getHeight();
                canvas.drawRect(0f, 0f, right, bottom, borderPaint);
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            FeedbackUtils.reportException(e);
            e.printStackTrace();
        }
    }


    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        return parcelable;
    }

    public void setBorderColor(int color) {
        // This only changes the paint; the new colour appears on the next redraw.
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }
    }

    public void setHasSelected(boolean hasSelected) {
        // invalidate is needed so the border appears or disappears at once.
        this.hasSelected = hasSelected;
        invalidate();
    }

    public void setText(String text) {
        // This only stores the label; it is drawn on the next redraw.
        this.text = text;
    }
}
