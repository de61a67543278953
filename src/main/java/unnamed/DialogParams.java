package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog shows: title, buttons with their listeners, a list of choices (single-choice with a checked
 * one) or a view of its own, and whether it can be cancelled.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public int checkedItem = -1;
    public boolean singleChoice;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
