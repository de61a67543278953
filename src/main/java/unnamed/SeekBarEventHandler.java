/*
 * A single Function1 serves several CutoutBgFragment2 callbacks, with the behavior chosen by the
 * id fixed at construction. Ids 0 to 2 react to events: a loading result, an undo/redo state
 * change, and one that is only null-checked. Id 3 detaches the fragment's touch listeners from a
 * panel. Ids 4, 5 and any other dismiss a dialog first, then close the page or show the premium
 * prompt. Each branch returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class SeekBarEventHandler implements Function1 {
    /**
     * Selects the branch in invoke; values above 5 fall to the premium-prompt default.
     */
    public final int $id;
    public final CutoutBgFragment2 this$0;

    public SeekBarEventHandler(CutoutBgFragment2 cutoutBgFragment2, int i) {
        this.$id = i;
        this.this$0 = cutoutBgFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                ParcelItem event0 = (ParcelItem) obj;
                Intrinsics.checkNotNullParameter(event0, "event");
                // Events whose text differs from the expected key are ignored, and the loading
                // dialog stays up.
                if (!Strings.of("", "").equals(event0.text)) {
                    return Unit.INSTANCE;
                }
                CutoutBgFragment2 cutoutBgFragment2 = this.this$0;
                cutoutBgFragment2.dismissLoadingDialog();
                // A count of 1 counts as success; any other count shows the error dialog.
                if (event0.count == 1) {
                    BackgroundTask2 backgroundTask2 = cutoutBgFragment2.asyncTask;
                    // A new CutoutTask replaces the stored one and starts only when no task exists
                    // or the stored one is still PENDING; a task in any other status is left
                    // alone.
                    if (backgroundTask2 == null || backgroundTask2.status == AsyncStatus.PENDING) {
                        (cutoutBgFragment2.asyncTask = new CutoutTask(cutoutBgFragment2, cutoutBgFragment2.sourceBitmap)).execute(new Void[0]);
                    }
                } else {
                    cutoutBgFragment2.showErrorDialog();
                }
                return Unit.INSTANCE;
            case 1:
                EditChangedEvent event = (EditChangedEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                int action = event.action;
                // Action 0 disables both undo and redo, 1 enables undo only, 2 enables redo only,
                // and 3 enables both; any other value changes nothing. Each view is skipped when
                // null.
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action == 3) {
                                View undo = this.this$0.undoView;
                                if (undo != null) {
                                    undo.setEnabled(true);
                                }
                                View redo = this.this$0.redoView;
                                if (redo != null) {
                                    redo.setEnabled(true);
                                }
                            }
                        } else {
                            View undo = this.this$0.undoView;
                            if (undo != null) {
                                undo.setEnabled(false);
                            }
                            View redo = this.this$0.redoView;
                            if (redo != null) {
                                redo.setEnabled(true);
                            }
                        }
                    } else {
                        View undo = this.this$0.undoView;
                        if (undo != null) {
                            undo.setEnabled(true);
                        }
                        View redo = this.this$0.redoView;
                        if (redo != null) {
                            redo.setEnabled(false);
                        }
                    }
                } else {
                    View undo = this.this$0.undoView;
                    if (undo != null) {
                        undo.setEnabled(false);
                    }
                    View redo = this.this$0.redoView;
                    if (redo != null) {
                        redo.setEnabled(false);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                FlagParcelable event2 = (FlagParcelable) obj;
                Intrinsics.checkNotNullParameter(event2, "event");
                // Apart from the null checks, this branch has no effect.
                this.this$0.getClass();
                return Unit.INSTANCE;
            case 3:
                ScrollPanelBinder pt = (ScrollPanelBinder) obj;
                Intrinsics.checkNotNullParameter(pt, "it");
                IndicatorSeekBar seekBar = pt.seekBar;
                CutoutBgFragment2 fragment = this.this$0;
                seekBar.removeTouchListener(fragment);
                pt.binder.removeTouchListener(fragment);
                return Unit.INSTANCE;
            case 4:
                DialogFragment dialog = (DialogFragment) obj;
                // A null dialog is allowed; the page closes either way.
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                this.this$0.closePage();
                return Unit.INSTANCE;
            case 5:
                DialogFragment dialog2 = (DialogFragment) obj;
                if (dialog2 != null) {
                    dialog2.dismissAllowingStateLoss();
                }
                this.this$0.closePage();
                return Unit.INSTANCE;
            default:
                DialogFragment dialog3 = (DialogFragment) obj;
                if (dialog3 != null) {
                    dialog3.dismissAllowingStateLoss();
                }
                // Reached for every id other than 0 to 5.
                this.this$0.showPremiumPrompt();
                return Unit.INSTANCE;
        }
    }
}
