package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Long-click listener set on each item view: forwards the long click with the item's position. */
public final class SecondaryViewListener implements View.OnLongClickListener {
    public final RecyclerViewHelper helper;

    public SecondaryViewListener(RecyclerViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerViewHelper helper = this.helper;
        if (helper.layoutObserver == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = helper.recyclerView.getChildViewHolder(view);
        return helper.layoutObserver.onItemLongClick(helper.recyclerView, holder, holder.getAdapterPosition(), view);
    }
}
