/*
 * Kinds 0 and 1 behave alike: on the presenter's host they close a visible ResultFragment and then
 * reapply the body parameters. Any other kind calls ensureRequirement with the owner's current
 * mode instead. A null dialog skips only the dismissal and never the follow-up step, and the
 * result is always null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.DialogFragment;

/**
 * Callback that dismisses the given dialog and then continues in its owner.
 */
public final class DismissAndRefreshAction implements Function1 {
    public final int kind;
    public final UpgradeDialogController owner;

    public DismissAndRefreshAction(UpgradeDialogController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object dialog) {
        switch (this.kind) {
            case 0:
            case 1: {
                UpgradeDialogController owner = this.owner;
                if (dialog != null) {
                    owner.getClass();
                    ((DialogFragment) dialog).dismissAllowingStateLoss();
                }
                // Throws ClassCastException if the owner's presenter is not a
                // BodyShapeEditFragment.
                BodyShapeEditFragment presenter = (BodyShapeEditFragment) owner.presenter;
                if (FragmentVisibility.isFragmentVisible(presenter.host, ResultFragment.class)) {
                    Navigator2.removeFragment(presenter.host, ResultFragment.class);
                }
                presenter.applyBodyParams();
                return null;
            }
            default: {
                UpgradeDialogController owner = this.owner;
                if (dialog != null) {
                    owner.getClass();
                    ((DialogFragment) dialog).dismissAllowingStateLoss();
                }
                owner.ensureRequirement(owner.mode);
                return null;
            }
        }
    }
}
