package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of a frame holding a container and a list: the views the binding factory found, the first being the root. */
public final class FrameRecyclerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(FrameLayout rootView, FrameLayout container, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
