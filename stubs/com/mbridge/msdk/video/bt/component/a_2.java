// Stand-in for the Mintegral ads SDK (com.mbridge.msdk), not served here. It has no settings and loads no ad.
// a_2 is a video component; a(target, message) reports an error to it.
package com.mbridge.msdk.video.bt.component;

import android.util.Log;

public class a_2 {
    public void a(Object target, String message) {
        Log.w("MBridge", message);
    }
}
