/*
 * View binding that holds two RecyclerViews and reports the first as its root view.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements ViewBinding {
    public final RecyclerView rootRecycler;
    public final RecyclerView secondaryRecycler;

    public ListBinding(RecyclerView rootRecycler, RecyclerView secondaryRecycler) {
        this.rootRecycler = rootRecycler;
        this.secondaryRecycler = secondaryRecycler;
    }

    /**
     * Only rootRecycler is returned as the root; secondaryRecycler is reached only through its
     * field.
     */
    @Override
    public final View getRoot() {
        return rootRecycler;
    }
}
