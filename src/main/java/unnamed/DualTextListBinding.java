package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of a list under a title and a subtitle: the views the binding factory found, the first being the root. */
public final class DualTextListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;

    public DualTextListBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
