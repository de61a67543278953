// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// It answers UNPAID: no purchase ever succeeds and queries return no purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The library's activity that relays billing dialogs; the receivers it answers to (fields c, d). */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver c;
    public ResultReceiver d;
}
