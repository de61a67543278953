/*
 * Relays edit callbacks to the controller of a fixed TextInputHost: onBeforeChange before each
 * edit and onAfterChange after it.
 */
package unnamed;

import android.text.Editable;

public final class EditorTextWatcher extends SimpleTextWatcher {
    public final TextInputHost owner;

    public EditorTextWatcher(TextInputHost owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.owner.getController().onAfterChange();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.getController().onBeforeChange();
    }
}
