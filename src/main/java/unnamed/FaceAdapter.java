package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The group tabs of the face beauty screen (FaceBeautyFragment): one tab per {@link AdjustmentControlItem} (face,
 * face shape, eyes, lips, nose, eyebrows) with its title; {@code selectedIndex} is the open group.
 */
public final class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.Holder> {
    public List items;
    public int selectedIndex;

    /** Opens group {@code index}. */
    public void select(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous != index) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_group_tab, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AdjustmentControlItem group = (AdjustmentControlItem) items.get(position);
        holder.title.setText(group.title);
        holder.title.setSelected(position == selectedIndex);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.face_group_title);
        }
    }
}
