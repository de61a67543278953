/*
 * Deferred runnable that passes a float to one of two fragment types, chosen by action, to drive
 * that fragment's animation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFloatTask implements Runnable {

    public final Fragment fragment;

    public final float value;

    // 0 targets a ProUpgradeDialog, any other value a ProUnlockFragment.
    public final int action;

    public FragmentFloatTask(Fragment fragment, float value, int action) {
        this.action = action;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Fragment fragment = this.fragment;
        float f = this.value;
        switch (i) {
            case 0:
                ProUpgradeDialog upgradeDialog = (ProUpgradeDialog) fragment;
                // If the fragment has no view by the time the runnable runs, nothing is animated.
                if (upgradeDialog.getView() != null) {
                    upgradeDialog.animateProgress(f);
                    return;
                }
                return;
            // Any action other than 0 casts to ProUnlockFragment, so the fragment must be of that
            // type.
            default:
                ProUnlockFragment unlockFragment = (ProUnlockFragment) fragment;
                if (unlockFragment.getView() != null) {
                    unlockFragment.playAnimations(f);
                    return;
                }
                return;
        }
    }
}
