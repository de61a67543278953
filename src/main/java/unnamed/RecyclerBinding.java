package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of a layout that is a single RecyclerView: the views the binding factory found, the first being the root. */
public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recycler;

    public RecyclerBinding(RecyclerView rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
