/*
 * Turns the collected DialogParams into an AlertDialog. Title, message and cancelable are always
 * set; buttons, items and a custom view are set only when given.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds an alert dialog from its {@link DialogParams}. */
public final class AlertBuilder {
    public final Object params;

    public AlertBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setCancelable(p.cancelable);
        if (p.positiveText != null) builder.setPositiveButton(p.positiveText, p.positiveListener);
        if (p.negativeText != null) builder.setNegativeButton(p.negativeText, p.negativeListener);
        if (p.items != null) {
            // With singleChoice the items show as radio choices with checkedItem preselected;
            // otherwise they form a plain list. Both report taps to itemsListener.
            if (p.singleChoice) builder.setSingleChoiceItems(p.items, p.checkedItem, p.itemsListener);
            else builder.setItems(p.items, p.itemsListener);
        }
        if (p.view != null) builder.setView(p.view);
        return builder.create();
    }
}
