/*
 * Draws a translucent white rectangle over the rectangle last given to setTargetRect, which is
 * copied into its own RectF, and draws nothing once a null clears it.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** While two collage photos are swapped, marks the cell the dragged photo would land in. */
public class SwapOverlapView extends View {
    public final RectF targetRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwapOverlapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 96 of 255 lets the photo below show through under a light white tint.
        paint.setColor(Color.argb(96, 255, 255, 255));
    }

    public void setTargetRect(RectF rect) {
        if (rect == null) {
            targetRect.setEmpty();
        } else {
            targetRect.set(rect);
        }
        // Redraws on every call, so clearing removes the mark at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!targetRect.isEmpty()) {
            canvas.drawRect(targetRect, paint);
        }
    }
}
