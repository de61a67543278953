package unnamed;

import android.os.Handler;

/**
 * Holder for touch-tracking state: start coordinates, a moved flag, touch slop and flags, plus a
 * handler and listener; it has no behavior of its own.
 */
public final class TouchTracker {
    public DispatchRunnable3 listener;
    public Handler handler;
    public ViewStateHolder gesture;
    public float startX;
    public int flags;
    public float startY;
    public boolean moved;
    public int touchSlop;
}
