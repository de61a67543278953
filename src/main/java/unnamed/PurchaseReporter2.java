/*
 * Static helpers that gather app and purchase data into strings for reporting. The main path,
 * buildPurchaseReport, suspends once to get the Firebase Analytics app instance id and then builds
 * a JSON report from purchase, product, price, device and advertising-id data. encryptForUrl
 * AES-encrypts text with a key and IV derived from the app's signing certificate, caching that
 * signature in CacheDirProvider.appSignature, and records its failures through AppHolder while
 * falling back to an empty string.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseReporter2 {

    /**
     * The version name falls back to an empty string when it is null or the package lookup fails;
     * state, message, package name and version are then appended in that order.
     */
    public static final String buildPackageHeader(Context context, int state, String message) {
        String packageName = context.getPackageName();
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            versionName = packageInfo.versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException unused) {
            versionName = "";
        }
        StringBuilder builder = new StringBuilder();
        NumberAppender.append("", "", builder, state);
        TextAppender.append("", "", message, builder);
        TextAppender.append("", "", packageName, builder);
        return TextAppender.appendAndBuild("", "", versionName, builder);
    }

    public static final String encryptForUrl(Context context, String str) throws UnsupportedEncodingException {
        // The signature is looked up only while the cache is null; 64 is
        // PackageManager.GET_SIGNATURES. With several signatures the loop leaves the last one
        // cached, and if the lookup fails the exception is recorded and the cache stays null.
        if (CacheDirProvider.appSignature == null) {
            try {
                Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                for (Signature signature2 : signatures) {
                    CacheDirProvider.appSignature = signature2.toCharsString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                AppHolder s = AppHolder.getInstance();
                Objects.requireNonNull(s);
                AppHolder.recordException(e);
            }
        }
        String s2 = DatabaseFactory.digest(CacheDirProvider.appSignature);
        // The first 16 characters are the key, the rest is the IV.
        String substring = s2.substring(0, 16);
        String substring2 = s2.substring(16);
        String encrypted;
        try {
            // Both halves become bytes via UTF-8; AES accepts 16, 24 or 32 byte keys and CBC needs
            // a 16-byte IV, so the digest's length decides whether init succeeds or falls into the
            // catch below.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(substring.getBytes(charset), "AES"),
                    new IvParameterSpec(substring2.getBytes(charset)));
            // Base64 flag 2 is NO_WRAP, so the output has no line breaks; any exception during
            // cipher work is recorded and an empty string is encoded instead.
            encrypted = Base64.encodeToString(cipher.doFinal(str.getBytes(charset)), 2);
        } catch (Exception e2) {
            AppHolder s3 = AppHolder.getInstance();
            Objects.requireNonNull(s3);
            AppHolder.recordException(e2);
            encrypted = "";
        }
        // URLEncoder escapes Base64 characters such as +, / and = so the value fits in a URL; the
        // charset name is a decoded constant.
        String encode = URLEncoder.encode(encrypted, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
        return encode;
    }

    /**
     * Forwards the text to Logger2 together with a decoded constant as the first argument.
     */
    public static final void logMessage(String str) {
        Logger2.log(StringDecoder.decode("", ""), str);
    }

    /**
     * Suspend function written as a state machine: label 0 runs the first half and may suspend,
     * label 1 resumes once the app instance id arrives. Returns null when the purchase has no
     * product id, COROUTINE_SUSPENDED while waiting, and otherwise the report as a JSON string.
     */
    public static final Object buildPurchaseReport(Context context, String source, ProductInfo2 skuDetails, Purchase purchase, ContinuationImpl continuation) throws JSONException {
        PurchaseReportContinuation reportContinuation;
        // Reuse the caller's continuation when resuming, else start a new one.
        resume:
        {
            if (continuation instanceof PurchaseReportContinuation) {
                reportContinuation = (PurchaseReportContinuation) continuation;
                int i = reportContinuation.label;
                // The sign bit marks a resume through this function's own continuation;
                // subtracting it restores the real label, so 0x80000001 becomes 1.
                if ((i & Integer.MIN_VALUE) != 0) {
                    reportContinuation.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            reportContinuation = new PurchaseReportContinuation(continuation);
        }
        Object obj = reportContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = reportContinuation.label;
        AdvertisingIdClient.Info info = null;
        String str;
        Context context2;
        // On label 1 the arguments are reloaded from the continuation, since the locals of the
        // first pass are gone; any label other than 0 or 1 is an illegal state.
        if (i2 != 0) {
            if (i2 != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            str = reportContinuation.productId;
            purchase = reportContinuation.purchase;
            skuDetails = reportContinuation.skuDetails;
            source = reportContinuation.source;
            context2 = reportContinuation.context;
            ResultUtils.throwOnFailure(obj);
        } else {
            ResultUtils.throwOnFailure(obj);
            // Only the first product id of the purchase is reported; with none the method returns
            // null before saving state or suspending.
            str = (String) ListHelper.firstOrNull(purchase.a());
            if (str == null) {
                return null;
            }
            // Every argument is saved and the label set to 1 before the asynchronous call, so a
            // later resume continues in the second half.
            reportContinuation.context = context;
            reportContinuation.source = source;
            reportContinuation.skuDetails = skuDetails;
            reportContinuation.purchase = purchase;
            reportContinuation.productId = str;
            reportContinuation.label = 1;
            // Wait for the Firebase app instance id.
            ResumableContinuation resumable = new ResumableContinuation(ContinuationUtils.intercepted(reportContinuation));
            FirebaseAnalytics.getInstance(context).a().addOnCompleteListener(new AppInstanceIdListener(resumable, 0));
            // If the listener has not fired yet, getResult yields COROUTINE_SUSPENDED, which is
            // returned to the caller and the coroutine resumes later; if the id is already there,
            // execution continues directly.
            obj = resumable.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            context2 = context;
        }
        // The resume value is the app instance id string.
        String str4 = (String) obj;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode("", ""), purchase.c.optString("packageName"));
        jSONObject.put(StringDecoder.decode("", ""), skuDetails.details.productId);
        jSONObject.put(StringDecoder.decode("", ""), str);
        jSONObject.put(StringDecoder.decode("", ""), purchase.c());
        String j2 = StringDecoder.decode("", "");
        String optString = purchase.c.optString("orderId");
        // An empty order id is passed as null, and JSONObject.put with a null value removes the
        // key, so the field is then absent from the report.
        jSONObject.put(j2, TextUtils.isEmpty(optString) ? null : optString);
        jSONObject.put(StringDecoder.decode("", ""), str4);
        jSONObject.put(StringDecoder.decode("", ""), skuDetails.formattedPrice);
        jSONObject.put(StringDecoder.decode("", ""), skuDetails.currencyCode);
        jSONObject.put(StringDecoder.decode("", ""), skuDetails.priceMicros);
        // Subscriptions are flagged 1 and one-time products 0.
        if (skuDetails.isSubscription()) {
            jSONObject.put(StringDecoder.decode("", ""), 1);
        } else {
            jSONObject.put(StringDecoder.decode("", ""), 0);
        }
        jSONObject.put(StringDecoder.decode("", ""), source);
        jSONObject.put(StringDecoder.decode("", ""), BitmapUtils2.describe(context2));
        String j3 = StringDecoder.decode("", "");
        AnalyticsConfig analyticsConfig = AnalyticsConfig.INSTANCE;
        analyticsConfig.getClass();
        // Mode values 0 through 4 each pick their own decoded string, and any other value a sixth
        // one.
        int b = AnalyticsConfig.getMode();
        jSONObject.put(j3,
                b != 0
                ? b != 1
                ? b != 2
                ? b != 3 ? b != 4 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")
                : StringDecoder.decode("", "") : StringDecoder.decode("", "") : StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        LinkedHashMap linkedHashMap = DeviceInfo.cache;
        Context applicationContext = context2.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread; any exception or a
            // null id leaves an empty string in the report.
            info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext.getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String id;
        if (info == null || (id = info.getId()) == null) {
            id = "";
        }
        jSONObject.put(StringDecoder.decode("", ""), id);
        // This last field is always written as an empty string.
        jSONObject.put(StringDecoder.decode("", ""), "");
        return jSONObject.toString();
    }
}
