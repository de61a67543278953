/*
 * Lets an activity's window lay its content out into the display cutout. On API 28 and later it
 * uses the platform's short-edges cutout mode; on older systems it uses a maker-specific
 * NotchSupport, when one is found.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets a screen's window draw into the display cutout (notch) area. */
public final class NotchDelegate {
    public void attach(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // Short-edges mode lets the window's content extend into the cutout along the short
            // edges of the screen.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed attributes are set back on the window so that the new cutout mode takes
            // effect.
            activity.getWindow().setAttributes(attributes);
        } else {
            NotchSupport support = DialogShowHelper.INSTANCE.findNotchSupport(activity);
            // When no maker support is found, the window stays unchanged.
            if (support != null) {
                support.allowNotchOverlap(activity);
            }
        }
    }
}
