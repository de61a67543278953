// Stand-in for an internal class of the InMobi ads SDK (com.inmobi.media.Ya, obfuscated), which is not available.
// Its start-up step has no SDK to prepare here: it does nothing.
package com.inmobi.media;

import android.content.Context;

public final class Ya {
    private Ya() {
    }

    public static void a(Context context) {
    }
}
