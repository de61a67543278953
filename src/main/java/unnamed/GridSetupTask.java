/*
 * A deferred action for a CutoutBgFragment, chosen by mode. Mode 0 returns a GridLayoutManager
 * with 2 spans, horizontal orientation (0) and no reverse layout, built from the fragment's
 * context. Any other mode drops the confirm dialog's dismiss listener, then exits the editor.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSetupTask implements Function0 {
    public final int mode;
    public final CutoutBgFragment owner;

    public GridSetupTask(CutoutBgFragment cutoutBgFragment, int mode) {
        this.mode = mode;
        this.owner = cutoutBgFragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        CutoutBgFragment cutoutBgFragment = this.owner;
        switch (this.mode) {
            case 0:
                return new GridLayoutManager(cutoutBgFragment.getContext(), 2, 0, false);
            default:
                ConfirmDialog confirmDialog = cutoutBgFragment.confirmDialog;
                if (confirmDialog != null) {
                    // The listener is cleared before exitEditor runs. This step is skipped when no
                    // dialog exists.
                    confirmDialog.dismissListener = null;
                }
                cutoutBgFragment.exitEditor();
                return Unit.INSTANCE;
        }
    }
}
