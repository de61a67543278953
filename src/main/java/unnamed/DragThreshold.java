package unnamed;

/**
 * The distances that tell a tap from a move on an editor view (the cutout editor): a finger that moved less than
 * touchSlop px is still a tap, one that moved more than flingDistance px a quick move. The finger's start is
 * forgotten when it goes up ({@link #reset}).
 */
public final class DragThreshold {
    public final float touchSlop;
    public final float flingDistance;
    public final int mode;
    public float startX = Float.NaN;
    public float startY = Float.NaN;

    public DragThreshold(float touchSlop, float flingDistance, int mode) {
        this.touchSlop = touchSlop;
        this.flingDistance = flingDistance;
        this.mode = mode;
    }

    public void reset() {
        startX = Float.NaN;
        startY = Float.NaN;
    }
}
