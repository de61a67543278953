package unnamed;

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
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
