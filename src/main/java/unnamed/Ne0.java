package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class Ne0 {
    public static int a(PopupWindow popupwindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupwindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
