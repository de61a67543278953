/*
 * Serves two observers chosen by kind. Kind 0 turns the edit state into the enabled state of the
 * reset, undo, redo and touch controls, then shows the toolbar. Any other kind reloads the
 * fragment's items when a ResetEvent carries value 4.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ToolbarStateObserver implements Observer {
    public final int kind;
    public final WrinkleEditFragment owner;

    public ToolbarStateObserver(WrinkleEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object event) {
        WrinkleEditFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                EditChangedEvent itemEvent = (EditChangedEvent) event;
                String tag = WrinkleEditFragment.TAG4;
                int state = itemEvent.state;
                // The state reads as two bits: bit 0 enables undo, the reset button and the touch
                // overlay, and bit 1 enables redo. States outside 0 to 3 leave these controls as
                // they were.
                if (state == 0) {
                    ViewUtils.setVisible(owner.resetButton, false);
                    owner.undoIcon.setEnabled(false);
                    owner.redoIcon.setEnabled(false);
                    ViewUtils.setEnabledState(owner.touchOverlay, false);
                } else if (state == 1) {
                    ViewUtils.setVisible(owner.resetButton, true);
                    owner.undoIcon.setEnabled(true);
                    owner.redoIcon.setEnabled(false);
                    ViewUtils.setEnabledState(owner.touchOverlay, true);
                } else if (state == 2) {
                    ViewUtils.setVisible(owner.resetButton, false);
                    owner.undoIcon.setEnabled(false);
                    owner.redoIcon.setEnabled(true);
                    ViewUtils.setEnabledState(owner.touchOverlay, false);
                } else if (state == 3) {
                    ViewUtils.setVisible(owner.resetButton, true);
                    owner.undoIcon.setEnabled(true);
                    owner.redoIcon.setEnabled(true);
                    ViewUtils.setEnabledState(owner.touchOverlay, true);
                }
                // The toolbar is shown after every kind-0 event, whatever its state.
                ViewUtils.setVisible(owner.toolbarLayout, true);
                return;
            }
            default: {
                // Every kind other than 0 expects a ResetEvent, so any other event type throws
                // here.
                ResetEvent configEvent = (ResetEvent) event;
                String tag = WrinkleEditFragment.TAG4;
                if (configEvent.value == 4) {
                    owner.loadItems();
                }
                return;
            }
        }
    }
}
