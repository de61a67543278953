/*
 * Forwards a dialog cancel to the owning DialogFragment's onCancel, passing the fragment's current
 * dialog rather than the DialogInterface it was called with.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.getDialog();
        // Without a current dialog the cancel is dropped and onCancel is not called.
        if (dialog != null) {
            dialogFragment.onCancel(dialog);
        }
    }
}
