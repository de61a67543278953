/*
 * Holds the views of one inflated tool bar layout. The binding's factory finds them and passes
 * them in. The constructor only stores each reference, so every field is set once and never
 * changes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of the removal tool bar (AI mode, brush, eraser with icons and labels, pro badge): the views the binding factory found, the first being the root. */
public final class SettingsFormBinding implements ViewBinding {
    /**
     * The outermost layout of the bar. getRoot returns it so the caller can attach or show the
     * whole bar.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout aiModeButton;
    public final LinearLayout brushButton;
    public final LinearLayout eraserButton;
    public final AppCompatImageView aiIcon;
    public final ImageView proBadge;
    public final AppCompatImageView brushIcon;
    public final AppCompatImageView eraserIcon;
    public final TextView aiLabel;
    public final TextView brushLabel;
    public final TextView eraserLabel;

    /**
     * Parameters come in the same order as the fields. Several share a type (three labels, three
     * icons, two button layouts), so swapping two of them would still compile but bind the wrong
     * views.
     */
    public SettingsFormBinding(ConstraintLayout rootView, ConstraintLayout aiModeButton, LinearLayout brushButton, LinearLayout eraserButton, AppCompatImageView aiIcon, ImageView proBadge, AppCompatImageView brushIcon, AppCompatImageView eraserIcon, TextView aiLabel, TextView brushLabel, TextView eraserLabel) {
        this.rootView = rootView;
        this.aiModeButton = aiModeButton;
        this.brushButton = brushButton;
        this.eraserButton = eraserButton;
        this.aiIcon = aiIcon;
        this.proBadge = proBadge;
        this.brushIcon = brushIcon;
        this.eraserIcon = eraserIcon;
        this.aiLabel = aiLabel;
        this.brushLabel = brushLabel;
        this.eraserLabel = eraserLabel;
    }

    /**
     * Returns the narrower ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
