/*
 * Moves a TextInputHost's text watcher and helper from its current edit text to the one inside a
 * given TextInputLayout, then rebinds the helper.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final TextInputHost host;

    public EditTextBinder(TextInputHost textInputHost) {
        this.host = textInputHost;
    }

    public final void setEditText(TextInputLayout newInputLayout) {
        TextInputHost textInputHost = this.host;
        // An unchanged edit text means there is nothing to move, including when both are null.
        if (textInputHost.editText == newInputLayout.getEditText()) {
            return;
        }
        TextView editText = textInputHost.editText;
        EditorTextWatcher editorTextWatcher = textInputHost.watcher;
        if (editText != null) {
            // The watcher comes off the old view before the field is overwritten, because after
            // that the old view is no longer reachable.
            editText.removeTextChangedListener(editorTextWatcher);
            // The focus listener is cleared only when it is the helper's own, so a listener set by
            // other code stays.
            if (textInputHost.editText.getOnFocusChangeListener() == textInputHost.helper().focusListener()) {
                textInputHost.editText.setOnFocusChangeListener(null);
            }
        }
        EditText attachedEditText = newInputLayout.getEditText();
        textInputHost.editText = attachedEditText;
        if (attachedEditText != null) {
            attachedEditText.addTextChangedListener(editorTextWatcher);
        }
        textInputHost.helper().attachEditText(textInputHost.editText);
        textInputHost.bind(textInputHost.helper());
    }
}
