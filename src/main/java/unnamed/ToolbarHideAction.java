/*
 * Action run against an ActionBarController, with mode choosing the work. Mode 0 finishes hiding
 * the container: it resets content and container translation when content animations are on, hides
 * the container, ends its transition, drops the current animation, ends any pending action mode
 * and requests insets for the overlay layout. Any other mode only clears the current animation and
 * asks the container to lay out again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ToolbarHideAction extends ConfigurationUtils {
    public final int mode;
    public final ActionBarController owner;

    public ToolbarHideAction(ActionBarController actionBarController, int i) {
        this.mode = i;
        this.owner = actionBarController;
    }

    @Override
    public final void run() {
        ActionBarController actionBar = this.owner;
        switch (this.mode) {
            case 0:
                View view;
                if (actionBar.contentAnimationsEnabled && (view = actionBar.contentView) != null) {
                    view.setTranslationY(0.0f);
                    actionBar.containerView.setTranslationY(0.0f);
                }
                // 8 is View.GONE.
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                actionBar.currentAnimation = null;
                ListenerHolder2 listenerHolder2 = actionBar.modeCallback;
                if (listenerHolder2 != null) {
                    // The callback receives the deferred mode before both fields are cleared, so a
                    // later run finds nothing left to destroy.
                    listenerHolder2.onDestroyMode(actionBar.deferredMode);
                    actionBar.deferredMode = null;
                    actionBar.modeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = E11.a;
                    InsetsHelper.requestInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                actionBar.currentAnimation = null;
                actionBar.containerView.requestLayout();
                return;
        }
    }
}
