// Stand-in for ltd.hardstone.baseutils.widget.AnimCircleView (the maker's own widget library, not served by any
// registry): a view that draws a circle growing from its centre while its animator runs.
package ltd.hardstone.baseutils.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimCircleView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float fraction;
    public final ValueAnimator circleAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public final ValueAnimator animator = circleAnimator;

    public AnimCircleView(Context context) {
        this(context, null);
    }

    public AnimCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        circleAnimator.setDuration(600L);
        circleAnimator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2.0F * fraction;
        canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, paint);
    }
}
