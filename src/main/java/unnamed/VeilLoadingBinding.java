/*
 * Holds the seven views of one inflated layout, so the owner reads them as fields instead of
 * looking each up by id. Every field is final and set once in the constructor; the binding itself
 * does no inflation or lookup.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.androidveil.VeilLayout;

/** The views of VeilLoadingFragment's layout (R.layout.h8). */
public final class VeilLoadingBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public final VeilLayout veilLayout;
    public final LinearLayout placeholderLayout;
    public final View loadingView;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored as given, with no null checks, so whatever builds the binding must pass
     * the views in exactly this order.
     */
    public VeilLoadingBinding(ConstraintLayout root, FrameLayout adContainer, ImageView closeButton, VeilLayout veilLayout,
                              LinearLayout placeholderLayout, View loadingView, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.veilLayout = veilLayout;
        this.placeholderLayout = placeholderLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }
}
