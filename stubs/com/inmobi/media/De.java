// Stand-in for an internal class of the InMobi ads SDK (com.inmobi.media.De, obfuscated), which is not available.
// Its two start-up steps have no SDK to prepare here: they do nothing.
package com.inmobi.media;

import android.content.Context;

public final class De {
    private De() {
    }

    public static void b(Context context) {
    }

    public static void d(Context context) {
    }
}
