/*
 * Backs a RecyclerView with one fixed-size cell per element of items. Each bound cell carries its
 * element as its tag and the shared clickListener, so one listener serves every cell and learns
 * which element was tapped by reading the tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The collage layouts of the layout page, one square cell each; the selected one is marked selected. */
public final class LayoutRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    public int selectedPosition = -1;
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        View cell = new View(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The selected mark is set only here, so a change to selectedPosition shows only after the
        // cells are rebound; the starting value of -1 matches no position, so no cell is marked.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setTag(items.get(position));
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
