/*
 * Keeps its own copy of the groups, and a null list gives no tabs. Each row shows the group title,
 * or the group key when the title is null, and the row at selectedPosition is marked selected with
 * the selected font weight.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The category tabs over the cutout background thumbnails: one title per BackgroundGroup, the selected one marked. */
public final class BgCategoryAdapter extends RecyclerView.Adapter<BgCategoryAdapter.Holder> {
    public final Context context;
    public final List<BackgroundGroup> groups = new ArrayList<>();
    /**
     * Starts at 0, so the first group is marked until a caller changes it; a new value shows only
     * on rows bound after the change.
     */
    public int selectedPosition;

    public BgCategoryAdapter(Context context, List<BackgroundGroup> groups) {
        this.context = context;
        if (groups != null) {
            // Copied, so later changes to the caller's list do not change what the adapter shows.
            this.groups.addAll(groups);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BackgroundGroup group = groups.get(position);
        TextView title = (TextView) holder.itemView.findViewById(R.id.aa8);
        title.setText(group.title != null ? group.title : group.key);
        // Every row is bound with its own flag, selected or not, so a reused holder takes the
        // state of its new position and not the one it had before.
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        ViewUtils.setFontWeight(title, selected);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
