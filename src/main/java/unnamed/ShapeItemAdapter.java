/*
 * Shows a list of ShapeItem rows in a RecyclerView and keeps one selected row by its position.
 * setItems copies a new list into items and resets the selection. select moves the selection and
 * redraws only the old and new rows. onBindViewHolder highlights the selected row and tags each
 * row with its position, so one shared click listener can tell the rows apart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The list of the body reshape screen: it shows either the automatic preset items (autoItems) or the manual body-shape
 * tools (manualItems), one of them selected. A click on an item goes to onItemClickListener (the view's tag is the
 * item's position).
 */
public final class ShapeItemAdapter extends RecyclerView.Adapter<ShapeItemAdapter.Holder> {
    public final List<ShapeItem> autoItems = new ArrayList<>();
    public final List<ShapeItem> manualItems = new ArrayList<>();
    public final List<ShapeItem> items = new ArrayList<>();
    /**
     * -1 means no row is selected; select and getSelectedItem treat any position outside 0..size-1
     * as none.
     */
    public int selectedPosition = -1;
    /**
     * Attached to each row at bind time, so rows bound before it is set keep the listener they
     * had.
     */
    public View.OnClickListener onItemClickListener;

    /**
     * A null list just empties the rows. The selection is reset because old positions would point
     * into the new list.
     */
    public void setItems(List<ShapeItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void select(int position) {
        int previous = selectedPosition;
        // With 5 items, select(7) stores -1, and only the previously selected row is redrawn to
        // drop its highlight.
        selectedPosition = position >= 0 && position < items.size() ? position : -1;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
    }

    public ShapeItem getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.body_shape_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShapeItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setSelected(position == selectedPosition);
        // The tag is the row's position when it was bound; setItems redraws every row, so tags
        // follow the new list.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.body_shape_icon);
            title = itemView.findViewById(R.id.body_shape_title);
        }
    }
}
