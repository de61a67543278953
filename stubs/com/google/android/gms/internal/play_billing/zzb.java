// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// It answers UNPAID: no purchase ever succeeds and queries return no purchases.
// This is the library's internal helper (com.google.android.gms.internal.play_billing.zzb): result and logging.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    private zzb() {
    }

    /** The billing result carried by an activity result intent; "error" (6) when there is none. */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 6;
        String message = extras.getString("DEBUG_MESSAGE");
        return new BillingResult(responseCode, message == null ? "" : message);
    }

    /** Logs a warning. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its exception. */
    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
