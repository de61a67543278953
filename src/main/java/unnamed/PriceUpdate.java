package unnamed;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * After a purchase the store did not confirm to the server: asks for the app's analytics instance id and sends it
 * with the purchase token and the amount paid to the server (PurchaseTokenUploader).
 */
public final class PriceUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final float amount;
    public final String productId;

    public PriceUpdate(Purchase purchase, float amount, String productId, Continuation completion) {
        super(2, completion);
        this.purchase = purchase;
        this.amount = amount;
        this.productId = productId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PriceUpdate(purchase, amount, productId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PriceUpdate) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        FirebaseAnalytics.getInstance(AppContext.get()).getAppInstanceId()
                .addOnCompleteListener(new PurchaseTokenUploader(purchase, amount, productId));
        return Unit.INSTANCE;
    }
}
