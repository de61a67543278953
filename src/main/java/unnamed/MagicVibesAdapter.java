/*
 * Keeps its own copy of the style list, filled by the constructor or replaced by setItems, and
 * binds each cell from it. Every bind first sets the cell's selected state from selectedIndex,
 * then fills the name and cover only when the entry is a MagicVibesItem. Changing selectedIndex
 * alone does not redraw any cell; only setItems calls notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The style list of the AI face tool (FaceEditFragment2): one cell per MagicVibesItem (cover picture and name, in the
 * given cell layout), the chosen one (selectedIndex, -1 = none) marked selected.
 */
public final class MagicVibesAdapter extends RecyclerView.Adapter<MagicVibesAdapter.Holder> {
    public final int layoutRes;
    /**
     * This is a raw list, so it can hold entries of other types; their cells get only a selected
     * state.
     */
    public final List items = new ArrayList<>();
    public int selectedIndex = -1;

    public MagicVibesAdapter(int layoutRes, List items) {
        this.layoutRes = layoutRes;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public final void setItems(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object entry = items.get(position);
        // This is set before the type check, so every cell gets its selected state whatever its
        // entry is.
        holder.itemView.setSelected(position == selectedIndex);
        if (!(entry instanceof MagicVibesItem)) {
            return;
        }
        MagicVibesItem item = (MagicVibesItem) entry;
        // Both views are null when the given layout lacks those ids, so each one is filled only if
        // it was found.
        if (holder.title != null) {
            holder.title.setText(item.name);
        }
        if (holder.cover != null) {
            Glide.with(holder.cover).load(item.coverUrl).into(holder.cover);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.qu);
            title = itemView.findViewById(R.id.ab8);
        }
    }
}
