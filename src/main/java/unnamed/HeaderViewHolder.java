package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Cell of CategoryAdapter for an entry with a negative id: the divider between two groups (layout g1). */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
