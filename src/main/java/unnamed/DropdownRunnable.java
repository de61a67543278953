package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

/** A task posted to a view or the GL thread; the kind says which target it serves. */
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
            case 10:
                // The tool panel was laid out.
                ((BaseEditFragment) target).onPostLayout();
                return;
            case 12: {
                // On the GL thread before it stops: free the passes and the photo texture.
                FilterRenderer renderer = ((ImageGLView) target).getGLRenderer();
                if (renderer != null) {
                    renderer.filterManager.release();
                    renderer.releaseTexture();
                }
                return;
            }
            case 14:
                // The clear-text icon is detached: show it again.
                ((PasswordToggleDelegate) target).animateToState(true);
                return;
            case 17:
                // A refresh was requested: update the crop info once the view settled.
                ((CropEditorView) target).updateCropInfo();
                return;
            case 23: {
                // After a text change: the end icon follows whether the dropdown popup is showing.
                DropdownEndIconDelegate delegate = (DropdownEndIconDelegate) target;
                boolean showing = delegate.dropDownView.isPopupShowing();
                delegate.setDropDownOpen(showing);
                delegate.pendingClick = showing;
                return;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
