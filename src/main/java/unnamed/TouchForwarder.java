/*
 * Touch listener whose caseId picks the handler. 0 defers to F7.a, 1 consumes the event, and any
 * other value defers to Xb.a.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final int caseId;

    public TouchForwarder(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (caseId) {
            case 0:
                return com.inmobi.media.F7.a(view, event);
            case 1:
                // Returning true marks every touch as handled.
                return true;
            default:
                return com.inmobi.media.Xb.a(view, event);
        }
    }
}
