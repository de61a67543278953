package unnamed;

import android.content.Context;

public interface MenuPresenter2 {
   boolean collapseItemActionView(MenuItem2 item);

   boolean expandItemActionView(MenuItem2 item);

   boolean flagActionItems();

   void initForMenu(Context context, Menu2 menu);

   void onCloseMenu(Menu2 menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(wP0 subMenu);

   void setCallback(MenuPresenterCallback callback);

   void updateMenuView();
}
