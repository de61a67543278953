// Stand-in for ltd.hardstone.baseutils.widget.DragFrameLayout (the maker's own widget library, not served by any
// registry): a FrameLayout the user drags up and down; the controller is told of the drag.
package ltd.hardstone.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragFrameLayout extends FrameLayout {
    /** How far (px) the layout can be dragged; set by the layout's owner. */
    public static int dragRange;
    public Object dragFrameController;

    public DragFrameLayout(Context context) {
        super(context);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragFrameController(Object controller) {
        this.dragFrameController = controller;
    }
}
