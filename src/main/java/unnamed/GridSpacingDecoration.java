package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list (font grid, sticker picker): horizontalSpacing between columns,
 * verticalSpacing between rows; with includeEdge the outer columns and the first row get a gap too (edgeSpacing,
 * or the horizontal spacing when it is 0). spanCount 0 = the grid layout manager's own span count.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int edgeSpacing;
    public boolean includeEdge;

    public GridSpacingDecoration() {
    }

    /** A grid of spanCount columns with the same gap between columns and rows. */
    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = spacing;
        this.verticalSpacing = spacing;
    }

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int edgeSpacing, int spanCount) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount;
        if (spans <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int column = position % spans;
        if (includeEdge) {
            int edge = edgeSpacing > 0 ? edgeSpacing : horizontalSpacing;
            // the outer gaps are edge wide, the inner ones horizontalSpacing; each cell takes its share
            float total = edge * 2 + horizontalSpacing * (spans - 1);
            float perCell = total / spans;
            outRect.left = Math.round(edge - column * (perCell - horizontalSpacing));
            outRect.right = Math.round(perCell - outRect.left);
            if (position < spans) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spans;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spans;
            if (position >= spans) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
