/*
 * Reacts to the outcome of a purchase, keeping the purchase, price, product details, count and
 * context captured at construction. The constructor used fixes the kind, and invoke switches on
 * it. Kind 0 takes a Double, prefers it over the stored price when positive, and hands everything
 * to PurchaseReporter.reportPurchase. Kind 1 takes a Boolean and acts only when it is false: it
 * passes a PriceUpdate to Strings.launch on a main-dispatcher scope, logs analytics for
 * non-subscription products, and passes a PurchaseReport to Strings.launch on
 * PurchaseReporter.serverClient.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class PurchaseAction implements Function1 {
    /**
     * Set only by the constructors: 0 for the price-first order, 1 for the purchase-first order.
     * Any value other than 0 takes invoke's default branch.
     */
    public final int kind;
    public final Purchase purchase;
    public final double price;
    public final ProductInfo2 skuDetails;
    public final int count;
    public final Context context;

    public PurchaseAction(double price, ProductInfo2 skuDetails, Purchase purchase, int count, Context context) {
        this.kind = 0;
        this.price = price;
        this.skuDetails = skuDetails;
        this.purchase = purchase;
        this.count = count;
        this.context = context;
    }

    /**
     * Same fields as the other constructor, so only the order of the first two arguments selects
     * kind 1.
     */
    public PurchaseAction(Purchase purchase, double price, ProductInfo2 skuDetails, int count, Context context) {
        this.kind = 1;
        this.purchase = purchase;
        this.price = price;
        this.skuDetails = skuDetails;
        this.count = count;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // A local copy, so kind 0 can replace it without changing the field.
        double price = this.price;
        switch (this.kind) {
            case 0:
                // Example: with a stored 4.99, an argument of 5.49 is reported as 5.49, while 0.0
                // or -1.0 is reported as 4.99. An argument that is not a Double fails the cast.
                double d = ((Double) p).doubleValue();
                // Fall back to the stored price when no positive value is supplied
                if (d > 0.0d) {
                    price = d;
                }
                PurchaseReporter.reportPurchase(price, this.skuDetails, this.purchase, this.count, this.context);
                break;
            default:
                // A true argument does nothing and just returns Unit.
                if (!((Boolean) p).booleanValue()) {
                    ProductInfo2 skuDetails = this.skuDetails;
                    String str = skuDetails.productId;
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    CoroutineScope scopeCreateScope = AnimatorFactory.createScope(Dispatchers.getMain());
                    Purchase purchase = this.purchase;
                    PriceUpdate priceUpdate = new PriceUpdate(purchase, (float) price, str, null);
                    int i = 3;
                    Strings.launch(scopeCreateScope, null, null, priceUpdate, 3);
                    // Subscriptions skip both analytics events but still get the price update and
                    // the report.
                    if (!skuDetails.isSubscription()) {
                        String productId = skuDetails.pageInfo.productId;
                        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                        Bundle bundle = new Bundle();
                        bundle.putDouble(Strings.resolve("", ""), price);
                        bundle.putString(Strings.resolve("", ""), Strings.resolve("", ""));
                        String str2 = FeedbackUtils.TAG;
                        AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
                        // The event name depends on the product id, and both events share one
                        // bundle.
                        CommonUtils3.logAnalyticsEvent(TransitionUtils.getAppContext(), productId.equals(Strings.resolve("", "")) ? Strings.resolve("", "") : Strings.resolve("", ""), bundle);
                        CommonUtils3.logAnalyticsEvent(TransitionUtils.getAppContext(), Strings.resolve("", ""), bundle);
                    }
                    PurchaseReport purchaseReport = new PurchaseReport(this.count, this.context, skuDetails, purchase, null);
                    Strings.launch(PurchaseReporter.serverClient, null, null, purchaseReport, i);
                    break;
                }
                break;
        }
        return unit;
    }
}
