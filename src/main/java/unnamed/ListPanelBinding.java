package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of a list panel with a header and a loading frame: the views the binding factory found, the first being the root. */
public final class ListPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout loadingView;
    public final TextView titleText;

    public ListPanelBinding(ConstraintLayout rootView, View divider, LinearLayout headerLayout, RecyclerView recyclerView, FrameLayout loadingView, TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
