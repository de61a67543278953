package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;

/**
 * Work an editor view posts to itself; {@code kind} picks it. The enhance loading view, once its photo is set:
 * kind 0 fits the photo to the view (after the layout pass), kind 1 starts the shimmer running over it.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                LoadingEnhancerAnimationView view = (LoadingEnhancerAnimationView) target;
                view.updateFitMatrix();
                view.updateDisplayRect();
                view.invalidate();
                return;
            }
            case 1:
                ((LoadingEnhancerAnimationView) target).startAnimation();
                return;
            default:
                return;
        }
    }
}
