// Stand-in for an internal class of the InMobi ads SDK (com.inmobi.media.Xb, obfuscated), which is not available.
// Its touch handler belongs to the SDK's ad views; with no ad shown there is nothing to handle: the touch is not consumed.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class Xb {
    private Xb() {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
