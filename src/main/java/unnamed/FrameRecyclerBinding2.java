package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding2(FrameLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
