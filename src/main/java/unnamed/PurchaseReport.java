package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reports a purchase the store did not confirm to the server (PurchaseAction kind 1, run on the reporter's IO scope):
 * the app, the product, the purchase token and order, the price and whether it is a subscription, posted as JSON.
 * count: the purchase config of the app (R.integer.e).
 */
public final class PurchaseReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final Context context;
    public final ProductInfo2 skuDetails;
    public final Purchase purchase;

    public PurchaseReport(int count, Context context, ProductInfo2 skuDetails, Purchase purchase, Continuation completion) {
        super(2, completion);
        this.count = count;
        this.context = context;
        this.skuDetails = skuDetails;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchaseReport(count, context, skuDetails, purchase, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseReport) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            JSONObject report = new JSONObject();
            report.put("packageName", context.getPackageName());
            report.put("productId", skuDetails.productId);
            report.put("purchaseToken", purchase.getPurchaseToken());
            report.put("orderId", purchase.getOrderId());
            report.put("price", skuDetails.formattedPrice);
            report.put("currency", skuDetails.currencyCode);
            report.put("priceMicros", skuDetails.priceMicros);
            report.put("subscription", skuDetails.isSubscription() ? 1 : 0);
            report.put("config", count);
            PurchaseReporter.postForm(DeviceCheck.getServerAddress() + Strings.decode("", ""), report.toString());
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
        }
        return Unit.INSTANCE;
    }
}
