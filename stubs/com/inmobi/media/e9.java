// Stand-in for com.inmobi.media.e9 (an InMobi SDK view whose clicks the app's merged listener forwards; SDK absent).
package com.inmobi.media;

import android.view.View;

/** Stand-in for the InMobi SDK's clickable ad view: without the SDK no such view is shown, a click does nothing. */
public class e9 {
    public static void a(e9 target, View view) {
    }
}
