/*
 * Applies a loading change to ImageStitchActivity when run: sets the cover's visibility, makes the
 * stitched view visible again when hiding, then tells the activity's onStateChanged.
 */
package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;

/** Shows (show = true) or hides the loading cover of the stitch screen; hiding brings the stitched view back. */
public final class LoadingTask implements Runnable {
    public final ImageStitchActivity activity;
    public final boolean show;
    public final int kind;

    public LoadingTask(ImageStitchActivity activity, boolean show, int kind) {
        this.activity = activity;
        this.show = show;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A finishing activity is left alone, and its listener is not told.
        if (activity.isFinishing()) {
            return;
        }
        View overlay = activity.loadingOverlay;
        if (overlay != null) {
            overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Hiding makes the stitched view visible; showing leaves its visibility as it was.
        if (!show && activity.stitchView != null) {
            activity.stitchView.setVisibility(View.VISIBLE);
        }
        // Reached even when there is no cover view.
        activity.onStateChanged(show);
    }
}
