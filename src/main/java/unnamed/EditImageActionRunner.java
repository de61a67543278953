/*
 * Function0 that runs one of two actions on EditImageActivity. Action 0 requests a full render and
 * then refreshes the undo/redo state. Any other value marks the tip as shown and opens a page
 * through Navigator2. Both paths return Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class EditImageActionRunner implements Function0 {
    public final int action;
    public final EditImageActivity activity;

    public EditImageActionRunner(EditImageActivity editImageActivity, int action) {
        this.action = action;
        this.activity = editImageActivity;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EditImageActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.requestFullRender();
                activity.updateUndoRedoState();
                return unit;
            default:
                activity.setTipShown(true);
                Navigator2.openPage(activity, StringDecoder.decode("", ""));
                return unit;
        }
    }
}
