package unnamed;

import java.util.ArrayList;

public final class PurchaseUpdateListener2 implements AdListener2 {
    public final SettingsObserver holder;

    public PurchaseUpdateListener2(SettingsObserver holder) {
        this.holder = holder;
    }

    @Override
    public final void onResultReady(com.android.billingclient.api.BillingResult billingResult, ArrayList purchases) {
        Preconditions3.checkParameter(billingResult, "billingResult");
        if (billingResult.a == 0 && !purchases.isEmpty()) {
            SettingsObserver holder = this.holder;
            String key = StringDecoder.decode("", "");
            // the subscription's product as the billing repository loaded it; its free trial (days) goes to the
            // settings page (SettingActivity shows its offer banner text when there is one)
            PageInfo config = holder.response.findProduct(key);
            if (config != null) {
                ProductInfo2 detail = Logger8.buildProductDetails(config, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (detail != null) {
                    holder.traceState.postValue(detail.trialPeriodDays);
                }
            }
        }
    }
}
