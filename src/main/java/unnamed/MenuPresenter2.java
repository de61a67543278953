/*
 * Declares the operations a menu presenter carries out. These are setting up for a MenuBuilder,
 * refreshing its views, flagging action items, expanding and collapsing item action views, and
 * reacting to a submenu being selected or the menu closing.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter2 {
   boolean collapseItemActionView(MenuItemImpl item);

   boolean expandItemActionView(MenuItemImpl item);

   boolean flagActionItems();

   void initForMenu(Context context, MenuBuilder menu);

   void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(SubMenuBuilder subMenu);

   void setCallback(MenuPresenter.Callback callback);

   void updateMenuView();
}
