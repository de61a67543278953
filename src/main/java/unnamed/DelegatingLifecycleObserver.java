package unnamed;

import android.view.View;
import android.view.Window;

public final class DelegatingLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public DelegatingLifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        // kind selects which kind of target reacts to the event
        switch (this.kind) {
            case 0:
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = ((BaseComponentActivity) this.target).getWindow();
                    if (window != null) {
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
                if (event == LifecycleEvent.ON_START) {
                    ((StartStopTracker) this.target).isStarted = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    ((StartStopTracker) this.target).isStarted = false;
                }
                return;
        }
    }
}
