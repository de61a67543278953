/*
 * Touch listener that forwards touches landing outside the dialog's content view to the dialog as
 * outside events, so the dialog's own outside-touch handling can react.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.left = insets.left;
        this.top = insets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        // The content bounds are shifted by the stored inset left and top before the touch point
        // is tested.
        int contentArea = this.left + contentView.getLeft();
        int contentTop = this.top + contentView.getTop();
        RectF contentArea2 = new RectF(contentArea, contentTop, contentView.getWidth() + contentArea, contentView.getHeight() + contentTop);
        // Touches inside the content return false, so normal dispatch continues.
        if (contentArea2.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent outSideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outSideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy is rewritten as ACTION_DOWN placed beyond the window touch slop,
        // replacing the ACTION_OUTSIDE set above; for example, a slop of 8 puts it at (-9, -9).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outSideEvent.setAction(MotionEvent.ACTION_DOWN);
            outSideEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        v.performClick();
        return this.dialog.onTouchEvent(outSideEvent);
    }
}
