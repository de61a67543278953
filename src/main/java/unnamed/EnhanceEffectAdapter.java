/*
 * Shows effect items as rows of icon, name and badge, and marks the row at selectedPosition as
 * selected. Clicks go to clickListener together with the RecyclerView saved on attach and the
 * holder's position at click time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The effect list of the AI enhance page (EffectFragment): one selected effect, a badge on the new ones. */
public final class EnhanceEffectAdapter extends RecyclerView.Adapter<EnhanceEffectAdapter.Holder> {
    public final ArrayList<EnhanceEffectItem> items;
    public int selectedPosition;
    public OnItemClickListener clickListener;
    public RecyclerView recyclerView;

    public EnhanceEffectAdapter(ArrayList<EnhanceEffectItem> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Moves the mark by rebinding only the old and the new row; for example, moving from 2 to 5
     * rebinds rows 2 and 5.
     */
    public final void setSelected(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both positions are range-checked, so a previous or new value of -1 is simply skipped
        // instead of notifying a missing row.
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enh_effect_item, parent, false);
        Holder holder = new Holder(view);
        // The position is read when the click happens, because rows may have moved since the
        // holder was made; it can be -1 (NO_POSITION) and is passed on unchanged. With no
        // clickListener set, clicks do nothing.
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(recyclerView, holder, holder.getAdapterPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        EnhanceEffectItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.nameRes);
        // The selected state is applied through the row view's own selected flag. A non-null
        // badgeKey shows the badge, and null hides it with GONE so it takes no space.
        holder.itemView.setSelected(position == selectedPosition);
        holder.badge.setVisibility(item.badgeKey != null ? View.VISIBLE : View.GONE);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final View badge;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.enh_item_icon);
            this.name = itemView.findViewById(R.id.enh_item_name);
            this.badge = itemView.findViewById(R.id.enh_item_badge);
        }
    }
}
