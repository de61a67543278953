package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the divider row of the adjust tool list (layout ak). */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
