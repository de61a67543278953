// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// It answers UNPAID: no purchase ever succeeds and queries return no purchases.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase as Play reports it (its JSON). The stand-in client never reports one. */
public class Purchase {
    /** Original JSON, signature and parsed JSON, as the library keeps them (fields a, b, c). */
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.b = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** Product ids of the purchase. */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        if (c.has("productIds")) {
            JSONArray ids = c.optJSONArray("productIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    products.add(ids.optString(i));
                }
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** Purchase state: PENDING for state 4 in the JSON, else PURCHASED. */
    public int b() {
        return c.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    /** Purchase token. */
    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public List<String> getProducts() {
        return a();
    }

    public int getPurchaseState() {
        return b();
    }

    public String getPurchaseToken() {
        return c();
    }

    public String getOrderId() {
        String id = c.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public String getPackageName() {
        return c.optString("packageName");
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return c.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSignature() {
        return b;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
