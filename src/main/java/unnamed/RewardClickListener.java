package unnamed;

import android.view.View;

/**
 * The buttons of the two unlock pages, RewardUnlockFragment and AdUnlockFragment (kind 0 go pro, 1 watch an ad,
 * 2 close, 3 the outside frame): each tap goes to the page's own onClick, which tells them apart by view id.
 */
public final class RewardClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public RewardClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment instanceof RewardUnlockFragment) {
            ((RewardUnlockFragment) fragment).onClick(view);
        } else if (fragment instanceof AdUnlockFragment) {
            ((AdUnlockFragment) fragment).onClick(view);
        }
    }
}
