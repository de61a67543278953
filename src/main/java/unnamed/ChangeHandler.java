package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Observers of the app event bus channels that the editor's tool pages watch, one per {@code kind}
 * ({@code owner} is the page that observes):
 * 1 FilterEditFragment2 and 6 AdjustFilterFragment on ResetEvent: when a sub-page they opened (HSL, curve,
 * selective) changed the photo's look (value 3) their compare button shows whether the look now has edits;
 * 5 FrameEditorFragment on TaskEvent: the user confirmed leaving, the page closes;
 * 8 LoadingDialog on ProgressEvent: its progress shows the event's value;
 * 9 PhotoToolbarFragment and 10 OpacityToolFragment on ResetEvent: when the filter/adjust page they opened ends
 * (value 3) their tool panel, hidden while it showed, comes back.
 * Kind 4 (ToolListFragment on ConfigUpdateEvent) has no case: nothing posts ConfigUpdateEvent.
 */
public final class ChangeHandler implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 1:
                if (((ResetEvent) event).value == 3) {
                    ((FilterEditFragment2) this.owner).updateCompareButton();
                }
                return;
            case 6:
                if (((ResetEvent) event).value == 3) {
                    ((AdjustFilterFragment) this.owner).updatePreviewVisibility();
                }
                return;
            case 5:
                // the user confirmed leaving the task (ExitConfirmDialogFragment's TaskEvent): the frame page closes,
                // as its own cancel closes it (setupListeners)
                ((FrameEditorFragment) this.owner).openPage(FrameEditorFragment.class);
                return;
            case 8:
                ((LoadingDialog) this.owner).setProgressValue(((ProgressEvent) event).value);
                return;
            case 9: {
                ResetEvent reset = (ResetEvent) event;
                if (reset.value == 3) {
                    ViewUtils.setVisible(((PhotoToolbarFragment) this.owner).panelLayout, true);
                }
                return;
            }
            case 10: {
                ResetEvent reset = (ResetEvent) event;
                if (reset.value == 3) {
                    ViewUtils.setVisible(((OpacityToolFragment) this.owner).hiddenHintPanel, true);
                }
                return;
            }
            default:
                return;
        }
    }
}
