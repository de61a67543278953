package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Button of the free-trial page's message dialogs (AlertDialogFragment.listener): kind 0 "loading failed",
 * kind 1 "no trial offer". Either way the page closes.
 */
public final class TrialDialogListener implements Function1 {
    public final FreeTrialFragment fragment;
    public final int kind;

    public TrialDialogListener(FreeTrialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog) {
        fragment.guideDialog = null;
        fragment.finishWithResult(false);
        return Unit.INSTANCE;
    }
}
