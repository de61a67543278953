/*
 * Activity-result callback for the Play Billing proxy activity. It derives an int code from the
 * returned Intent, which the log text calls billing's responseCode. It sends that code with the
 * Intent extras to the activity's ResultReceiver, logs an unexpected outcome and finishes the
 * activity. The Context constructor instead stores a lazily built component graph in the same
 * field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;

public final class ProxyBillingResultHandler implements ResultCallback3 {
    public final Object activity;

    public ProxyBillingResultHandler(ProxyBillingActivityV2 proxyBillingActivityV2) {
        this.activity = proxyBillingActivityV2;
    }

    public ProxyBillingResultHandler(Context context) {
        ContextProvider contextProvider = new ContextProvider(context);
        LazyProvider sourceProvider = LazyProvider.of(DefaultSource.INSTANCE);
        ContextFactory contextFactory = new ContextFactory(contextProvider);
        LazyProvider storeProvider = LazyProvider.of(new SharedStore(contextProvider, sourceProvider, contextFactory, 21));
        LazyProvider factoryProvider = LazyProvider.of(new StoreFactory(storeProvider));
        this.activity = LazyProvider.of(new ComponentFactory(storeProvider, factoryProvider));
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResultData activityResultData = (ActivityResultData) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.activity;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResultData.data;
        int intValue = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        // With no receiver set nothing is sent, but the activity is still finished below.
        if (resultReceiver != null) {
            resultReceiver.send(intValue, intent == null ? null : intent.getExtras());
        }
        int i = activityResultData.resultCode;
        // A log entry is written unless resultCode is -1 (Activity.RESULT_OK) and the code is 0;
        // for example, a dismissed dialog with resultCode 0 is logged.
        if (i != -1 || intValue != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + intValue);
        }
        proxyBillingActivityV2.finish();
    }
}
