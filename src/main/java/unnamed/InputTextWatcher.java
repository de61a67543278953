/*
 * Mirrors each edit of the input into the text sticker being edited and shows or hides the clear
 * button. Only afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Copies what is typed in the text input page into the current text sticker and shows the clear button. */
public final class InputTextWatcher implements TextWatcher {
    public final TextInputPresenter presenter;

    public InputTextWatcher(TextInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable counts as empty text, so the clear button is hidden.
        String typed = s == null ? "" : s.toString();
        TextSticker sticker = EditorUtils.currentTextSession();
        // With no text session open, the typing reaches no sticker, but the clear button is still
        // updated.
        if (sticker != null) {
            sticker.setText(typed);
            sticker.modified = true;
            sticker.refresh();
        }
        // The clear button is updated only when the presenter's view is a TextInputFragment.
        if (presenter.view instanceof TextInputFragment) {
            ((TextInputFragment) presenter.view).setClearButtonVisible(typed.length() > 0);
        }
    }
}
