/*
 * Forwards touch events on a view to one of four static handlers on InMobiAdActivity. The integer
 * fixed at construction picks the handler, so one listener class can stand in for several touch
 * callbacks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final InMobiAdActivity activity;
    public final int type;

    public AdTouchListener(InMobiAdActivity inMobiAdActivity, int i) {
        this.type = i;
        this.activity = inMobiAdActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            // Any type other than 0, 1 or 2, including negative values, falls through to handler
            // d.
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
