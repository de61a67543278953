package unnamed;

import androidx.lifecycle.ViewModel;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.expand.ExpandTask;

/**
 * The crop screen's state of the AI expand: the running expand task and whether the repository reported its
 * resources ready (the screen listens to the repository while the user is not Pro).
 */
public final class ExpandViewModel extends ViewModel implements ViewCallback {
    /** Side of the expand frame the ratio is laid out in (the free ratio uses a square of this size). */
    public static final float FRAME_SIZE = 500.0F;

    public ExpandTask task;
    public boolean resultReady;

    /** Lays the expand frame of {@code view} out in the ratio width / height {@code ratio}. */
    public static void applyRatio(ExpandImageView view, float ratio) {
        if (view == null || ratio <= 0.0F) {
            return;
        }
        if (ratio >= 1.0F) {
            view.viewWidth = FRAME_SIZE;
            view.viewHeight = FRAME_SIZE / ratio;
        } else {
            view.viewWidth = FRAME_SIZE * ratio;
            view.viewHeight = FRAME_SIZE;
        }
    }

    @Override
    public void onStateChanged(int state, boolean flag) {
        this.resultReady = flag;
    }

    @Override
    protected void onCleared() {
        ResourceRepository.getInstance().removeListener(this);
        ExpandTask running = this.task;
        if (running != null) {
            running.cancelled = true;
        }
    }
}
