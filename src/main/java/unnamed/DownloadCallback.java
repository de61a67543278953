package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Hears the billing client's purchase updates (the result and the purchases it reports). */
public interface DownloadCallback {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
