package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * FaceliftFragment2's lambdas, one per {@code kind}: the buttons of its ConfirmDialogs. 0 (no face found) and
 * 5 (face detection failed) close the dialog and leave the tool; 1 (retry), 2 (no network) and 4 (wait dialog)
 * close the dialog. 3 is the page's ProStateEvent observer: as the page answers a change of the Pro preference
 * (onSharedPreferenceChanged), a Pro user's tone list drops its locks and the upgrade prompt is checked again.
 */
public final class DialogCallback2 implements Function1 {
    public final FaceliftFragment2 fragment;
    public final int kind;

    public DialogCallback2(FaceliftFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
            case 5:
                ((DialogFragment) obj).dismissAllowingStateLoss();
                fragment.closeFragment();
                return Boolean.TRUE;
            case 1:
            case 2:
            case 4:
                ((DialogFragment) obj).dismissAllowingStateLoss();
                return Boolean.TRUE;
            case 3: {
                // the Pro state changed: the locked tones open for a Pro user, the prompt goes or stays
                if (NetworkUtils.isPro(fragment.appContext)) {
                    ToolAdapter adapter = fragment.getToolAdapter();
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
                fragment.refreshToolState();
                return Boolean.TRUE;
            }
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
