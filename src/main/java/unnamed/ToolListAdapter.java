/*
 * Shows tool FilterItems in a RecyclerView as a flat row list. rebuildRows turns items into
 * ItemRow entries and inserts a DividerRow after each PRIMARY item, and every RecyclerView
 * position refers to rows. Selection and checked state are kept per item index, so rowOf turns an
 * item index into a row before notifying, and onBindViewHolder turns a row back into an item
 * index. items must be assigned and rebuildRows called before anything shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ToolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Assigned from outside the class; null or empty leaves rows empty after a rebuild.
     */
    public ArrayList items;
    /**
     * Filled only by rebuildRows, which clears it first, so it always mirrors the current items.
     */
    public final ArrayList rows;
    /**
     * Index into items, not into rows; -1 means no selection, and the initial value selects the
     * third item.
     */
    public int selectedIndex;

    public ToolListAdapter(Context context) {
        Preconditions3.checkNotNullParameter(context, StringDecoder.decode("", ""));
        this.context = context;
        this.rows = new ArrayList();
        this.selectedIndex = 2;
    }

    public final void rebuildRows() {
        this.rows.clear();
        ArrayList itemList = this.items;
        if (itemList != null && !itemList.isEmpty()) {
            // When this stored flag is true, PRIMARY items lose their badge; the flag is cleared
            // on the FilterItem itself, so it stays false on later rebuilds.
            boolean badgeSeen = AppPrefs.getPreferences(this.context).getBoolean(StringDecoder.decode("", ""), false);
            ArrayList allItems = this.items;
            Preconditions3.checkNotNull(allItems);
            int size = allItems.size();
            for(int i = 0; i < size; ++i) {
                ArrayList currentItems = this.items;
                Preconditions3.checkNotNull(currentItems);
                FilterItem filterItem = (FilterItem)currentItems.get(i);
                AdjustType adjustType = filterItem.adjustType;
                if(adjustType == AdjustType.PRIMARY && badgeSeen) {
                    filterItem.hasBadge = false;
                }
                this.rows.add(new ItemRow(filterItem));
                // Example: items [A (PRIMARY), B, C] give rows [A, divider, B, C], so B is item 1
                // but row 2.
                if(filterItem.adjustType == AdjustType.PRIMARY) {
                    this.rows.add(DividerRow.INSTANCE);
                }
            }
        }
    }

    /**
     * Compares by identity and returns the first match; a null type, null items or no match gives
     * -1.
     */
    public final int indexOf(AdjustType adjustType) {
        ArrayList itemList = this.items;
        if(itemList != null && adjustType != null) {
            int size = itemList.size();
            for(int i = 0; i < size; ++i) {
                ArrayList currentItems = this.items;
                Preconditions3.checkNotNull(currentItems);
                if(adjustType == ((FilterItem)currentItems.get(i)).adjustType) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 将第 itemIndex 个工具项换算为其在 rows 中的位置
    public final int rowOf(int itemIndex) {
        // Counts only ItemRow entries; with rows [A, divider, B], rowOf(1) returns 2, and an index
        // past the last item returns -1.
        ArrayList rowsList = this.rows;
        int size = rowsList.size();
        int count = 0;
        for (int row = 0; row < size; row++) {
            if (rowsList.get(row) instanceof ItemRow) {
                if (count == itemIndex) {
                    return row;
                }
                count++;
            }
        }
        return -1;
    }

    public final void setItemChecked(AdjustType adjustType, boolean checked) {
        int adjustTypeIndex = this.indexOf(adjustType);
        if (adjustTypeIndex != -1) {
            ArrayList arrayList = this.items;
            if (arrayList == null || adjustTypeIndex >= arrayList.size()) {
                return;
            }
            ArrayList items = this.items;
            Preconditions3.checkNotNull(items);
            FilterItem filterItem = (FilterItem) items.get(adjustTypeIndex);
            filterItem.checked = checked;
            // Rebuilding applies the badge rule again, and notifyDataSetChanged redraws every row.
            rebuildRows();
            notifyDataSetChanged();
        }
    }

    public final void selectItem(AdjustType adjustType) {
        setSelectedIndex(indexOf(adjustType));
    }

    /**
     * Only the old and new rows are notified, so just those two rebind with their new colors;
     * setting the current index again does nothing.
     */
    public final void setSelectedIndex(int newIndex) {
        int oldIndex = selectedIndex;
        if (newIndex != oldIndex) {
            selectedIndex = newIndex;
            if (oldIndex != -1) {
                int oldRow = rowOf(oldIndex);
                if (oldRow != -1) notifyItemChanged(oldRow);
            }
            if (newIndex != -1) {
                int newRow = rowOf(newIndex);
                if (newRow != -1) notifyItemChanged(newRow);
            }
        }
    }

    public final void refreshItems() {
        ArrayList itemList = this.items;
        if(itemList != null) {
            int size = itemList.size();
            for(int i = 0; i < size; ++i) {
                ArrayList currentItems = this.items;
                Preconditions3.checkNotNull(currentItems);
                ((FilterItem)currentItems.get(i)).getClass();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList rowsList = this.rows;
        // Positions past the end report type 0 like a tool row; type 1 selects the divider layout
        // in onCreateViewHolder.
        return position >= rowsList.size() ? 0
                : (rowsList.get(position) instanceof DividerRow ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int index;
        boolean selected;

        Preconditions3.checkNotNullParameter(viewHolder, "viewHolder");

        // Divider rows carry no data to bind.
        if (viewHolder instanceof DividerViewHolder) return;

        if (viewHolder instanceof ToolViewHolder) {
            ArrayList rowsList = this.rows;
            ListRow row = (ListRow) rowsList.get(position);
            if (!(row instanceof ItemRow)) return;

            FilterItem filterItem = ((ItemRow) row).item;
            ArrayList rowsList2 = this.rows;

            // 计算该行对应的工具项序号
            if (position >= rowsList2.size() || position < 0) {
                index = -1;
            } else {
                // Trace for rows [A, divider, B] at position 2: cursor 0 is an item, so itemIndex
                // becomes 1; cursor 1 is the divider; cursor 2 equals position, so result is 1,
                // which is then compared with selectedIndex.
                int itemIndex = 0;
                int result = -1;
                int cursor = 0;
                while (!(rowsList2.get(cursor) instanceof DividerRow) || cursor != position) {
                    boolean isItem = (rowsList2.get(cursor) instanceof ItemRow);
                    if (cursor == position) {
                        result = itemIndex;
                        break;
                    }
                    if (isItem) itemIndex++;
                    result = -1;
                    cursor++;
                }
                index = result;
            }

            View itemView = viewHolder.itemView;
            selected = true;
            // Reset on every bind because RecyclerView reuses holders across positions.
            itemView.setVisibility(View.VISIBLE);

            ToolViewHolder holder = (ToolViewHolder) viewHolder;
            int iconRes = filterItem.iconRes;
            boolean hasBadge = filterItem.hasBadge;

            ImageView iconView = holder.icon;
            if (iconView != null) {
                iconView.setImageResource(iconRes);
            }

            TextView labelView = holder.label;
            int labelRes = filterItem.labelRes;
            if (labelView != null) {
                Context labelContext = labelView.getContext();
                labelView.setText(labelContext != null ? labelContext.getString(labelRes) : null);
            }

            ViewUtils.setVisible(holder.badge, hasBadge);

            ViewUtils.setVisible(holder.overlay, false);

            if (labelRes != R.string.oy) {
                ViewUtils.capitalizeFirst(labelView, labelView != null ? labelView.getContext() : null);
            }

            // The selected item uses R.color.dp for both the label and the icon tint; other items
            // use R.color.e0 and have their tint cleared, so a holder reused from the selected row
            // does not keep its tint.
            int selectedColorRes = selectedIndex == index ? R.color.dp : R.color.e0;
            Context context = this.context;
            int selectedColor = ColorCompat.getColor(context, selectedColorRes);
            if (labelView != null) {
                labelView.setTextColor(selectedColor);
            }

            if (selectedIndex == index) {
                if (iconView != null) {
                    int tint = ColorCompat.getColor(context, R.color.dp);
                    iconView.setColorFilter(tint);
                }
            } else if (iconView != null) {
                iconView.clearColorFilter();
            }

            viewHolder.itemView.setSelected(selectedIndex == index);

            View unselectedDotView = holder.marker;
            if (unselectedDotView != null) {
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unchecked item's marker keeps
                // its layout space.
                unselectedDotView.setVisibility(filterItem.checked ? 0 : 4);
            }

            if (selectedIndex != index) {
                selected = false;
            }
            // selected stays true only when this row's item index equals selectedIndex.
            ViewUtils.setFontWeight(labelView, selected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Preconditions3.checkNotNullParameter(viewGroup, "parent");
        // Type 1 matches the divider case in getItemViewType; every other type inflates the tool
        // item layout.
        if(viewType == 1) {
            View dividerView = ColorMath.inflate(viewGroup, R.layout.ak, viewGroup, false);
            Preconditions3.checkNotNull(dividerView);
            StringDecoder.decode("", "");
            return new DividerViewHolder(dividerView);
        }
        View toolItemView = ColorMath.inflate(viewGroup, R.layout.al, viewGroup, false);
        Preconditions3.checkNotNull(toolItemView);
        return new ToolViewHolder(toolItemView);
    }
}
