package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** View binding of the crop-ratio panel; field names are the short ones its Kotlin caller reads: the views the binding factory found, the first being the root. */
public final class CropBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final ImageView c;
    public final RecyclerView d;
    public final RecyclerView e;
    public final View f;

    public CropBinding(ConstraintLayout a, ConstraintLayout b, ImageView c, RecyclerView d, RecyclerView e, View f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
