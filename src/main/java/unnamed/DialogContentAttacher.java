/*
 * Observer that installs a DialogFragment's view as its dialog's content view once a non-null
 * LifecycleOwner arrives. Null values are ignored, and so is a fragment that is not shown as a
 * dialog. Nothing happens when the fragment has no dialog yet.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DialogContentAttacher implements ValueObserver {
    public final DialogFragment fragment;

    public DialogContentAttacher(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        LifecycleOwner it = (LifecycleOwner) o;
        if (it != null) {
            DialogFragment fragment = this.fragment;
            if (fragment.mShowsDialog) {
                View dialogContentView = fragment.requireView();
                // A view that already has a parent cannot become dialog content, so this case
                // fails with an exception instead.
                if (dialogContentView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }

                Dialog dialog = fragment.mDialog;
                if (dialog != null) {
                    // Level 3 is android.util.Log.DEBUG, so the message is logged only when
                    // FragmentManager debug logging is on for that level.
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d(
                                "FragmentManager",
                                "DialogFragment " + this + " setting the content view on " + fragment.mDialog
                        );
                    }

                    fragment.mDialog.setContentView(dialogContentView);
                }
            }
        }
    }
}
