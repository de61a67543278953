package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends of the pages' highlight animations, one per {@code kind}: 5, the wrinkle page's photo pulse is over (the highlight goes). */
public final class AnimatorCallbackDispatcher extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 5) {
            GraphicsItemController controller = (GraphicsItemController) target;
            if (controller.editor != null) {
                controller.editor.state.pulseValue = 0.0F;
                controller.refresh();
            }
        }
    }
}
