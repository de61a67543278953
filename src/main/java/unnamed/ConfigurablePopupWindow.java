/*
 * A final PopupWindow subclass that adds no behaviour of its own and only exposes the
 * four-argument styled constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class ConfigurablePopupWindow extends PopupWindow {

    public ConfigurablePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All four arguments pass to PopupWindow unchanged, so theme and style attributes resolve
        // exactly as there.
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
