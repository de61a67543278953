/*
 * Shows one group of FlatAdjustItem entries at a time in a RecyclerView. selectGroup copies a list
 * out of groups into items, may move selectedIndex, and redraws. getItemCount, getItemViewType and
 * onBindViewHolder all read items. Items with titleRes of zero or more get a thumbnail row with a
 * label, an icon, a changed-marker overlay and an offline badge. The others get a header row that
 * is never bound. getItem and getChild return null for indexes they can't serve.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class CategoryAdapter
extends RecyclerView.Adapter {
    /**
     * Position within items that is drawn as selected. It keeps its old value when selectGroup is
     * given an out-of-range index.
     */
    public int selectedIndex;
    public ArrayList groups;
    public final Context context;
    /**
     * Null until selectGroup runs; getItemCount then reports 0 and nothing is drawn.
     */
    public List items;

    public CategoryAdapter(Context context) {
        this.context = context;
        this.items = null;
    }

    public final FlatAdjustItem getItem(int position) {
        List items = this.items;
        // Returns null when items is null, empty, or has no entry at position.
        if (items != null && !items.isEmpty() && this.items.size() > position) {
            return (FlatAdjustItem) this.items.get(position);
        }
        return null;
    }

    public final FlatAdjustItem getChild(int groupIndex, int childIndex) {
        ArrayList groups = this.groups;
        if (groups != null && groupIndex >= 0 && groupIndex < groups.size()) {
            List list = (List) this.groups.get(groupIndex);
            if (list != null && !list.isEmpty() && childIndex >= 0 && childIndex < list.size()) {
                return (FlatAdjustItem) list.get(childIndex);
            }
        }
        return null;
    }

    public final void selectGroup(int groupIndex, int selectedIndex) {
        ArrayList groups = this.groups;
        if (groups != null && groupIndex >= 0 && groupIndex < groups.size()) {
            List list = (List) this.groups.get(groupIndex);
            // items is replaced even when the new list is null or the index is rejected. For
            // example, selectGroup(1, 5) on a three-item group shows that group but keeps the
            // previous selectedIndex.
            this.items = list;
            if (list != null && !list.isEmpty() && selectedIndex >= 0 && selectedIndex < this.items.size()) {
                this.selectedIndex = selectedIndex;
            }
            // The redraw happens only for a valid groupIndex; a bad index leaves items and the
            // view unchanged.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        List items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // titleRes of 0 or more gives type 1, the thumbnail holder. A negative titleRes gives type
        // 0, the header built from layout g1.
        if (((FlatAdjustItem) this.items.get(position)).titleRes >= 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders fall through with nothing bound.
        if (holder instanceof ThumbnailViewHolder) {
            FlatAdjustItem item = (FlatAdjustItem) this.items.get(position);
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
            thumbnailViewHolder.label.setText(item.titleRes);
            TextView textView = thumbnailViewHolder.label;
            Context context = this.context;
            ViewUtils.capitalizeFirst(textView, context);
            boolean selected = this.selectedIndex == position;
            textView.setSelected(selected);
            ImageView iconView = thumbnailViewHolder.thumbnail;
            iconView.setImageResource(item.iconRes);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so an unchanged item's overlay still
            // takes up its space.
            int visibility = item.isChanged ? 0 : 4;
            thumbnailViewHolder.overlay.setVisibility(visibility);
            iconView.setSelected(selected);
            // The tint is cleared in the else branch so a recycled view does not keep the selected
            // color.
            if (selected) {
                iconView.setColorFilter(iconView.getContext().getColor(R.color.dp));
            } else {
                iconView.clearColorFilter();
            }
            thumbnailViewHolder.itemView.setSelected(selected);
            // The badge shows only for extended items while NetworkUtils reports no connection.
            boolean showBadge = item.extended && !NetworkUtils.isConnected(context);
            ViewUtils.setVisible(thumbnailViewHolder.badge, showBadge);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(ColorMath.inflate(viewGroup, R.layout.g1, viewGroup, false));
        }
        return new ThumbnailViewHolder(ColorMath.inflate(viewGroup, R.layout.g3, viewGroup, false));
    }
}
