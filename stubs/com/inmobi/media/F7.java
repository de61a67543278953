// Stand-in for an internal class of the InMobi ads SDK (com.inmobi.media.F7, obfuscated), which is not available.
// Its touch handler belongs to the SDK's ad views; with no ad shown there is nothing to handle: the touch is not consumed.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class F7 {
    private F7() {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
