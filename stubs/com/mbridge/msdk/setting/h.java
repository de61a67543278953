// Stand-in for the Mintegral ads SDK (com.mbridge.msdk), not served here. It has no settings and loads no ad.
// h is the settings manager; d(appId) gives the settings of an app id, none when never fetched.
package com.mbridge.msdk.setting;

public class h {
    public g d(String appId) {
        return null;
    }
}
