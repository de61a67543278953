/*
 * Adapts the platform predictive-back callback to a BackCallbackSpec listener. Start, progress and
 * cancel events reach the listener only while state.callback is non-null, and start and progress
 * events are wrapped in a BackEventWrapper first.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackDispatcher implements OnBackAnimationCallback {
    public final BackCallbackFactory state;
    public final BackCallbackSpec listener;

    public BackCallbackDispatcher(BackCallbackFactory state, BackCallbackSpec listener) {
        this.state = state;
        this.listener = listener;
    }

    public final void onBackCancelled() {
        if (state.callback != null) {
            listener.onCancel();
        }
    }

    /**
     * Unlike the other three events, invoke is forwarded without checking state.callback.
     */
    public final void onBackInvoked() {
        listener.onInvoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (state.callback != null) {
            listener.onProgress(new BackEventWrapper(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (state.callback != null) {
            listener.onStart(new BackEventWrapper(backEvent));
        }
    }
}
