package unnamed;

import java.util.ArrayList;

/** What the presenter of the pro page tells ProUnlockFragment: products, progress, purchase results. */
public interface ProUnlockView extends ClassCallback {
    void showProducts(ArrayList products, long time);

    void hideProgress();

    void onPurchaseSuccess(boolean showNext, boolean restored);

    void onLoadFailed();

    void showEmptyState();

    void updateUnlockCount(int count);
}
