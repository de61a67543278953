package unnamed;

import android.view.MotionEvent;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * Press-and-hold compare of the editor: kind 0 is the compare button (the original shows while it is pressed),
 * kind 1 the original view itself (lifting the finger there hides it again).
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final EditImageActivity activity;
    public final int kind;

    public CompareTouchListener(EditImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (kind == 0) {
            if (action == MotionEvent.ACTION_DOWN) {
                view.setPressed(true);
                activity.showOriginImage(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.setPressed(false);
                activity.showOriginImage(false);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.showOriginImage(false);
        }
        return true;
    }
}
