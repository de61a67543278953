package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click on an item view of a RecyclerView (see {@link RecyclerViewHelper}). */
public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view);
}
