package unnamed;

import android.view.WindowManager;

/** Calls of API 28 (display cutout). */
public final class Api28Impl {
    private Api28Impl() {
    }

    /** Lets the window extend into the short-edge display cutout. */
    public static void setCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
