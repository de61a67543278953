/*
 * Passes the soft keyboard's Done action to CropImageActivity.applyCropInput. Any other action id
 * returns false, and the key event is never read.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/** "Done" on the keyboard of the crop size input applies the typed size. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CropImageActivity activity;

    public EditorActionListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.applyCropInput();
            // Returning true marks Done as handled, so the text view skips its default handling of
            // it.
            return true;
        }
        return false;
    }
}
