/*
 * Item decoration for a RecyclerView that holds a header provider and acts in onDraw only when the
 * list uses a HeaderAdapter laid out by a GridLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridHeaderDecoration extends RecyclerView.ItemDecoration {
    public final HeaderProvider headerProvider;

    public GridHeaderDecoration(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
        Guards.check(null);
        Guards.check(null);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // If either check fails it returns without drawing, which keeps the casts below from
        // failing.
        if (!(parent.getAdapter() instanceof HeaderAdapter) || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        HeaderAdapter adapter = (HeaderAdapter) parent.getAdapter();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        this.headerProvider.getClass();
        throw null;
    }
}
