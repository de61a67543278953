/*
 * Input filter that runs inserted text through EmojiCompatState once it reports load state 1. In
 * every other state it returns the text unchanged, and for states 0 and 3 it also registers an
 * EmojiInitCallback tied to the view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TextView textView = this.textView;
        // Layout editor previews get their text back untouched.
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = EmojiCompatState.get().getLoadState();
        if (loadState != 0) {
            if (loadState == 1) {
                // Text that is the view's own content being set into an empty buffer is returned
                // as is, and so is null.
                if (i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText() || charSequence == null) {
                    return charSequence;
                }
                // Only the inserted range i to i2 is processed, so a partial source is sliced
                // first.
                if (i != 0 || i2 != charSequence.length()) {
                    charSequence = charSequence.subSequence(i, i2);
                }
                return EmojiCompatState.get().process(charSequence, 0, charSequence.length());
            } else if (loadState != 3) {
                return charSequence;
            }
        }
        EmojiCompatState emojiCompat = EmojiCompatState.get();
        // One callback is created per filter and reused for later registrations.
        if (this.watcher == null) {
            this.watcher = new EmojiInitCallback(textView, this);
        }
        emojiCompat.registerInitCallback(this.watcher);
        return charSequence;
    }

    public EmojiInitCallback watcher;
}
