package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Events of the object removal screen (RemovalEditorFragment), one kind each: 0 the AI removal finished
 * (EventLoad), 1 the brush strokes changed (ResetEvent), 2 the undo/redo state changed (EditChangedEvent),
 * 3 the user confirmed leaving (TaskEvent). Kind 4, the "no network" dialog's button, takes the default: its TRUE
 * lets ConfirmDialog close the dialog, which is all that button does.
 */
public final class DialogHandle implements Function1 {
    public final RemovalEditorFragment fragment;
    public final int kind;

    public DialogHandle(RemovalEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        switch (kind) {
            case 0: {
                LoadingDialogFragment dialog = fragment.getLoadingDialog();
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    fragment.setLoadingDialog(null);
                }
                fragment.setPendingRedirect(false);
                if (event instanceof EventLoad && ((EventLoad) event).loaded) {
                    fragment.updateToolbarState();
                } else {
                    FeedbackUtils.showMessageOnUiThread(1, FeedbackUtils.getString(R.string.a30));
                }
                return Unit.INSTANCE;
            }
            case 1:
                fragment.updateToolbarState();
                return Unit.INSTANCE;
            case 2: {
                int state = ((EditChangedEvent) event).state;
                if (fragment.undoButton != null) {
                    fragment.undoButton.setEnabled(state == 1 || state == 3);
                }
                if (fragment.redoButton != null) {
                    fragment.redoButton.setEnabled(state == 2 || state == 3);
                }
                return Unit.INSTANCE;
            }
            case 3:
                fragment.openPage(RemovalEditorFragment.class);
                return Unit.INSTANCE;
            default:
                return Boolean.TRUE;
        }
    }
}
