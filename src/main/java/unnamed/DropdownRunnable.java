package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

/**
 * A task posted to a view or the GL thread; the kind says which target it serves.
 * Kind 25 (FilterEditFragment2's selective point view) is never posted: the GL preview (R.layout.h1) has no R.id.a2t.
 */
public final class DropdownRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DropdownRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The thumbnail's scale type changed: animate to it now that the delay passed.
                ((AnimatedImageView) target).startScaleTypeAnimation();
                return;
            case 10: {
                // A tool page opened on a host with no enter transition: its view, hidden in onViewCreated, slides
                // in by the menu's height as onTransitionDelay brings it in after a transition.
                BaseEditFragment page = (BaseEditFragment) target;
                MathUtils.slideIn(page.itemView, 300L, 0L, page.getMenuType());
                return;
            }
            case 12: {
                // The GL view is being released (shutdownRenderThread): free the photo texture and the renderer's
                // passes on the GL thread before it exits.
                FilterRenderer renderer = ((ImageGLView) target).renderer;
                if (renderer != null) {
                    renderer.releaseTexture();
                    renderer.filterManager.release();
                }
                return;
            }
            case 17:
                // The crop view's delayed step (scheduleRefresh): report the new crop size, as applyCropTransform
                // does at once when it needs no animation.
                ((CropEditorView) target).updateCropInfo();
                return;
            case 26:
                // The ratio page's view is laid out: show and scroll to the selected background option.
                ((CropRatioFragment) target).refreshSelection();
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
