package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(Menu2 menu);

    boolean onMenuItemClicked(Menu2 menu, MenuItem item);
}
