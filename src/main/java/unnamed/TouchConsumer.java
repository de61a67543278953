/*
 * Touch listener whose mode decides whether events are consumed. Modes 0 and 1 return true, so the
 * view swallows every touch. Any other mode returns false and leaves the event to the view's
 * normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

    public final int mode;

    public TouchConsumer(final int i) {
        super();

        mode = i;
    }

    @Override
    public boolean onTouch(final View view,
                           final MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                return true;
            }

            case 1: {
                return true;
            }

            default:                                                                            return false;
        }
    }
}
