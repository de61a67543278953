/*
 * Marks when a popup was closed by writing the current wall-clock milliseconds into lastTouchTime
 * on the given SelectivePointView.
 */
package unnamed;

import android.widget.PopupWindow;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView;

public final class PointViewDismissListener implements PopupWindow.OnDismissListener {
    public final SelectivePointView view;

    public PointViewDismissListener(SelectivePointView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        view.lastTouchTime = System.currentTimeMillis();
    }
}
