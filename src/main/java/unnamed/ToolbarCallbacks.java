/*
 * Base for action-bar style controllers. Optional features answer false or null, or do nothing, by
 * default, while the core display, menu and shortcut calls must be supplied by a subclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import androidx.appcompat.view.ActionMode;

public abstract class ToolbarCallbacks {
    public boolean hasEmbeddedTabs() {
        return false;
    }

    public boolean isAutoHideEnabled() {
        return false;
    }

    public abstract void collapseActionView();

    public abstract void dismissPopups();

    public abstract int getDisplayOptions();

    public abstract int getNavigationMode();

    public abstract Context getThemedContext();

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract boolean hasMenu();

    public void onDestroy() {
    }

    /**
     * False by default, so key shortcuts are left for other handlers.
     */
    public boolean onKeyShortcut(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean performShortcut(int keyCode, KeyEvent event);

    public abstract void setBackgroundDrawable(ColorDrawable d);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setElevation(float elevation);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setMenuVisible(boolean visible);

    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Returning null means no custom action mode is started here, and a subclass overrides this to
     * supply one.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public abstract void showProgress(boolean z);
}
