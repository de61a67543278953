/*
 * Holds a view with its layout position and its applied and temporary offsets, as plain mutable
 * fields with no behaviour.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public int tempLeftRightOffset;
    public int tempTopBottomOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
