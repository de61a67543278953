/*
 * Extends ClassCallback, so an implementer also supplies what that interface declares. Every
 * method here returns nothing, so results flow only from the caller to the view.
 */
package unnamed;

import java.util.ArrayList;

/** What SubscriptionPresenter tells the subscription page (SubscriptionFragment). */
public interface SubscriptionView extends ClassCallback {
    void updateUnlockCount(int count);

    void showProducts(ArrayList<ProductInfo2> products, long currentTimeMillis);

    void showEmptyState();

    void hideProgress();

    void onPurchaseSuccess(boolean restored, boolean success);

    void onLoadFailed();
}
