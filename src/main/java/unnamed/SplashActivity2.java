/*
 * A presenter that stores the session's view width and height, switches the session to display
 * mode 2 before the base setup runs, and always reports itself as not available.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class SplashActivity2 extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");
    public float savedHeight;
    public float savedWidth;

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final void onCreate(Intent intent, Bundle arguments, Bundle savedState) {
        this.savedWidth = this.session.viewWidth;
        this.savedHeight = this.session.viewHeight;
        this.session.setDisplayMode(2);
        super.onCreate(intent, arguments, savedState);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
