package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush preview shown while a brush-size or feather slider moves: a circle of the brush's width in the middle of
 * the view, its edge softened by the feather (0..100).
 */
public class EraserSizeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float eraserWidth;
    private int feather;

    public EraserSizeView(Context context) {
        this(context, null);
    }

    public EraserSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(160);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
        invalidate();
    }

    public void setFeather(int feather) {
        this.feather = feather;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = eraserWidth / 2f;
        if (radius <= 0f) {
            return;
        }
        float blur = radius * Math.max(0, Math.min(100, feather)) / 100f;
        paint.setMaskFilter(blur > 0f ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
