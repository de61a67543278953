/*
 * Runs one of six actions on the stored target, chosen by the type code given at construction.
 * Each branch casts the target to the class it needs. Branch 2 rebuilds a toolbar host's menu
 * through its panel callback while menu change notices are held back. The last branch, used for
 * any code other than 0 to 4, resets a client's state and connection, logs an entry and reports an
 * error result.
 */
package unnamed;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

public final class ActionRunnable3 implements Runnable {
    /**
     * Picks the branch of run; any value outside 0 to 4 reaches the default branch.
     */
    public final int type;
    /**
     * The target's runtime class must match the branch picked by type, or run throws
     * ClassCastException.
     */
    public final Object dialog;

    public ActionRunnable3(Object target, int type) {
        this.type = type;
        this.dialog = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Clicks the reached view, then jumps its drawables to their end state so no
                // transition animation shows.
                View endIcon = ((TextInputLayout) this.dialog).c.g;
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            case 1:
                ((Toolbar) this.dialog).v();
                return;
            case 2:
                ToolbarHost toolbarHost = (ToolbarHost) this.dialog;
                PanelCallback panelCallback = toolbarHost.callback;
                Menu menu = toolbarHost.getMenu();
                Menu2 menu2 = menu instanceof Menu2 ? (Menu2) menu : null;
                if (menu2 != null) {
                    menu2.suspendChanges();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returns true; if either
                    // returns false the menu is cleared again, leaving it empty.
                    if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menu2 != null) {
                        menu2.resumeChanges();
                    }
                }
            case 3:
                ((Navigator) this.dialog).select(0);
                return;
            case 4:
                ((RecyclerHost) this.dialog).setScrollState(0);
                ((RecyclerHost) this.dialog).populate();
                return;
            default:
                ((ViewHolderState) this.dialog).client.state = 0;
                ((ViewHolderState) this.dialog).client.connection = null;
                AdEvent error = BillingResults.errorResult;
                ((ViewHolderState) this.dialog).client.log(BillingLogger.build(24, 6, error));
                ((ViewHolderState) this.dialog).notifyResult(error);
                return;
        }
    }
}
