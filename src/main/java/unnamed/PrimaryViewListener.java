package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click listener set on each item view: forwards the click with the item's position. */
public final class PrimaryViewListener implements View.OnClickListener {
    public final RecyclerViewHelper helper;

    public PrimaryViewListener(RecyclerViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        RecyclerViewHelper helper = this.helper;
        if (helper.adapterObserver != null) {
            RecyclerView.ViewHolder holder = helper.recyclerView.getChildViewHolder(view);
            helper.adapterObserver.onItemClick(helper.recyclerView, holder, holder.getAdapterPosition(), view);
        }
    }
}
