package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Base of the editor's bottom menus: a vertical strip (tabs above the tool list) laid out from a layout file. */
public class BaseBottomMenu extends LinearLayout {
    public BaseBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
