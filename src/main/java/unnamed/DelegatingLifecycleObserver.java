/*
 * Routes each lifecycle event to one of three reactions, chosen by kind. Kind 0 cancels pending
 * input events on a BaseComponentActivity's decor view when it stops. Kind 1 forwards every event
 * to BaseComponentActivity.onLifecycleStateChanged. Any other kind flips a StartStopTracker's
 * isStarted flag on start and stop.
 */
package unnamed;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;
import android.view.Window;

public final class DelegatingLifecycleObserver implements LifecycleEventObserver {
    /**
     * Must match the runtime type of target, because each branch casts target without checking and
     * a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DelegatingLifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // kind selects which kind of target reacts to the event
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = ((BaseComponentActivity) this.target).getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor view, so if none exists yet
                        // there is nothing to cancel.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseComponentActivity.onLifecycleStateChanged((BaseComponentActivity) this.target, source, event);
                return;
            default:
                // Events other than start and stop leave isStarted unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    ((StartStopTracker) this.target).isStarted = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    ((StartStopTracker) this.target).isStarted = false;
                }
                return;
        }
    }
}
