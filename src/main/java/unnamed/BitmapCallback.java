/*
 * Receives a finished bitmap together with its request, or a reset signal.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Request request, Bitmap bitmap);

    void onReset();
}
