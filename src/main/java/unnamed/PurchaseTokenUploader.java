/*
 * Completion listener for a task that yields a string, used to send purchase data to a server. On
 * success with a non-null result, it builds a form holding the package name, the purchase token,
 * the task result and the amount. It then POSTs that form to the server address plus a path. The
 * call is enqueued asynchronously with a `PlatformCompat` callback, so `onComplete` returns before
 * any response arrives. A failed task or a null result only logs a failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PurchaseTokenUploader implements OnCompleteListener {
    public PurchaseTokenUploader(Purchase purchase, float amount, String note) {
        this.purchase = purchase;
        this.amount = amount;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            kotlinx.coroutines.CoroutineScope serverClient = PurchaseReporter.serverClient;
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            // The task result must be a `String`; any other type throws `ClassCastException` here.
            String taskResult = (String) result;
            String purchaseToken = purchase.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
            // A new client is obtained for each completed task rather than stored in this
            // listener.
            OkHttpClient httpClient = PurchaseReporter.createHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(ColorMath.newBuilder(DeviceCheck.getServerAddress()).append(Strings.decode("", "")).toString());
            FormBody.Builder form = new FormBody.Builder();
            String packageKey = Strings.decode("", "");
            String appPackageName = FeedbackUtils.getAppPackageName();
            Intrinsics.checkNotNullExpressionValue(appPackageName, "getPackageName(...)");
            form.add(packageKey, appPackageName);
            form.add(Strings.decode("", ""), purchaseToken);
            form.add(Strings.decode("", ""), taskResult);
            // The amount is sent as its float text, for example 4.99f becomes "4.99".
            form.add(Strings.decode("", ""), String.valueOf(amount));
            requestBuilder.method("POST", form.build());
            httpClient.newCall(requestBuilder.build()).enqueue(new PlatformCompat());
            return;
        }
        // Reached both when the task failed and when it succeeded with a null result.
        ViewUtils2.logFailure(Strings.decode("", ""));
    }

    public final Purchase purchase;
    public final float amount;
}
