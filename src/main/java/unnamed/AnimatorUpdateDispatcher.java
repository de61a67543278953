package unnamed;

import android.animation.ValueAnimator;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView;

/**
 * Frame updates of the pages' highlight animations, one per {@code kind}: 2, the reshape touch view's mark blinks
 * (the mask's alpha, 0..102); 5, the wrinkle page's photo pulses (GraphicsItemController: the GL view's highlight).
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2: {
                GLReshapeTouchView view = (GLReshapeTouchView) target;
                view.maskPaint.setAlpha((Integer) animation.getAnimatedValue());
                view.invalidate();
                return;
            }
            case 5: {
                GraphicsItemController controller = (GraphicsItemController) target;
                if (controller.editor != null) {
                    controller.editor.state.pulseValue = (Float) animation.getAnimatedValue();
                    controller.refresh();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
