package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Long click on an item view of a RecyclerView (see {@link RecyclerViewHelper}); true when consumed. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view);
}
