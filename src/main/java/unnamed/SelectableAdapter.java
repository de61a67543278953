package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The effect screen's pack tabs (EffectSelectFragment): one tab per effect pack (ItemSection2) with its name, the
 * selected tab marked, and a dot on packs that are new until the user opens them.
 */
public final class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.TabHolder> {
    /** The packs (ItemSection2). */
    public ArrayList items = new ArrayList();
    public int selectedPosition;

    public ArrayList getModels() {
        return items;
    }

    public void setModels(ArrayList models) {
        this.items = models != null ? models : new ArrayList();
    }

    public int getSelectedIndex() {
        return selectedPosition;
    }

    public void setSelectedIndex(int index) {
        this.selectedPosition = index;
    }

    /** The pack at position was opened: its "new" dot goes away. Returns whether it had one. */
    public boolean clearNewFlag(Context context, int position) {
        if (position < 0 || position >= items.size()) {
            return false;
        }
        ItemSection2 section = (ItemSection2) items.get(position);
        if (!section.isNew) {
            return false;
        }
        section.isNew = false;
        return true;
    }

    public boolean select(Context context, int position) {
        return clearNewFlag(context, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_pack_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        ItemSection2 section = (ItemSection2) items.get(position);
        boolean selected = position == selectedPosition;
        holder.title.setText(section.name);
        holder.title.setSelected(selected);
        holder.itemView.setSelected(selected);
        holder.newDot.setVisibility(section.isNew ? View.VISIBLE : View.GONE);
    }

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View newDot;

        public TabHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ab8);
            newDot = itemView.findViewById(R.id.filters_pack_new);
        }
    }
}
