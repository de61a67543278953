package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ToneCurveFragment owner;



    /** The Pro page's buttons (ProUnlockFragment), when made with the page; null for the tone curve's buttons. */
    public final ProUnlockFragment page;

    public ClickHandler(ToneCurveFragment owner, int action) {
        this.action = action;
        this.owner = owner;
        this.page = null;
    }

    /**
     * The Pro page's buttons: 0 the purchase button (the plan list's continue view), 1 the free-trial check box,
     * 2 close (as back: the page may show its trial hint first), 3 restore purchases (the Pro state is read again:
     * a Pro user goes on as after a restored purchase), 4 the Pro privileges (the upgrade dialog over the page).
     */
    public ClickHandler(ProUnlockFragment page, int action) {
        this.action = action;
        this.owner = null;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (page != null) {
            onPageClick(view);
            return;
        }
        ToneCurveFragment owner = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                owner.onClick(view);
                return;
            case 1:
                Intrinsics.checkNotNull(view);
                owner.onClick(view);
                return;
            case 2:
                Intrinsics.checkNotNull(view);
                owner.onClick(view);
                return;
            case 3:
                Intrinsics.checkNotNull(view);
                owner.onClick(view);
                return;
            default:
                // 默认情况下执行的代码
                Intrinsics.checkNotNull(view);
                owner.onClick(view);
                return;
        }
    }

    private void onPageClick(View view) {
        ProUnlockFragment page = this.page;
        if (!page.isAdded()) {
            return;
        }
        switch (action) {
            case 0:
                page.startPurchase();
                return;
            case 1:
                page.setSelectedState(!view.isSelected());
                return;
            case 2:
                page.handleBackPress();
                return;
            case 3:
                if (NetworkUtils.isPro(page.requireContext())) {
                    page.onPurchaseSuccess(false, true);
                }
                return;
            case 4:
                if (page.listener != null) {
                    Navigator2.addFragment(page.listener, ProUpgradeDialog.class, null, android.R.id.content, true);
                }
                return;
            default:
        }
    }
}
