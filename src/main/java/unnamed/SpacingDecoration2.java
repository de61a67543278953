package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: {@code start} before the first item, {@code end} after the last one and
 * {@code spacing} between two items (mirrored for right-to-left layouts).
 */
public final class SpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int start;
    public final int end;
    public final int spacing;

    public SpacingDecoration2(int start, int end, int spacing) {
        this.start = start;
        this.end = end;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int before = position == 0 ? start : spacing;
        int after = position == count - 1 ? end : 0;
        if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rect.right = before;
            rect.left = after;
        } else {
            rect.left = before;
            rect.right = after;
        }
    }
}
