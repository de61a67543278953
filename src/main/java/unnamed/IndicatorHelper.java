package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of a list that follows a tab strip (ResultFragment, TabSyncListener): kind 2 brings the chosen
 * entry to the top of the list; other kinds keep the default (the entry just becomes visible).
 */
public final class IndicatorHelper extends LinearSmoothScroller {
    public final int kind;

    public IndicatorHelper(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return kind == 2 ? SNAP_TO_START : super.getVerticalSnapPreference();
    }
}
