package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The rows of the resource list page (ItemListFragment): each NamedVersion shows its name and its id; a row of
 * kind -1 is a divider between the sections.
 */
public final class ItemListAdapter extends BaseAdapter2<NamedVersion> {
    public final int kind;

    public ItemListAdapter(int layoutResId, int kind, List<NamedVersion> items) {
        super(layoutResId, items);
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder holder, NamedVersion item) {
        boolean divider = item.version == -1;
        holder.setGone(R.id.item_list_title, divider);
        holder.setGone(R.id.item_list_value, divider);
        holder.setGone(R.id.item_list_divider, !divider);
        if (!divider) {
            holder.setText(R.id.item_list_title, item.name);
            holder.setText(R.id.item_list_value, item.value);
        }
    }
}
