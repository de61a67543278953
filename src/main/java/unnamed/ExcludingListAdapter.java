/*
 * Adapts the presenter's menu to a list that leaves out the currently selected item. selectedIndex
 * holds that item's position in menu.visibleItems, and getCount and getItem both shift around it
 * so every other visible item appears in order. Each read refreshes the menu first.
 * notifyDataSetChanged recomputes the index before notifying, so the count and the mapping match
 * the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ExcludingListAdapter extends BaseAdapter {
   public final MenuPresenter host;
   /**
    * -1 when nothing is selected or the selected item is not visible; then no row is hidden.
    */
   public int selectedIndex = -1;

   public ExcludingListAdapter(MenuPresenter host) {
      super();
      this.host = host;
      this.updateSelection();
   }

   /**
    * Matches by identity rather than equals, and the first match wins.
    */
   public final void updateSelection() {
      MenuItem2 selected = this.host.menu.selectedItem;
      if (selected != null) {
         Menu2 menu = this.host.menu;
         menu.refreshItems();
         ArrayList items = menu.visibleItems;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            if ((MenuItem2)items.get(i) == selected) {
               this.selectedIndex = i;
               return;
            }
         }
      }

      this.selectedIndex = -1;
   }

   @Override
   public final MenuItem2 getItem(int position) {
      MenuPresenter presenter = this.host;
      Menu2 menu = presenter.menu;
      menu.refreshItems();
      ArrayList items = menu.visibleItems;
      // Positions at or after the hidden item move up by one. With visible [A, B, C, D] and B
      // selected at index 1, positions 0, 1 and 2 give A, C and D.
      if (this.selectedIndex >= 0 && position >= this.selectedIndex) {
         ++position;
      }

      return (MenuItem2)items.get(position);
   }

   @Override
   public final int getCount() {
      MenuPresenter presenter = this.host;
      Menu2 menu = presenter.menu;
      menu.refreshItems();
      int count = menu.visibleItems.size();
      // One fewer when an item is hidden, so 4 visible items with one selected give 3 rows.
      if (this.selectedIndex >= 0) {
         --count;
      }

      return count;
   }

   @Override
   public final long getItemId(int position) {
      // Ids are row positions, so they change whenever the selection changes.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      // Recycled rows are reused; new rows inflate R.layout.q, whose root must be a MenuItemView
      // for the cast below.
      if (convertView == null) {
         itemView = this.host.inflater.inflate(R.layout.q, parent, false);
      }

      ((MenuItemView)itemView).bind(this.getItem(position));
      return itemView;
   }

   @Override
   public final void notifyDataSetChanged() {
      // Selection is updated first, so views that query the adapter during the notify see the new
      // count.
      this.updateSelection();
      super.notifyDataSetChanged();
   }
}
