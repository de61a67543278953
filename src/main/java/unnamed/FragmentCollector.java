package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the app's events (EventChannelHolder.eventFlow) for an AI tool page while it is on screen: a rewarded ad
 * that was shown (UnlockEvent from the unlock page, AdShownEvent from the reward page) is followed by the page's promo
 * dialog (PromoDialogFragment, mode 0 after an unlock, 1 after a reward ad); while the page is paused the dialog
 * waits for onResume. Kind 2: AiCartoonFragment; kind 4: FaceEditFragment2.
 */
public final class FragmentCollector implements FlowCollector<Object> {
    public final Object target;
    public final int kind;

    public FragmentCollector(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object emit(Object event, Continuation<? super Unit> continuation) {
        int mode = event instanceof UnlockEvent ? 0 : 1;
        if (kind == 2) {
            AiCartoonFragment fragment = (AiCartoonFragment) target;
            if (fragment.paused) {
                fragment.pendingPurchase = true;
                fragment.pendingIndex = mode;
            } else {
                showPromo(fragment, mode);
            }
        } else if (kind == 4) {
            FaceEditFragment2 fragment = (FaceEditFragment2) target;
            if (fragment.getPaused()) {
                fragment.setPendingAdShow(true);
                fragment.setPendingIndex(mode);
            } else {
                showPromo(fragment, mode);
            }
        }
        return Unit.INSTANCE;
    }

    private static void showPromo(androidx.fragment.app.Fragment fragment, int mode) {
        if (fragment.isAdded() && !FragmentChecker.isFragmentVisible(fragment.requireActivity(), PromoDialogFragment.class)) {
            PromoDialogFragment.newInstance(mode).showSafely(fragment.getChildFragmentManager());
        }
    }
}
