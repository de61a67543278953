/*
 * A RecyclerView adapter that shows a list of FrameCategory objects as tab rows. Each row is
 * inflated from layout gi, and its text view gets the category's title. A row counts as selected
 * when its position equals selectedIndex; it then gets the view's selected state, and the same
 * flag goes to ViewUtils.setFontWeight for the title. The adapter never changes selectedIndex
 * itself: callers set it, and onBindViewHolder reads it only when a row is bound.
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

/** The category tabs of the frame page: one title per FrameCategory, the selected one marked. */
public final class FrameCategoryAdapter extends RecyclerView.Adapter<FrameCategoryAdapter.Holder> {
    public final Context context;
    public List items;
    /**
     * Starts at 0, so the first tab is marked before any choice is made. It is not checked against
     * the list size, and a new value shows only after the rows are bound again.
     */
    public int selectedIndex;

    public FrameCategoryAdapter(Context context, List items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount starts at zero instead of failing.
        this.items = items != null ? items : new ArrayList();
    }

    /** The category at this position, or null. */
    public FrameCategory getItem(int position) {
        // Out-of-range positions, including -1, give null rather than throwing, and
        // onBindViewHolder then shows an empty title.
        return position >= 0 && position < items.size() ? (FrameCategory) items.get(position) : null;
    }

    /** The same as getItem (the name the list's scroll handler uses). */
    public FrameCategory getCategory(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FrameCategory category = getItem(position);
        TextView title = (TextView) holder.itemView.findViewById(R.id.aa8);
        title.setText(category != null ? category.title : "");
        boolean selected = position == selectedIndex;
        holder.itemView.setSelected(selected);
        ViewUtils.setFontWeight(title, selected);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
