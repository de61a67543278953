package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of the face-refine panel (loading frame and list): the views the binding factory found, the first being the root. */
public final class FaceRefineBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout loadingView;
    public final RecyclerView recyclerView;

    public FaceRefineBinding(FrameLayout rootView, FrameLayout loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
