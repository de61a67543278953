package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

/**
 * A LottieAnimationView that survives a failing hardware draw: when drawing throws, it falls back to
 * software rendering on the next frame instead of crashing the screen.
 */
public class FixedLottieAnimationView extends LottieAnimationView {
    /** Touched by callers to make sure the class is initialised. */
    public static int $r8$clinit;

    public FixedLottieAnimationView(Context context) {
        super(context);
    }

    public FixedLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            post(() -> setRenderMode(RenderMode.SOFTWARE));
        }
    }

    /** Stops the animation where it is. */
    public void stopAnimation() {
        cancelAnimation();
    }
}
