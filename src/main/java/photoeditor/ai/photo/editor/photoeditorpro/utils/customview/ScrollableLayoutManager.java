/*
 * A LinearLayoutManager whose scrolling in both directions can be switched off through
 * mScrollEnabled, while the base class still decides which orientation scrolls.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollableLayoutManager extends LinearLayoutManager {
    /**
     * When false, both canScroll checks return false, so the RecyclerView does not scroll; layout
     * is unaffected.
     */
    public boolean mScrollEnabled = true;

    public ScrollableLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollableLayoutManager(Context context) {
        // Orientation 0 is horizontal, not reversed.
        super(context, 0, false);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return this.mScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public final boolean canScrollVertically() {
        return this.mScrollEnabled && super.canScrollVertically();
    }
}
