/*
 * Defers one of two actions on a ReshapeFragment, chosen by mode when it runs. Mode 0 sizes the
 * circle overlay to the image area of the texture view, and any other mode starts the fragment's
 * transition if it is needed.
 */
package unnamed;

import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.CircleOverlayView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

public final class ReshapeUpdateTask implements Runnable {
    public final int mode;
    public final ReshapeFragment fragment;

    public ReshapeUpdateTask(ReshapeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ReshapeFragment reshapeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                String str = ReshapeFragment.TAG7;
                // Skips the update when the fragment is no longer attached.
                if (reshapeFragment.isAdded()) {
                    ReshapeTextureView textureView = reshapeFragment.textureView;
                    if (textureView != null) {
                        // Bounds of the image inside the view, without the gesture insets.
                        float horizontal = textureView.getGestureListener().insets.horizontal();
                        float vertical = textureView.getGestureListener().insets.vertical();
                        // Example: a 1080x1920 view with a horizontal inset of 40 and a vertical
                        // inset of 100 gives RectF(40, 100, 1040, 1820).
                        RectF rectF = new RectF(horizontal, vertical, textureView.getWidth() - horizontal, textureView.getHeight() - vertical);
                        CircleOverlayView circleOverlayView = reshapeFragment.overlayView3;
                        // Either view may be null, and the task then does nothing.
                        if (circleOverlayView != null) {
                            circleOverlayView.setImageBounds(rectF);
                        }
                    }
                }
                return;
            default:
                String str2 = ReshapeFragment.TAG7;
                // Every mode other than 0 takes this branch.
                reshapeFragment.startTransitionIfNeeded();
                return;
        }
    }
}
