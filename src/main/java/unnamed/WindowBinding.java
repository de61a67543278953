package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of the watermark dialog with two options: the views the binding factory found, the first being the root. */
public final class WindowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout primaryButton;
    public final ConstraintLayout secondaryButton;

    public WindowBinding(LinearLayout rootView, ConstraintLayout primaryButton, ConstraintLayout secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
