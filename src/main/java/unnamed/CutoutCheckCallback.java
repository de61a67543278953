package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/** The editor's save waits for running cutouts: kind 0 shows the loading view, kind 1 goes on with the save. */
public final class CutoutCheckCallback implements Runnable {
    public final EditImageActivity activity;
    public final int kind;

    public CutoutCheckCallback(EditImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.showLoadingProgress();
            return;
        }
        activity.finishLoading();
        activity.startSave();
    }
}
