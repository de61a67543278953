package unnamed;

import com.android.billingclient.api.BillingResult;

/** Told that a purchase was consumed (the purchase list page drops it from the list): the result and its token. */
public interface PurchaseQueryListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
