/*
 * List adapter over a menu's items, using visible items or non-hidden items depending on
 * includeHidden, while skipping the slot at hiddenIndex. hiddenIndex records where the menu's
 * expanded item sits in visibleItems. It is recomputed at construction and on every
 * notifyDataSetChanged, and getCount and getItem both use it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class OverflowMenuAdapter extends BaseAdapter {
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final Menu2 menu;
    public final int itemLayout;
    public boolean forceShowIcon;
    public int hiddenIndex = -1;

    public OverflowMenuAdapter(Menu2 menu, LayoutInflater inflater, boolean includeHidden, int itemLayout) {
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        updateHiddenIndex();
    }

    public final void updateHiddenIndex() {
        // Ends at -1 when there is no expanded item or it is not among visibleItems.
        MenuItem2 currentItem = this.menu.expandedItem;
        if (currentItem != null) {
            this.menu.refreshItems();
            ArrayList items = this.menu.visibleItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if ((MenuItem2) items.get(i) == currentItem) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }

    @Override
    public final int getCount() {
        ArrayList items;
        if (this.includeHidden) {
            this.menu.refreshItems();
            items = this.menu.visibleItems;
        } else {
            items = this.menu.getNonHiddenItems();
        }
        if (this.hiddenIndex < 0) {
            return items.size();
        }
        // One slot is skipped, so the count drops by one.
        return items.size() - 1;
    }

    @Override
    public final MenuItem2 getItem(int index) {
        ArrayList items;
        if (this.includeHidden) {
            this.menu.refreshItems();
            items = this.menu.visibleItems;
        } else {
            items = this.menu.getNonHiddenItems();
        }
        int hiddenIndex = this.hiddenIndex;
        // Positions at or after the skipped slot shift up by one: with hiddenIndex 2, position 2
        // returns item 3, while positions 0 and 1 are unchanged.
        if (hiddenIndex >= 0 && index >= hiddenIndex) {
            index++;
        }
        return (MenuItem2) items.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across data changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates only when no recycled view is given; the layout root must be both a
            // ListMenuItemView and an ItemView.
            view = this.inflater.inflate(this.itemLayout, parent, false);
        }
        int groupId = getItem(position).groupId;
        // The first row compares with itself, so it never gets a divider; other rows get one when
        // their group differs from the row above.
        int previousGroupId = position + (-1) >= 0 ? getItem(position + (-1)).groupId : groupId;
        ListMenuItemView itemView = (ListMenuItemView) view;
        itemView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && groupId != previousGroupId);
        ItemView itemData = (ItemView) view;
        // Only ever turned on here, never off.
        if (this.forceShowIcon) {
            itemView.setForceShowIcon(true);
        }
        itemData.initialize(getItem(position));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateHiddenIndex();
        super.notifyDataSetChanged();
    }
}
