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
            PageConfig config = holder.dataStore.lookup(key);
            if (config != null) {
                ProductInfo2 detail = Logger8.findDetails(config, ProductTypes.PRIMARY, StringDecoder.decode("", ""));
                if (detail != null) {
                    holder.eventChannel.emit(detail.details);
                }
            }
        }
    }
}
