/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight: the room left for the popup at the
 * anchor after yOffset, optionally ignoring the bottom decorations.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowMaxHeight {
    public static int getMaxAvailableHeight(PopupWindow popupwindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupwindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
