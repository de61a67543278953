/*
 * Animation listener for an action-bar context view: onStart calls a on the view and clears
 * paused, onCancel sets paused, and onEnd, only if no cancel came after the last start, clears the
 * view's f and passes mode to b.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarCallback implements AnimationCallback {
    public final ActionBarContextView view;
    public int mode;
    public boolean paused;

    public ActionBarCallback(ActionBarContextView view) {
        this.view = view;
        paused = false;
    }

    @Override
    public final void onCancel() {
        paused = true;
    }

    @Override
    public final void onStart() {
        ActionBarContextView.a(this.view);
        paused = false;
    }

    @Override
    public final void onEnd() {
        if (paused) {
            return;
        }
        ActionBarContextView view = this.view;
        view.f = null;
        ActionBarContextView.b(view, mode);
    }
}
