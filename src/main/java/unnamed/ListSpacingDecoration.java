package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical list: {@code start}/{@code end} at the sides, {@code spacing} between the rows; the bits of
 * {@code edges} add the spacing above the first row (1), between rows (2) and below the last row (4).
 */
public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int start;
    public final int end;
    public final int spacing;
    public final int edges;

    public ListSpacingDecoration(int start, int end, int spacing, int edges) {
        this.start = start;
        this.end = end;
        this.spacing = spacing;
        this.edges = edges;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        rect.left = start;
        rect.right = end;
        if (position == 0) {
            rect.top = (edges & 1) != 0 ? spacing : 0;
        } else {
            rect.top = (edges & 2) != 0 ? spacing : 0;
        }
        if (position == count - 1 && (edges & 4) != 0) {
            rect.bottom = spacing;
        }
    }
}
