/*
 * Checks whether the bundled resources a requested mode needs are present, and if not, shows one
 * of three non-cancelable dialogs: offline, progress or error. Each dialog is wired to a
 * DismissAndRefreshAction with its own index. When resources are ready for mode 2, it starts
 * body-shape work on the presenter fragment instead. Only the progress dialog is kept, so
 * dismissDialog closes that one.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class UpgradeDialogController {
    public FragmentActivity activity;
    public Object presenter;
    public FragmentManager fragmentManager;
    public int mode;
    public ConfirmDialog dialog;

    public final void ensureRequirement(int requestedMode) {
        mode = requestedMode;
        boolean ready;
        if (requestedMode == 0) {
            ResourceRepository.getInstance().getClass();
            ready = ResourceRepository.isBundledFilePresent();
        } else if (requestedMode == 2) {
            ResourceRepository.getInstance().getClass();
            ready = ResourceRepository.areBundledFilesPresent();
        } else if (requestedMode == 3) {
            ResourceRepository.getInstance().getClass();
            ready = ResourceRepository.isBundledFilePresent();
        } else {
            ready = false;
        }

        if (!ready) {
            // activity and fragmentManager must be set before this call; the activity serves as
            // the Context for strings and for the connectivity check.
            Context context = activity;
            boolean online = ConfigurationUtils.isOnline(context);
            FragmentManager fragmentmanager = fragmentManager;
            if (!online) {
                ConfirmDialog offlineDialog = new ConfirmDialog();
                offlineDialog.message = context.getString(R.string.vm);
                offlineDialog.layoutType = 1;
                offlineDialog.iconRes = R.drawable.sl;
                offlineDialog.closable = false;
                // setCancelable(false) stops back presses and outside touches from dismissing the
                // dialog, leaving its positive button as the way out.
                offlineDialog.setCancelable(false);
                String s = context.getResources().getString(R.string.wy);
                DismissAndRefreshAction action = new DismissAndRefreshAction(this, 0);
                offlineDialog.positiveText = s;
                offlineDialog.positiveListener = action;
                offlineDialog.show(fragmentmanager);
            } else if (ResourceRepository.getInstance().loadEffectsConfig()) {
                ConfirmDialog progressDialog = new ConfirmDialog();
                progressDialog.title = context.getString(R.string.gf);
                progressDialog.layoutType = 2;
                progressDialog.message = null;
                progressDialog.setCancelable(false);
                progressDialog.closable = false;
                String s2 = context.getResources().getString(R.string.dw);
                DismissAndRefreshAction action2 = new DismissAndRefreshAction(this, 1);
                progressDialog.positiveText = s2;
                progressDialog.positiveListener = action2;
                progressDialog.show(fragmentmanager);
                // Only this dialog is stored, so dismissDialog cannot close the offline or error
                // dialogs.
                this.dialog = progressDialog;
            } else {
                ConfirmDialog dialog2 = new ConfirmDialog();
                dialog2.title = context.getResources().getString(R.string.qa);
                dialog2.message = context.getResources().getString(R.string.q_);
                dialog2.layoutType = 0;
                dialog2.iconRes = R.drawable.s4;
                dialog2.closable = false;
                dialog2.setCancelable(false);
                String s3 = context.getResources().getString(R.string.a9b);
                DismissAndRefreshAction action3 = new DismissAndRefreshAction(this, 2);
                dialog2.positiveText = s3;
                dialog2.positiveListener = action3;
                dialog2.show(fragmentmanager);
            }
        } else if (requestedMode == 2) {
            // presenter must be a BodyShapeEditFragment here; the progress indicator is shown
            // before the coroutine is launched on the main dispatcher.
            BodyShapeEditFragment bodyshapeeditfragment = (BodyShapeEditFragment) presenter;
            bodyshapeeditfragment.showProgress();
            LifecycleCoroutineScope scope = MiscUtils.lifecycleScope(bodyshapeeditfragment);
            Dispatchers ds = Dispatchers.INSTANCE;
            Strings.launch(scope, Dispatchers.getMain(), null, new PermissionCoroutine(bodyshapeeditfragment, null), 2);
        }
    }

    public final void dismissDialog() {
        DialogFragment current = dialog;
        // Dismissal happens only when the dialog exists, is showing and is not already being
        // removed. dismissAllowingStateLoss avoids an IllegalStateException after state has been
        // saved, and the field keeps its reference afterwards.
        if (current != null && current.getDialog() != null && dialog.getDialog().isShowing() && !dialog.isRemoving()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
