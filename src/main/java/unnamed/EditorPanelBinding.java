/*
 * Holds the views of an editor panel that has a text field, a close button, several frames, a
 * toolbar layout, a tab strip and a divider, so callers reach each view through a field instead of
 * looking it up. The constructor only stores the nine references it is given. getRoot hands back
 * the coordinator layout as the binding's root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of an editor panel with an input field and tabs: the views the binding factory found, the first being the root. */
public final class EditorPanelBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout bottomFrame;
    public final EditText editText;
    public final ImageView closeButton;
    public final FrameLayout contentFrame;
    public final FrameLayout panelFrame;
    public final TabLayout tabLayout;
    public final ConstraintLayout toolbarLayout;
    public final View divider;

    /**
     * Takes the views in field order and stores each one exactly as passed; nothing is checked for
     * null here, so a missing view simply stays null in its field.
     */
    public EditorPanelBinding(CoordinatorLayout rootView, FrameLayout bottomFrame, EditText editText, ImageView closeButton, FrameLayout contentFrame, FrameLayout panelFrame, TabLayout tabLayout, ConstraintLayout toolbarLayout, View divider) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.editText = editText;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.panelFrame = panelFrame;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.divider = divider;
    }

    /**
     * The return type narrows ViewBinding's View to CoordinatorLayout through a covariant
     * override, so callers get the layout type without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
