package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Opens the purchase pages from the AI tool pages (Navigator2 names no page: it adds them by class):
 * the Pro page with its arguments, or the unlock page of one item (watch an ad or go Pro).
 */
public final class PurchaseLauncher {
    private PurchaseLauncher() {
    }

    public static void launch(FragmentActivity activity, Bundle args, boolean addToBackStack) {
        Navigator2.addFragment(activity, ProUnlockFragment.class, args, android.R.id.content, addToBackStack);
    }

    public static void openPurchase(FragmentActivity activity, EditRequest request, String from) {
        Fragment fragment = Navigator2.addFragment(activity, AdUnlockFragment.class, null, android.R.id.content, true);
        if (fragment instanceof AdUnlockFragment) {
            ((AdUnlockFragment) fragment).setStoreFunction(request);
            ((AdUnlockFragment) fragment).setEventSource(from);
        }
    }
}
