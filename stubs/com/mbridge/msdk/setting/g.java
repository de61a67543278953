// Stand-in for the Mintegral ads SDK (com.mbridge.msdk), not served here. It has no settings and loads no ad.
// g is the settings of one app id.
package com.mbridge.msdk.setting;

public class g {
}
