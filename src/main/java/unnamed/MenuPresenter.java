/*
 * Presents a menu as a list: initForMenu binds the menu, an ExcludingListAdapter lists its items,
 * and a row click performs that item's action with this presenter as source. Opening a submenu
 * builds a dialog-based SubMenuPopup with its own child MenuPresenter, so nested menus chain
 * presenter, popup, presenter. Close and open events go to menuCallback when one is set, and
 * action views are not supported.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPresenter implements MenuPresenter2, AdapterView.OnItemClickListener {
    public ExcludingListAdapter adapter;
    public Context context;
    public LayoutInflater inflater;
    public Menu2 menu;
    /**
     * Receives close and submenu-open notifications; for a child presenter this is the popup that
     * owns it.
     */
    public SubMenuHost menuCallback;
    public ExpandedMenuView menuView;
    public MenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final boolean collapseItemActionView(MenuItem2 menuItem2) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItem2 menuItem2) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void initForMenu(Context context, Menu2 menu2) {
        // The context is replaced only if one is already set, and an existing inflater is kept, so
        // it stays bound to the earlier context.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu2;
        ExcludingListAdapter excludingListAdapter = this.adapter;
        if (excludingListAdapter != null) {
            excludingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(Menu2 menu2, boolean z) {
        SubMenuHost subMenuHost = this.menuCallback;
        if (subMenuHost != null) {
            subMenuHost.onCloseMenu(menu2, z);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Needs both menu and adapter set first; the list position indexes the adapter directly.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }

    @Override
    public final boolean onSubMenuSelected(SubMenu menu) {
        // A submenu with no visible items is refused with false, and no dialog is created.
        if (!menu.hasVisibleItems()) {
            return false;
        }
        SubMenuPopup subMenuPopup = new SubMenuPopup();
        subMenuPopup.subMenu = menu;
        Context menuContext = menu.context;
        GlFrame popupBuilder = new GlFrame(menuContext);
        DialogBuilder dialogBuilder = (DialogBuilder) popupBuilder.builder;
        // The child presenter uses the dialog builder's context and reports to the popup; it is
        // registered on the submenu before its adapter is made.
        subMenuPopup.presenter = new MenuPresenter(dialogBuilder.context);
        subMenuPopup.presenter.menuCallback = subMenuPopup;
        menu.addMenuPresenter(subMenuPopup.presenter, menuContext);
        MenuPresenter menuPresenter = subMenuPopup.presenter;
        if (menuPresenter.adapter == null) {
            menuPresenter.adapter = new ExcludingListAdapter(menuPresenter);
        }
        // The same adapter feeds the dialog list and the child presenter's updates, and the popup
        // handles row clicks.
        dialogBuilder.adapter = menuPresenter.adapter;
        dialogBuilder.onClickListener = subMenuPopup;
        View view = menu.headerView;
        // A header view replaces the icon and title, which are used only when no header view
        // exists.
        if (view != null) {
            dialogBuilder.customView = view;
        } else {
            dialogBuilder.icon = menu.icon;
            dialogBuilder.title = menu.title;
        }
        dialogBuilder.onKeyListener = subMenuPopup;
        subMenuPopup.dialog = popupBuilder.create();
        subMenuPopup.dialog.setOnDismissListener(subMenuPopup);
        WindowManager.LayoutParams attributes = subMenuPopup.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        subMenuPopup.dialog.show();
        SubMenuHost subMenuHost = this.menuCallback;
        if (subMenuHost != null) {
            subMenuHost.onOpenSubMenu(menu);
            return true;
        }
        return true;
    }

    @Override
    public final void updateChildren() {
        ExcludingListAdapter excludingListAdapter = this.adapter;
        if (excludingListAdapter != null) {
            excludingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateMenuView(SubMenuHost cb) {
        throw null;
    }
}
