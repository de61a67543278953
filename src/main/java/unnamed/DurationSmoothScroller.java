/*
 * RecyclerView smooth scroller whose deceleration phase lasts a fixed time taken from the
 * ScrollDurationManger, whatever distance remains.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.zhpan.bannerview.provider.ScrollDurationManger;

public final class DurationSmoothScroller extends LinearSmoothScroller {
    public final ScrollDurationManger durationManager;

    public DurationSmoothScroller(ScrollDurationManger manger, Context context) {
        super(context);
        this.durationManager = manger;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateTimeForDeceleration(int i) {
        // The value is read on every call, so a later change on the manager applies to the next
        // scroll.
        return this.durationManager.b;
    }
}
