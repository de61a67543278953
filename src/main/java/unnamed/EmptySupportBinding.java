/*
 * Holds the seven views of one inflated layout as final fields set once by the constructor;
 * getRoot hands back the LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ltd.hardstone.baseutils.utils.RecyclerViewEmptySupport;

import androidx.viewbinding.ViewBinding;

/** View binding of the font list page (group list, font list with empty view): the views the binding factory found, the first being the root. */
public final class EmptySupportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout actionButton;
    public final FrameLayout toggleButton;
    public final TextView emptyView;
    /**
     * The font list is the base utils library's RecyclerViewEmptySupport, while the group list is
     * a plain RecyclerView. The constructor only stores each view, including emptyView, and does
     * not wire any of them together.
     */
    public final RecyclerViewEmptySupport fontRecyclerView;
    public final RecyclerView groupRecyclerView;
    public final View divider;

    public EmptySupportBinding(LinearLayout rootView, FrameLayout actionButton, FrameLayout toggleButton, TextView emptyView, RecyclerViewEmptySupport fontRecyclerView, RecyclerView groupRecyclerView, View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.toggleButton = toggleButton;
        this.emptyView = emptyView;
        this.fontRecyclerView = fontRecyclerView;
        this.groupRecyclerView = groupRecyclerView;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
