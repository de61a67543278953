/*
 * Splits the horizontal gap among the cells of a row by their column and adds a top gap from the
 * second row on.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Even gaps between the cells of a grid with spanCount columns.
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public ItemSpacing(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // With spanCount 3 and spacing 12, the columns get left/right offsets of 0/8, 4/4 and 8/0,
        // so each cell loses 8 and neighbouring offsets add up to 12.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
