package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.i;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final i fragment;

    public DialogCancelListener(i fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        i dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.mDialog;
        if (dialog != null) {
            dialogFragment.onCancel(dialog);
        }
    }
}
