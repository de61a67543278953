package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Hears the end of a purchase flow: the store's result and the purchases it reported. */
public interface PurchaseResultListener {
    void onPurchaseResult(BillingResult result, List purchases);
}
