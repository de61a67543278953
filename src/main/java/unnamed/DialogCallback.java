package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Button of the subscription page's message dialogs (AlertDialogFragment.listener): kind 0 "no products",
 * kind 1 "loading failed". Either way the page closes: nothing can be bought now.
 */
public final class DialogCallback implements Function1 {
    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog) {
        SubscriptionFragment fragment = (SubscriptionFragment) target;
        fragment.dialog = null;
        fragment.finishWithResult(false);
        return Unit.INSTANCE;
    }
}
