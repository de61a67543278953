package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/** Kind 4: shows the loading progress of the editor's photos on the main thread. */
public final class ProgressRunnable implements Runnable {
    public final EditImageActivity activity;
    public final int progress;
    public final int kind;

    public ProgressRunnable(EditImageActivity activity, int progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            activity.updateSaveProgress(progress, false, false);
        }
    }
}
