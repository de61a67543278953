/*
 * Handles the reply to a subscription-info request and updates the subscription expiry held in
 * SubInfoManager. The reply's JSON yields one field, which is passed with the request duration to
 * TokenUtils. The text that comes back is parsed into a SubListInfo of SubInfo entries, each with
 * a status, a detail and a product part, plus top-level strings and an extras map. The first
 * entry's expiration date is parsed into epoch milliseconds and stored in
 * SubInfoManager.expiredTime. If that time is in the future, it is also saved to preferences and
 * passed to the registered listener. SubInfoManager.isRequesting is cleared after an error or a
 * completed response.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.shop.billing;

import a.bd.jniutils.TokenUtils;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.AppLog;
import unnamed.AppPrefs;
import unnamed.EncodedStrings;
import unnamed.ExpiredTimeCallback;
import unnamed.LogFormat;
import unnamed.SubDetailInfo;
import unnamed.SubInfo;
import unnamed.SubInfoManager;
import unnamed.SubListInfo;
import unnamed.SubProductInfo;
import unnamed.SubStatusInfo;

/**
 * Keeps the Context that is needed later to reach preferences when a future expiry is found.
 */
public final class SubInfoManager$getSubInfo$1 implements OkHttpUtils$ResultCallback {
    public final Context $context;

    public SubInfoManager$getSubInfo$1(Context context) {
        this.$context = context;
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onError(Request request, Exception e) {
        // On a failed request only the in-flight flag is reset, and the stored expiry and the
        // listener are left untouched.
        SubInfoManager.isRequesting = false;
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onResponse(Response response, long duration) {
        try {
            ResponseBody body = response.body();
            String responseText;
            JSONObject responseJson;
            // A null body or null text leaves responseJson null, so the method goes straight to
            // clearing the flag.
            if (body != null && (responseText = body.string()) != null) {
                responseJson = new JSONObject(responseText);
            } else {
                responseJson = null;
            }
            if (responseJson != null) {
                TokenUtils tokenUtils = TokenUtils.INSTANCE;
                String encodedData = responseJson.optString(EncodedStrings.decode("", ""));
                // The result may be null or blank, and then all parsing and expiry handling below
                // is skipped.
                String decodedData = tokenUtils.a(duration, encodedData);
                AppLog.log(3, EncodedStrings.decode("", ""),
                        LogFormat.formatMessage("", "", decodedData, new StringBuilder()));
                if (decodedData != null && !StringsKt.isBlank(decodedData)) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    SubListInfo subListInfo;
                    parse:
                    {
                        JSONObject dataJson;
                        try {
                            dataJson = new JSONObject(decodedData);
                        } catch (Exception e) {
                            String message = LogFormat.formatMessage("", "", e.getMessage(),
                                    new StringBuilder());
                            AppLog.logError(SubInfoManager.LOG_TAG, message);
                            // Invalid JSON produces a SubListInfo with empty strings and an empty
                            // list, so firstOrNull below returns null and no expiry changes.
                            subListInfo = new SubListInfo("", "", "", "", "", MapsKt.emptyMap(), "", emptyList);
                            break parse;
                        }
                        JSONArray itemArray = dataJson.optJSONArray(EncodedStrings.decode("", ""));
                        ArrayList items = new ArrayList();
                        // A missing array leaves items empty, and entries that are not objects are
                        // skipped.
                        if (itemArray != null) {
                            int length = itemArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject itemJson = itemArray.optJSONObject(i);
                                if (itemJson != null) {
                                    JSONObject statusJson = itemJson.optJSONObject(EncodedStrings.decode("", ""));
                                    JSONObject detailJson = statusJson != null
                                            ? statusJson.optJSONObject(EncodedStrings.decode("", ""))
                                            : null;
                                    SubStatusInfo statusInfo;
                                    // The status object and its nested detail object must both be
                                    // present. If either is missing, the entry gets a false status
                                    // with an empty detail.
                                    if (statusJson != null && detailJson != null) {
                                        boolean optBoolean = statusJson.optBoolean(EncodedStrings.decode("", ""), false);
                                        String detailFirst = detailJson.optString(EncodedStrings.decode("", ""), "");
                                        String detailSecond = detailJson.optString(EncodedStrings.decode("", ""), "");
                                        int detailNumber = detailJson.optInt(EncodedStrings.decode("", ""), 0);
                                        SubDetailInfo detailInfo = new SubDetailInfo(detailFirst, detailSecond, detailNumber);
                                        statusInfo = new SubStatusInfo(optBoolean, detailInfo);
                                    } else {
                                        statusInfo = new SubStatusInfo(false, new SubDetailInfo("", "", 0));
                                    }
                                    JSONObject productJson = itemJson.optJSONObject(EncodedStrings.decode("", ""));
                                    ArrayList productIds = new ArrayList();
                                    if (productJson != null) {
                                        JSONArray productArray = productJson.optJSONArray(EncodedStrings.decode("", ""));
                                        if (productArray != null) {
                                            int productCount = productArray.length();
                                            // Ids keep their array order, and any null entry
                                            // becomes an empty string.
                                            for (int j = 0; j < productCount; j++) {
                                                productIds.add(productArray.optString(j, ""));
                                            }
                                        }
                                    }
                                    SubProductInfo productInfo;
                                    // Without a product object the entry gets an empty name and an
                                    // empty id list, even though productIds was built above.
                                    if (productJson != null) {
                                        String productName = productJson.optString(EncodedStrings.decode("", ""), "");
                                        productInfo = new SubProductInfo(productName, productIds);
                                    } else {
                                        productInfo = new SubProductInfo("", emptyList);
                                    }
                                    String itemFirst = itemJson.optString(EncodedStrings.decode("", ""), "");
                                    String itemSecond = itemJson.optString(EncodedStrings.decode("", ""), "");
                                    String itemThird = itemJson.optString(EncodedStrings.decode("", ""), "");
                                    items.add(new SubInfo(itemFirst, itemSecond, statusInfo, productInfo, itemThird));
                                }
                            }
                        }
                        // LinkedHashMap keeps keys in the order keys() returns them. Values are
                        // stored as returned by opt, so nested objects or arrays stay as JSON
                        // types.
                        Map extras = new LinkedHashMap();
                        JSONObject extrasJson = dataJson.optJSONObject(EncodedStrings.decode("", ""));
                        if (extrasJson != null) {
                            Iterator<String> keys = extrasJson.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                extras.put(next, extrasJson.opt(next));
                            }
                        }
                        String field1 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        String field2 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        String field3 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        String field4 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        String field5 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        String field6 = dataJson.optString(EncodedStrings.decode("", ""), "");
                        subListInfo = new SubListInfo(field1, field2, field3, field4, field5, extras, field6, items);
                    }
                    // Only the first entry's expiration date drives the expiry, and later entries
                    // are ignored here.
                    SubInfo firstInfo = (SubInfo) CollectionsKt.firstOrNull((List) subListInfo.defaultSubInfoList);
                    String expirationDate = firstInfo != null ? firstInfo.expirationDate : null;
                    if (expirationDate != null) {
                        // A blank or unparseable date leaves 0. That 0 is still written to
                        // SubInfoManager.expiredTime, but it is not saved or announced because it
                        // is not in the future.
                        long expiredTime = 0L;
                        if (!StringsKt.isBlank(expirationDate)) {
                            DateFormat dateFormat = new SimpleDateFormat(EncodedStrings.decode("", ""), Locale.US);
                            dateFormat.setTimeZone(TimeZone.getTimeZone(EncodedStrings.decode("", "")));
                            try {
                                Date parse = dateFormat.parse(expirationDate);
                                if (parse != null) {
                                    expiredTime = parse.getTime();
                                }
                            } catch (Exception unused) {
                            }
                        }
                        SubInfoManager.expiredTime = expiredTime;
                        // For example, a date one hour ahead of now is saved and sent to the
                        // listener. A past date updates only the in-memory field, and the
                        // previously saved value stays in preferences.
                        if (expiredTime > System.currentTimeMillis()) {
                            long savedTime = SubInfoManager.expiredTime;
                            // apply() queues the write asynchronously, so a read straight after
                            // this may still see the old value.
                            AppPrefs.get(this.$context).edit().putLong("ExpiredTime", savedTime).apply();
                            ExpiredTimeCallback listener = SubInfoManager.expiredTimeListener;
                            if (listener != null) {
                                listener.invoke(SubInfoManager.expiredTime);
                            }
                        }
                    }
                }
            }
            // Reached only when nothing above throws. The catch block rethrows without resetting
            // the flag.
            SubInfoManager.isRequesting = false;
        } catch (Throwable throwable) {
            // Any Throwable, including the checked JSONException from parsing the response text,
            // propagates unchanged and is not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check. The throw happens here, so the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
