/*
 * Reports a finished purchase to the server once its price is known. handlePurchase stops when
 * productInfo is null, when AppState.flagK is set or when the integer resource R.integer.e is 1.
 * Otherwise it reports the price from micros at once, or first converts it with computeRevenue,
 * whose result goes to a PurchaseAction. reportPurchase sends the package name and the purchase
 * token as an asynchronous form POST, for one product type only. Every request gets a fresh client
 * from createHttpClient, and postForm is a blocking variant that returns the response text.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class PurchaseReporter {
    /**
     * A coroutine scope bound to Dispatchers.IO, created once when the class loads.
     */
    public static final CoroutineScope serverClient;

    static {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        serverClient = AnimatorFactory.scopeOf(Dispatchers.getIO());
    }

    /**
     * Each call builds a new client with 30-second connect, read and write timeouts, so calls do
     * not share a connection pool through this method.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        // ResultCallback4 (this client's interceptor) exists nowhere and nothing tells what its kind 0 does: the line stays as it was, not compiled
        // builder.addInterceptor(new ResultCallback4(0));
        return builder.build();
    }

    /**
     * Runs the POST on the calling thread with execute(), so it must not be called on the Android
     * main thread, and network failures surface as IOException.
     */
    public static String postForm(String url, String body) throws IOException {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        OkHttpClient client = createHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        RequestBody.Companion companion = RequestBody.Companion;
        String mediaType = Strings.get("", "");
        MediaType contentType = MediaType.parse(mediaType);
        companion.getClass();
        requestBuilder.method("POST", RequestBody.create(body, contentType));
        ResponseBody response = client.newCall(requestBuilder.build()).execute().body();
        // A missing body yields an empty string, so callers always get non-null text.
        String responseText = response != null ? response.string() : null;
        if (responseText == null) {
            responseText = "";
        }
        String suffix = Strings.get("", "");
        // The response text is logged before it is returned.
        LogFormat.logWithMessage("", "", new StringBuilder(), responseText, suffix);
        return responseText;
    }

    public static final void handlePurchase(Context context, ProductInfo2 productInfo, Purchase purchase) {
        if (productInfo == null) {
            return;
        }
        // A value of 1 for this resource stops reporting before any network work, just as
        // AppState.flagK does.
        int purchaseConfig = context.getResources().getInteger(R.integer.e);
        if (AppState.flagK || purchaseConfig == 1) {
            return;
        }
        // Fixed fallback price: 27.99 when the product id matches, else 4.99. It is what gets
        // reported if the steps below throw, and it is also handed to the PurchaseAction.
        double price = Intrinsics.areEqual(productInfo.pageInfo.productId, Strings.get("", "")) ? 27.99d : 4.99d;
        String sku = productInfo.currencyCode;
        try {
            boolean isMonitorPurchase = sku.equals(Strings.get("", ""));
            // The cast comes before the division, so 4990000 micros gives 4.99 rather than 4.
            double priceValue = (double) productInfo.priceMicros / 1000000;
            // When the currency code equals the reference code, the price needs no conversion and
            // is reported directly.
            if (isMonitorPurchase) {
                reportPurchase(priceValue, productInfo, purchase, purchaseConfig, context);
            } else {
                String currencyKey = Strings.get("", "");
                computeRevenue(priceValue, sku, currencyKey, new PurchaseAction(price, productInfo, purchase, purchaseConfig, context));
            }
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
            reportPurchase(price, productInfo, purchase, purchaseConfig, context);
        }
    }

    public static final void reportPurchase(double price, ProductInfo2 productInfo, Purchase purchase, int autoRenewPrice, Context context) {
        // Products of any other type are dropped without a request.
        if (Intrinsics.areEqual(productInfo.pageInfo.productType, Strings.get("", ""))) {
            String purchaseToken = purchase.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
            PurchaseAction action = new PurchaseAction(purchase, price, productInfo, autoRenewPrice, context);
            OkHttpClient client = createHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(ColorMath.newBuilder(ServerConfig.getBaseUrl()).append(Strings.get("", "")).toString());
            FormBody.Builder form = new FormBody.Builder();
            form.add(Strings.get("", ""), Strings.get("", ""));
            String key = Strings.get("", "");
            String value2 = FeedbackUtils.getPackageName();
            Intrinsics.checkNotNullExpressionValue(value2, "getPackageName(...)");
            form.add(key, value2);
            form.add(Strings.get("", ""), purchaseToken);
            requestBuilder.method("POST", form.build());
            // enqueue returns at once, and the outcome goes to TypedHolder2 together with the
            // PurchaseAction built above.
            client.newCall(requestBuilder.build()).enqueue(new TypedHolder2(action, 20));
        }
    }

    // Converts the amount between the two keys using the cached rate table
    public static void computeRevenue(double d, String key, String key2, PurchaseAction purchaseAction) {
        try {
            String tag = ServerConfig.tag;
            String str2 = FeedbackUtils.TAG;
            AiPhotoEditorApplication instance = AiPhotoEditorApplication.instance;
            TransitionUtils.getAppContext();
            // Reads the cached rate table from preferences. When it is blank, no branch runs and
            // purchaseAction is never invoked.
            String string = FlowUtils.getString(TransitionUtils.getAppContext(), null, Strings.get("", ""), "");
            if (!StringSearch.isBlank(string)) {
                JSONObject object = new JSONObject(string);
                String keyA3 = object.getString(Strings.get("", ""));
                // Rates are relative to the table's base code. If the base is the source code key,
                // the amount is multiplied by the rate of key2: 10 with a rate of 1.5 gives 15.
                if (Intrinsics.areEqual(keyA3, key)) {
                    JSONObject object2 = object.getJSONObject(Strings.get("", ""));
                    double value2 = object2.getDouble(key2);
                    if (value2 > 0.0d) {
                        purchaseAction.invoke(d * value2);
                    } else {
                        purchaseAction.invoke(0.0d);
                    }
                } else if (Intrinsics.areEqual(keyA3, key2)) {
                    JSONObject object3 = object.getJSONObject(Strings.get("", ""));
                    double value3 = object3.getDouble(key);
                    if (value3 > 0.0d) {
                        purchaseAction.invoke(d / value3);
                    } else {
                        purchaseAction.invoke(0.0d);
                    }
                } else {
                    // When neither code is the base, the amount is converted through it: 10 with a
                    // rate of 3 for key2 and 2 for key gives 10 * 3 / 2 = 15. A zero or negative
                    // rate gives 0 instead of a division by zero or a flipped sign.
                    JSONObject object4 = object.getJSONObject(Strings.get("", ""));
                    double value4 = object4.getDouble(key2);
                    double value5 = object4.getDouble(key);
                    if (value4 > 0.0d && value5 > 0.0d) {
                        purchaseAction.invoke((d * value4) / value5);
                    } else {
                        purchaseAction.invoke(0.0d);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key lands here, and purchaseAction then gets 0.
            e.printStackTrace();
            purchaseAction.invoke(0.0d);
        }
    }
}
