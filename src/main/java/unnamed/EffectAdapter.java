package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The AI Looks list (AiLooksEditController, FaceEditFragment.lookAdapter): one cell per look with its title; the
 * chosen look is marked, a look whose resources are not on the device yet shows the download mark.
 */
public final class EffectAdapter extends BaseAdapter2<AdjustmentItem> {
    /** The looks shown (the adapter's own list). */
    public final List<AdjustmentItem> items;
    /** The chosen look's position, -1 for none. */
    public int selectedPosition = -1;

    public EffectAdapter() {
        this(new ArrayList<>());
    }

    private EffectAdapter(List<AdjustmentItem> items) {
        super(R.layout.ai_looks_item, items);
        this.items = items;
    }

    /** Marks the look at position as the chosen one (-1: none) and redraws the old and the new cell. */
    public void selectPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < items.size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AdjustmentItem item) {
        ConfigItemV4 config = item.config;
        holder.setText(R.id.ai_looks_item_title, config != null ? config.title : "");
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
        holder.getView(R.id.ai_looks_item_download).setVisibility(item.selected ? View.GONE : View.VISIBLE);
    }
}
