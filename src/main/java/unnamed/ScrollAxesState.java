package unnamed;

// Axes of the nested scrolls a parent takes part in, kept apart for touch and non-touch (fling) scrolls.
public final class ScrollAxesState {
    public final int flags;
    public int touchAxes;
    public int nonTouchAxes;

    public ScrollAxesState(int flags) {
        this.flags = flags;
    }
}
