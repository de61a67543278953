/*
 * Contract through which a MenuBuilder reports item clicks and menu changes.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onMenuChanged(MenuBuilder menu);

    boolean onMenuItemClicked(MenuBuilder menu, MenuItem item);
}
