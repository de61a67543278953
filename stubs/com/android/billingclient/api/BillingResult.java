// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// It answers UNPAID: no purchase ever succeeds and queries return no purchases.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code and debug message, as the library keeps them (fields a, b). */
    public int a;
    public String b;

    public BillingResult() {
        this.b = "";
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
