/*
 * Forwards MultiTypeHolder callbacks to an AppCompatTextView. Index and state changes are passed,
 * with the text view, to its static e and d methods, and the superclass gets the view with type 4.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewStateListener extends MultiTypeHolder {
    public final AppCompatTextView textView;

    public TextViewStateListener(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, 4);
        this.textView = appCompatTextView;
    }

    @Override
    public final void onIndexChanged(int i) {
        AppCompatTextView.e(textView, i);
    }

    @Override
    public final void onStateChanged(int i) {
        AppCompatTextView.d(textView, i);
    }
}
