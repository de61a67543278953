/*
 * Holds a Rect's four edges as final ints so bounds compare by value, with equals and hashCode
 * over all four; toRect returns a new Rect each call.
 */
package unnamed;

import android.graphics.Rect;

/** The bounds of a window: left, top, right and bottom edges, taken from a Rect. */
public final class WindowMetricsBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Copies the edges, so later changes to the Rect don't reach this object.
     */
    public WindowMetricsBounds(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowMetricsBounds)) return false;
        WindowMetricsBounds b = (WindowMetricsBounds) other;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom;
    }

    @Override
    public int hashCode() {
        // E.g. edges 0,0,1,2 hash to ((0*31+0)*31+1)*31+2 = 33.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Bounds{" + left + ',' + top + ',' + right + ',' + bottom + '}';
    }
}
