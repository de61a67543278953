package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Consumes the purchases the purchase list shows (ActionClickListener2's action, kind 0), once the billing client is
 * connected. The consume requests go to the Play Billing client, which is not served here (a stand-in that never
 * connects, see stubs/com/android/billingclient): each purchase is answered "billing unavailable" (code 3), so the
 * list keeps it.
 */
public final class ArchListener implements Runnable {
    public static final int BILLING_UNAVAILABLE = 3;
    public final ApiResponse lifecycle;
    public final int kind;
    /** Only this purchase (a row of the list), or all of them when null. */
    public final Purchase purchase;

    public ArchListener(ApiResponse lifecycle, int kind) {
        this(lifecycle, kind, null);
    }

    public ArchListener(ApiResponse lifecycle, int kind, Purchase purchase) {
        this.lifecycle = lifecycle;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (!(lifecycle.owner instanceof PurchaseListener)) {
            return;
        }
        PurchaseListener listener = (PurchaseListener) lifecycle.owner;
        ArrayList purchases = new ArrayList();
        if (purchase != null) {
            purchases.add(purchase);
        } else if (listener.purchases != null) {
            purchases.addAll(listener.purchases);
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            listener.onConsumeResponse(new BillingResult(BILLING_UNAVAILABLE, ""), purchase.c());
        }
    }
}
