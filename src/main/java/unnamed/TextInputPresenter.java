package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Presenter of the text input page: owns the input field and the watcher that copies what is typed into the
 * current text sticker; shows/hides the keyboard. `lastText` is the sticker's text when input began,
 * `closed` tells that the page was closed with its close button.
 */
public final class TextInputPresenter extends PresenterBase2 {
    public final EditText editText;
    public final InputTextWatcher textWatcher;
    public String lastText;
    public boolean closed;

    public TextInputPresenter(EditText editText) {
        this.editText = editText;
        this.textWatcher = new InputTextWatcher(this);
    }

    public final void showKeyboard() {
        if (editText != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public final void hideKeyboard() {
        if (editText != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /** The input field is back on screen (shown) or gone: the keyboard follows. */
    public final void setKeyboardShown(boolean shown) {
        if (shown) {
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }

    /** Typing is over: what is typed no longer goes to the sticker. */
    public final void finishEditing() {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
        }
    }
}
