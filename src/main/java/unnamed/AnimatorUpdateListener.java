package unnamed;

import android.animation.ValueAnimator;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

/**
 * A merged animation-update lambda; {@code kind} picks it. 1: the body reshape touch view's pulse (0..102, three
 * times back and forth) fades the found body's mask in and out: the paint the mask is drawn with takes the value as
 * its alpha. 7: the removal view's eraser pulse (0..102, three times back and forth) fades the strokes to be erased
 * in and out the same way.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                GLBodyReshapeTouchView view = (GLBodyReshapeTouchView) target;
                view.bgPaint.setAlpha((Integer) animation.getAnimatedValue());
                view.invalidate();
                return;
            case 7:
                RemovalEditorView removalView = (RemovalEditorView) target;
                removalView.maskPaint.setAlpha((Integer) animation.getAnimatedValue());
                removalView.invalidate();
                return;
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
