package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of the face-refine panel (the select-face tip frame and the style list): the views the binding factory found, the first being the root. */
public final class FaceRefineBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout selectFaceTip;
    public final RecyclerView recyclerView;

    public FaceRefineBinding(FrameLayout rootView, FrameLayout selectFaceTip, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.selectFaceTip = selectFaceTip;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
