package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;

/** Spacing of the tools in the editor's bottom menu: a gap between tools, a wider one before the first and after the last. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ImageEditBottomMenu menu;
    public final int gap;
    public final int edge;

    public ItemSpacingDecoration(Context context, ImageEditBottomMenu menu) {
        this.menu = menu;
        float density = context.getResources().getDisplayMetrics().density;
        this.gap = Math.round(4.0F * density);
        this.edge = Math.round(12.0F * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? edge : gap;
        outRect.right = position == count - 1 ? edge : gap;
    }
}
