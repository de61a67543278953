/*
 * Static pass-throughs to the PopupWindow setters for screen clipping and epicenter bounds, for
 * callers on platform levels that provide them.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat2 {
    public static void setClippedToScreen(PopupWindow popupWindow, boolean enabled) {
        popupWindow.setIsClippedToScreen(enabled);
    }

    public static void setEpicenterBounds(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }
}
